/*
 * Common response base with a numeric status and a message text; every other response bean here
 * extends it.
 */
package com.branovia.yiyue.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
    /**
     * msg : 密码错误
     */

    public int status;
    public String msg;
}
