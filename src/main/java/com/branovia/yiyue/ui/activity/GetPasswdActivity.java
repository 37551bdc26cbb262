/*
 * Password recovery screen: the registration form with its own title and endpoint, which closes on
 * success without storing a user.
 */
package com.branovia.yiyue.ui.activity;

import com.branovia.yiyue.bean.Login;

/**
 * 找回密码: 与注册同一表单, 成功后不登录
 */
public class GetPasswdActivity extends RegisterActivity {

    public GetPasswdActivity() {
        title = "找回密码";
        url = "https://reader.example/api/u/fp";
    }

    @Override
    protected void signIn(Login login) {
    }
}
