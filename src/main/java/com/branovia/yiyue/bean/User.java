/*
 * Plain user record with a numeric id, head picture, user name, QQ and WeChat open ids, mobile
 * number and login type.
 */
package com.branovia.yiyue.bean;

public class User {

    /**
     * userId : 1
     * headPic : ://test.jpg
     * loginType : 2
     */

    public int userId;
    public String headPic;
    public String userName;
    public String qqOpenId;
    public String wxOpenId;
    public String mobile;
    public String loginType;
}
