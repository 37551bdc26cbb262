/*
 * Chapter list response: a status and message, an account balance, and one entry per chapter with
 * id, name, price and a bought flag.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class MuluBean {

    private int status;
    private String msg;
    private double balance;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public double getBalance() {
        return balance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String chapterName;
        private double price;
        /**
         * The only field with a setter, so it can be flipped on an entry already in a list without
         * rebuilding that list.
         */
        private boolean buy;

        public int getId() {
            return id;
        }

        public String getChapterName() {
            return chapterName;
        }

        public double getPrice() {
            return price;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }
    }
}
