/*
 * Response bean listing payment records, each with content, money and time kept as strings and an
 * integer type.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class PayInfo extends BaseBean{

    public List<DataBean> data;

    public static class DataBean {
        public String content;
        public String money;
        public String time;
        public int type ; //0：返现 1： 邀请返现
    }
}
