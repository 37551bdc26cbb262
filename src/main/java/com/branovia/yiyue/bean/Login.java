/*
 * Login response: the status and message from BaseBean plus the user record in data.
 */
package com.branovia.yiyue.bean;

public class Login extends BaseBean {
    public User data;
}
