/*
 * Account form that sends a mobile number and password to the server and, on success, stores the
 * returned user and closes. Submission joins both values into one string, encrypts it with
 * RSAUtils under the embedded key, URL-encodes the result and posts it as the data parameter to
 * url. A reply with status 1 calls signIn and then finish; any other status shows the server's
 * msg. Subclasses reuse the flow by assigning title and url in their constructors and overriding
 * signIn.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.Login;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.DataUtils;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.RSAUtils;
import com.branovia.yiyue.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    private String tag = "RegisterActivity";
    /**
     * Field initializers run before a subclass constructor body, so a subclass's assignments win,
     * and onCreate reads the values afterwards.
     */
    protected String title = "注册";
    protected String url = "https://reader.example/api/u/rg";
    @Bind(R.id.register_mobile)
    EditText edtRegisterMobile;
    @Bind(R.id.register_passwd)
    EditText edtRegisterPasswd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(title);
        showBackwardView(true, R.drawable.left_back);
    }

    @OnClick(R.id.register_submit)
    public void onClick() {
        String mobile = edtRegisterMobile.getText().toString();
        String passwd = edtRegisterPasswd.getText().toString();
        // Either field empty stops here with a toast and sends nothing.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(passwd)) {
            ToastUtils.showShort(this, "请输入帐号或密码");
            return;
        }
        // Example: mobile 123 and password abc give "mobile:123,password:abc".
        String inputData = "mobile:" + mobile + ",password:" + passwd;
        String rsaData = RSAUtils.encryptByPublicKey(inputData, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        OkGo.post(url)
                .params("data", DataUtils.toURLEncoded(rsaData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(tag, s);
                        Login login = JSONUtil.fromJson(s, Login.class);
                        if (login.status == 1) {
                            signIn(login);
                            finish();
                        } else {
                            // Shown through the application context rather than this activity.
                            ToastUtils.showShort(MyApp.getContext(), login.msg);
                        }
                    }
                });
    }

    /**
     * Saves login.data as the current user through MyApp.putUser, which MainActivity's user button
     * later checks.
     */
    protected void signIn(Login login) {
        MyApp.getInstance().putUser(login.data);
    }
}
