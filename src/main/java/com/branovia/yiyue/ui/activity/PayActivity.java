/*
 * Shows a monthly-subscription payment screen with four price tiers and a choice between Alipay
 * and WeChat Pay. Each tier button calls topay with its index, and the payType field, set by the
 * two method rows, decides the route. The Alipay route hands a ShopInfo to PayService and reacts
 * through its callbacks. The WeChat route encrypts an order string, posts it to the server, and
 * passes the returned prepay fields to the WeChat SDK. The api handle is created in topay and must
 * exist before toWechatPay runs.
 */
package com.branovia.yiyue.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.WechatInfo;
import com.branovia.yiyue.pay.PayService;
import com.branovia.yiyue.pay.ShopInfo;
import com.branovia.yiyue.ui.widget.CustomDialog;
import com.branovia.yiyue.utils.DataUtils;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.RSAUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付界面
 */
public class PayActivity extends Activity {

    @Bind(R.id.tv_pay_one)
    TextView tvPayOne;
    @Bind(R.id.btn_pay_one)
    Button btnPayOne;

    @Bind(R.id.tv_pay_two)
    TextView tvPayTwo;
    @Bind(R.id.btn_pay_two)
    Button btnPayTwo;

    @Bind(R.id.tv_pay_three)
    TextView tvPayThree;
    @Bind(R.id.btn_pay_three)
    Button btnPayThree;
    @Bind(R.id.btn_pay_four)
    Button btnPayFour;

    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.rl_pay_overtime)
    RelativeLayout rlPayOvertime;

    @Bind(R.id.iv_pay_cancel)
    ImageView ivPayCancel;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.rl_pay_wechat)
    RelativeLayout rlPayWechat;

    /**
     * Null until a WeChat purchase starts, because topay creates it only on that route;
     * toWechatPay then uses it.
     */
    private IWXAPI api;
    private final int ALIPAY = 1;
    private final int WECHATPAY = 2;
    /**
     * Read by topay on every purchase and changed only by tapping the two method rows.
     */
    private int payType = ALIPAY;
    /**
     * Prices indexed 0 to 3 by the tier buttons; for example, index 2 gives "80.00" with item
     * number "3".
     */
    private String[] price = {"15.00", "40.00", "80.00", "150.00"};
    private String TAG = PayActivity.class.getSimpleName();
    private final String title = "易阅-包月服务";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // This fade pair is also used on back and on cancel, so entering and leaving look the
        // same.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * One handler serves every tier button, both method rows and cancel; tier buttons start a
     * payment, and the rows only change the selection.
     */
    @OnClick({R.id.btn_pay_one, R.id.btn_pay_two, R.id.btn_pay_three, R.id.btn_pay_four, R.id.rl_pay_alipay, R.id.rl_pay_wechat, R.id.iv_pay_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_one:// 支付15元
                topay(0);
                break;
            case R.id.btn_pay_two:// 支付40元
                topay(1);
                break;
            case R.id.btn_pay_three:// 支付80元
                topay(2);
                break;
            case R.id.btn_pay_four:// 支付150元
                topay(3);
                break;
            case R.id.rl_pay_alipay:// 选择支付宝支付
                // Both icons are set each time so exactly one method shows as checked.
                ivAlipay.setImageResource(R.drawable.pay_check);
                ivWechat.setImageResource(R.drawable.pay_normal);
                payType = ALIPAY;
                break;
            case R.id.rl_pay_wechat:// 选择微信支付
                ivAlipay.setImageResource(R.drawable.pay_normal);
                ivWechat.setImageResource(R.drawable.pay_check);
                payType = WECHATPAY;
                break;
            case R.id.iv_pay_cancel:// 退出
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;

        }
    }

    /**
     * 去支付
     */
    private void topay(int i) {
        // Only the two constants are ever assigned, so one of these branches always runs.
        switch (payType) {
            case ALIPAY: // 支付宝支付
                // Tier i becomes item number i+1 with price[i]; for example, i = 0 gives "1" and
                // "15.00".
                ShopInfo shopInfo = new ShopInfo(title, String.valueOf(i + 1), price[i], 1);
                toalipay(shopInfo);
                break;
            case WECHATPAY: // 微信支付
                // A fresh handle is created for each WeChat purchase.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                ShopInfo shopIn = new ShopInfo(title, String.valueOf(i + 1), price[i], 1);
                getWechatInfo(shopIn);
                break;
        }

    }

    /**
     * 支付宝支付
     */
    private void toalipay(ShopInfo shopInfo) {
        PayService.getInstance().aliPay(this, shopInfo, new PayService.PayCallBack() {
            @Override
            public void onPaySuccess(String result) {
                LogUtils.e(TAG, "onPaySuccess = " + result);
                ToastUtils.showShort(PayActivity.this, "充值成功");
                // Only success closes the screen; failure and network errors leave it open for
                // another try.
                PayActivity.this.finish();
            }

            @Override
            public void onPayFailure(String errorMsg) {
                LogUtils.e(TAG, "onPayFailure = " + errorMsg);
                ToastUtils.showShort(PayActivity.this, errorMsg);
            }

            @Override
            public void onNetError() {
                ToastUtils.showShort(PayActivity.this, "网络连接失败，请稍后重试");
                LogUtils.e(TAG, "onNetError");
            }
        });
    }


    /**
     * 微信支付
     */
    private void getWechatInfo(ShopInfo shopInfo) {
        // Builds a comma-separated key:value text, for example
        // body:2,subject:易阅-包月服务,totalAmount:40.00,type:1 for the second tier.
        String json = "body:" + shopInfo.getNum() + ",subject:" + shopInfo.getTitle() + ",totalAmount:" + shopInfo.getPrice() + ",type:" + shopInfo.getType();
        // The text is encrypted with the embedded public key and then URL-encoded before being
        // sent as the data form field.
        String data = RSAUtils.encryptByPublicKey(json, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        data = DataUtils.toURLEncoded(data);

        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        // The loading dialog cannot be dismissed by touching outside it, so it stays up until the
        // request finishes either way.
        final CustomDialog dialog = builder
                .cancelTouchout(false)
                .view(R.layout.dialog_loading)
                .heightDimenRes(R.dimen.dialog_loginerror_height)
                .widthDimenRes(R.dimen.dialog_loginerror_width)
                .style(R.style.Translucent_NoTitle)
                .build();
        dialog.show();

        // Runs asynchronously; exactly one of the two callbacks below closes the dialog.
        OkGo.post("https://pay.example/api/p/wechatpay")
                .params("data", data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, s);
                        // A status of 1 means the response carries usable prepay data; any other
                        // value shows a retry toast.
                        WechatInfo wechatInfo = JSONUtil.fromJson(s, WechatInfo.class);
                        if (wechatInfo.status == 1) {
                            toWechatPay(wechatInfo);
                        } else {
                            ToastUtils.showShort(PayActivity.this, "支付故障，请重试~");
                        }
                        // Dismissed after both branches, so the dialog closes whatever the status
                        // is.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or HTTP failure closes the dialog and shows the same message
                        // as the Alipay network error.
                        super.onError(call, response, e);
                        dialog.dismiss();
                        ToastUtils.showShort(PayActivity.this, "网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * 调起微信支付
     */
    private void toWechatPay(WechatInfo info) {
        // The app id is registered before the request is sent.
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = info.data.partnerid;
        req.prepayId = info.data.prepayid;
        // A fixed package value, while the partner, prepay id, nonce, timestamp and sign are
        // copied from the server response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = info.data.noncestr;
        req.timeStamp = info.data.timestamp;
        req.sign = info.data.sign;
        // Hands the request to WeChat and closes this screen at once, so this activity never sees
        // the payment result.
        api.sendReq(req);
        PayActivity.this.finish();
    }
}
