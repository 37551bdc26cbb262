/*
 * Signs a user in either with a mobile number and password or through a third-party platform
 * authorization, then stores the returned user and finishes with RESULT_OK. Both paths build a
 * "key:value,key:value" string, RSA-encrypt it with the embedded public key, URL-encode the result
 * and post it as the single "data" form parameter. A status of 1 in the parsed Login response
 * counts as success. The third-party path runs through umAuthListener: onStart shows the loading
 * dialog and onComplete forwards the platform's user fields to thirdLoginRequest, whose callbacks
 * dismiss the dialog. onActivityResult must forward to UMShareAPI so the authorization result
 * reaches the listener, and onDestroy releases it.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.Login;
import com.branovia.yiyue.bean.User;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.ui.widget.CustomDialog;
import com.branovia.yiyue.utils.DataUtils;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.RSAUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.reyun.sdk.TrackingIO;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    private String tag = "LoginActivity";
    /**
     * Loading dialog for the third-party path, built in initDialog during onCreate so it exists
     * before any click can start an authorization.
     */
    private CustomDialog dialog;

    @Bind(R.id.edt_login_username)
    EditText edtLoginUsername;
    @Bind(R.id.edt_login_passwd)
    EditText edtLoginPasswd;

    //umeng登录回调 第三方获取用户的个人信息回调接口
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Shown here and dismissed only by the failure callbacks below or by
            // thirdLoginRequest's response handlers, so it covers both the authorization and the
            // server request.
            dialog.show();
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Values are read from the platform's user map by key; a missing key gives null, which
            // is passed to thirdLoginRequest unchanged.
            String openId = data.get("uid");
            String headPic = data.get("iconurl");
            String userName = data.get("name");
            String type = platform.toString();
            thirdLoginRequest(openId, headPic, userName, type);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Ends the third-party path without a server request, so the dialog must be closed
            // here.
            ToastUtils.showShort(MyApp.getContext(), "信息认证失败,请重新登录");
            dialog.dismiss();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort(MyApp.getContext(), " 第三方登录已取消,请重新登录");
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initView and the click handlers use them.
        ButterKnife.bind(this);
        initView();
        initDialog();
        initUMShareConfig();
    }

    private void initUMShareConfig() {
        UMShareConfig umShareConfig = new UMShareConfig();
        // Makes the share SDK run an authorization step whenever user info is fetched, which is
        // what getPlatformInfo below relies on.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
    }

    private void initView() {
        setTitle("登录");
        //初始化左边按钮返回
        showBackwardView(true, R.drawable.left_back);
        // The right-hand title button shows the register label; its click arrives in onForward.
        showForwardView(R.string.register, true);
    }

    @Override
    protected void onForward() {
        super.onForward();
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    /**
     * One handler for four views, dispatched on the view id.
     */
    @OnClick({R.id.tv_login_forget, R.id.iv_login_qq, R.id.iv_login_wechat, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget:
                startActivity(new Intent(LoginActivity.this, GetPasswdActivity.class));
                break;
            case R.id.iv_login_qq:
                // Starts authorization and the user-info fetch; results arrive asynchronously in
                // umAuthListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_login_wechat:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.btn_login:
                loginRequest();
                break;
        }
    }

    private void loginRequest() {
        final String username = edtLoginUsername.getText().toString();
        String passwd = edtLoginPasswd.getText().toString();
        // Payload is plain text, e.g. username 13800000000 and password abc give
        // "mobile:13800000000,password:abc".
        String inputData = "mobile:" + username + ",password:" + passwd;
        String rsaData = RSAUtils.encryptByPublicKey(inputData, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        // URL-encodes the ciphertext so it survives as a form field value.
        String finalData = DataUtils.toURLEncoded(rsaData);
        // Encryption above runs even when a field is empty; only the request is skipped, and a
        // toast asks for both fields.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(passwd)) {
            OkGo.post("https://reader.example/api/u/lg")
                    .params("data", finalData)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.e(tag, s);
                            Login login = JSONUtil.fromJson(s, Login.class);
                            // Only status 1 is success; any other value shows the server's msg and
                            // keeps the screen open for another try.
                            if (login.status == 1) {
                                User user = login.data;
                                MyApp.getInstance().putUser(user);
                                // RESULT_OK tells the caller the login succeeded; MuluActivity,
                                // for example, reloads its first page on it.
                                setResult(RESULT_OK);
                                //服务端注册上报
                                TrackingIO.setRegisterWithAccountID(username);
                                //服务端登录上报
                                TrackingIO.setLoginSuccessBusiness(username);
                                // Finishes only after the user is stored and the account is
                                // reported, so the caller sees the logged-in user on return.
                                finish();
                            } else {
                                ToastUtils.showShort(MyApp.getContext(), login.msg);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.showShort(MyApp.getContext(), "网络有问题，请稍后重试！");
                        }
                    });
        } else {
            ToastUtils.showShort(this, "请输入帐号或密码");
        }

    }

    private void thirdLoginRequest(final String openId, String headPic, String userName, String type) {
        LogUtils.e(tag, "headPic = " + headPic);
        // The icon URL is encoded on its own before concatenation, so its colons and other
        // characters are kept apart from the payload separators; the whole ciphertext is encoded
        // again below.
        String headPicEncode = DataUtils.toURLEncoded(headPic);
        LogUtils.e(tag, headPicEncode);
        // E.g. name Tom, openId abc123 give "userName:Tom,headPic:<encoded
        // url>,openId:abc123,type:<platform>".
        String inputData = "userName:" + userName + ",headPic:" + headPicEncode + ",openId:" + openId + ",type:" + type;
        String rsaData = RSAUtils.encryptByPublicKey(inputData, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        String finalData = DataUtils.toURLEncoded(rsaData);
        OkGo.post("https://reader.example/api/u/ol")
                .params("data", finalData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Login login = JSONUtil.fromJson(s, Login.class);
                        if (login.status == 1) {
                            User user = login.data;
                            MyApp.getInstance().putUser(user);
                            // Every outcome of this request (success, non-1 status, network error)
                            // dismisses the dialog opened in onStart.
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            // On this path the platform openId is the account id reported, where
                            // password login reports the typed username.
                            TrackingIO.setRegisterWithAccountID(openId);
                            TrackingIO.setLoginSuccessBusiness(openId);
                            finish();
                        } else {
                            dialog.dismiss();
                            ToastUtils.showShort(MyApp.getContext(), login.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismiss();
                        ToastUtils.showShort(MyApp.getContext(), "网络有问题，请稍后重试！");
                    }
                });
    }

    private void initDialog() {
        // Touching outside does not close it, so it stays up while a request is in flight.
        dialog = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.dialog_loading)
                .heightDimenRes(R.dimen.dialog_loginerror_height)
                .widthDimenRes(R.dimen.dialog_loginerror_width)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding, the share SDK never receives the platform's authorization result and
        // umAuthListener is not called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }

}
