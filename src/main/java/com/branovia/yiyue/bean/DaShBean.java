/*
 * Response holder with a status code, a numeric data value and a list of choice entries, each
 * carrying one integer num.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class DaShBean {

    /**
     * status : 1
     * data : 120.0 (余额)
     * choose : [{"num":100}]
     */

    private int status;
    /**
     * A double, so a value such as 120.0 keeps its fractional part.
     */
    private double data;
    private List<ChooseBean> choose;

    public int getStatus() {
        return status;
    }

    public double getData() {
        return data;
    }

    public List<ChooseBean> getChoose() {
        return choose;
    }

    public static class ChooseBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
