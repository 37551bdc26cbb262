/*
 * Holds a single boolean flag, which stays false until setShow sets it.
 */
package com.branovia.yiyue.bean;

public class IsShow {
   private boolean isShow ;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
