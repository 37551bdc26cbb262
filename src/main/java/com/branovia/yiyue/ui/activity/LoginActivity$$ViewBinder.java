/*
 * Connects a LoginActivity's layout to its fields and click handler through ButterKnife. bind
 * finds the username and password EditTexts by id and stores them on the target. It then routes
 * clicks on the forget-password text, the QQ icon, the WeChat icon and the login button to the
 * target's single onClick(View). unbind clears only the two field references; the click listeners
 * stay attached to their views.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class LoginActivity$$ViewBinder<T extends com.branovia.yiyue.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View usernameView;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field in that error.
        usernameView = finder.findRequiredView(source, R.id.edt_login_username, "field 'edtLoginUsername'");
        target.edtLoginUsername = (EditText) finder.castView(usernameView, R.id.edt_login_username, "field 'edtLoginUsername'");
        View passwdView;
        passwdView = finder.findRequiredView(source, R.id.edt_login_passwd, "field 'edtLoginPasswd'");
        target.edtLoginPasswd = (EditText) finder.castView(passwdView, R.id.edt_login_passwd, "field 'edtLoginPasswd'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share this handler, so onClick must tell them apart by v's id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login_qq, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login_wechat, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners are not removed here; only these references are dropped.
        target.edtLoginUsername = null;
        target.edtLoginPasswd = null;
    }
}
