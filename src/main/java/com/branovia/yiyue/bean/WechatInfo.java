/*
 * Response whose data carries the string parameters for a WeChat payment request: partner id,
 * prepay id, nonce, timestamp, signature and app id.
 */
package com.branovia.yiyue.bean;

public class WechatInfo extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String partnerid;
        public String sign;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String appid;
    }
}
