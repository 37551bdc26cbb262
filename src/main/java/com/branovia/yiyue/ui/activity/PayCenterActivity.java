/*
 * Runs a top-up screen where the user picks Alipay or WeChat Pay, then one of six preset amounts
 * or a custom amount typed into a text field. Each tap goes through onClick to topay or customPay,
 * which build a ShopInfo from the parallel arrays or from cusPrice and branch on the shared
 * payType field. Alipay orders go to PayService, and the screen closes with RESULT_OK on success.
 * WeChat orders are first sent to a server, encrypted with a public key, and the prepay fields it
 * returns are handed to the WeChat client. The api field must be created before getWechatInfo
 * runs, because toWechatPay reads it.
 */
package com.branovia.yiyue.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class PayCenterActivity extends Activity {

    @Bind(R.id.btn_pay_center_custom)
    Button btnPayCenterCustom;
    @Bind(R.id.edt_pay_ceneter)
    EditText edtPayCeneter;
    @Bind(R.id.iv_center_alipay)
    ImageView ivCenterAlipay;
    @Bind(R.id.iv_center_wechat)
    ImageView ivCenterWechat;
    @Bind(R.id.rl_pay_center_wechat)
    RelativeLayout rlPayCenterWechat;
    /**
     * Created on each WeChat choice in topay or customPay and read only in toWechatPay, so it is
     * null until a WeChat order has been started.
     */
    private IWXAPI api;

    private final int ALIPAY = 1;
    private final int WECHATPAY = 2;
    /**
     * Starts as Alipay; only the two payment-method rows change it, and they swap the check icons
     * at the same time.
     */
    private int payType = ALIPAY;
    /**
     * Parallel to num by index: index i pays price[i] yuan for num[i] coins, e.g. index 3 is
     * "100.00" for "10000".
     */
    private String[] price = {"10.00", "30.00", "50.00", "100.00", "300.00", "500.00"};
    private String[] num = {"1000", "3000", "5000", "10000", "30000", "50000"};
    private String TAG = PayCenterActivity.class.getSimpleName();
    private final String title = "易阅-阅币充值";
    /**
     * Rewritten on every edit of the custom field and read by customPay when the custom button is
     * tapped.
     */
    private double cusPrice=0.00;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pay_center);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        edtPayCeneter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows ￥0 and disables the custom button, so customPay cannot run
                // with the amount left from earlier input.
                if(TextUtils.isEmpty(s)){
                    btnPayCenterCustom.setText("￥0");
                    btnPayCenterCustom.setEnabled(false);
                }else{
                    btnPayCenterCustom.setEnabled(true);
                    try {
                        // The typed number is read as hundredths: typing "1500" gives 15.0, and
                        // the button shows "￥15.0".
                        cusPrice = Double.parseDouble(s.toString())/100;
                    } catch (NumberFormatException e) {
                        // Text that does not parse resets the amount to zero and disables the
                        // button, so the label then reads "￥0.0".
                        cusPrice = 0;
                        btnPayCenterCustom.setEnabled(false);
                    }
                    btnPayCenterCustom.setText("￥"+cusPrice);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }

    /**
     * Each preset has a row and a button that map to the same index; the payment-method rows only
     * change the selection and never start a payment.
     */
    @OnClick({R.id.rl_pay_center_one, R.id.rl_pay_center_two, R.id.rl_pay_center_three, R.id.rl_pay_center_four, R.id.rl_pay_center_five, R.id.rl_pay_center_six, R.id.rl_pay_center_alipay, R.id.rl_pay_center_wechat,R.id.btn_pay_center_one,R.id.btn_pay_center_two,R.id.btn_pay_center_three,R.id.btn_pay_center_four,R.id.btn_pay_center_five,R.id.btn_pay_center_six, R.id.iv_pay_center_cancel,R.id.btn_pay_center_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            // 支付宝支付
            case R.id.rl_pay_center_alipay:
                ivCenterAlipay.setImageResource(R.drawable.pay_check);
                ivCenterWechat.setImageResource(R.drawable.pay_normal);
                payType = ALIPAY;
                break;
            // 微信支付
            case R.id.rl_pay_center_wechat:
                ivCenterAlipay.setImageResource(R.drawable.pay_normal);
                ivCenterWechat.setImageResource(R.drawable.pay_check);
                payType = WECHATPAY;
                break;
            // 10元
            case R.id.rl_pay_center_one:
            case R.id.btn_pay_center_one:
                topay(0);
                break;
            // 30元
            case R.id.rl_pay_center_two:
            case R.id.btn_pay_center_two:
                topay(1);
                break;
            // 50元
            case R.id.rl_pay_center_three:
            case R.id.btn_pay_center_three:
                topay(2);
                break;
            // 100元
            case R.id.rl_pay_center_four:
            case R.id.btn_pay_center_four:
                topay(3);
                break;
            // 300元
            case R.id.rl_pay_center_five:
            case R.id.btn_pay_center_five:
                topay(4);
                break;
            // 500元
            case R.id.rl_pay_center_six:
            case R.id.btn_pay_center_six:
                topay(5);
                break;
            case R.id.btn_pay_center_custom:
                customPay();
                break;
            // 返回
            case R.id.iv_pay_center_cancel:
                finish();
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                break;
            default:
                break;
        }
    }

    /**
     * Turns cusPrice back into the typed figure for the order; with cusPrice 15.0 the ShopInfo
     * gets "1500.0" and "15.0", type 2.
     */
    private void customPay() {
        switch (payType){
            case ALIPAY:
                ShopInfo shopInfo = new ShopInfo(title, String.valueOf(cusPrice*100), String.valueOf(cusPrice),2);
                toalipay(shopInfo);
                break;
            case WECHATPAY:
                // The client is created here so that toWechatPay, which runs later from the
                // network callback, has an api to send through.
                api = WXAPIFactory.createWXAPI(PayCenterActivity.this, "YOUR_WECHAT_APP_ID");
                ShopInfo shopIn = new ShopInfo(title, String.valueOf(cusPrice*100), String.valueOf(cusPrice),2);
                getWechatInfo(shopIn);
                break;
        }
    }

    /**
     * The index i selects the amount from the arrays; payType, set earlier by the method rows,
     * decides which payment path is used.
     */
    private void topay(int i) {
        switch (payType) {
            case ALIPAY:
                ShopInfo shopInfo = new ShopInfo(title, num[i], price[i],2);
                toalipay(shopInfo);
                break;
            case WECHATPAY:
                api = WXAPIFactory.createWXAPI(PayCenterActivity.this, "YOUR_WECHAT_APP_ID");
                // WeChat presets send position i + 1 (1 to 6) instead of the coin count, with type
                // 1; topay(2) sends "3" and "50.00".
                ShopInfo shopIn = new ShopInfo(title, String.valueOf(i + 1), price[i],1);
                getWechatInfo(shopIn);
                break;
        }
    }

    /**
     * Hands the order to PayService; this activity only reacts to the three callback outcomes.
     */
    private void toalipay(ShopInfo shopInfo) {
        PayService.getInstance().aliPay(PayCenterActivity.this, shopInfo, new PayService.PayCallBack() {
            @Override
            public void onPaySuccess(String tradeNo) {
                LogUtils.e(TAG, "onPaySuccess = " + tradeNo);
                // RESULT_OK tells the caller the top-up succeeded. Failures and network errors
                // only show a toast and keep the screen open so the user can retry.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onPayFailure(String errorMsg) {
                LogUtils.e(TAG, "onPayFailure = " + errorMsg);
                ToastUtils.showShort(PayCenterActivity.this, errorMsg);
            }

            @Override
            public void onNetError() {
                ToastUtils.showShort(PayCenterActivity.this, "网络连接失败，请稍后重试");
                LogUtils.e(TAG, "onNetError");
            }
        });
    }

    private void getWechatInfo(ShopInfo shopInfo) {
        // Fields are joined as key:value pairs separated by commas, e.g.
        // "body:3,subject:…,totalAmount:50.00,type:1", using whatever values the ShopInfo carries.
        String data = "body:" + shopInfo.getNum() + ",subject:" + shopInfo.getTitle() + ",totalAmount:" + shopInfo.getPrice()+",type:"+shopInfo.getType();
        // The joined text is encrypted with the embedded public key and then URL-encoded, so the
        // server receives a single form parameter named data.
        data = RSAUtils.encryptByPublicKey(data, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        data = DataUtils.toURLEncoded(data);
        final CustomDialog.Builder builder = new CustomDialog.Builder(PayCenterActivity.this);
        // The loading dialog cannot be dismissed by touching outside it. Each callback below
        // dismisses it, so it stays up for the whole request.
        final CustomDialog dialog = builder.cancelTouchout(false)
                .view(R.layout.dialog_loading)
                .heightDimenRes(R.dimen.dialog_loginerror_height)
                .widthDimenRes(R.dimen.dialog_loginerror_width)
                .style(R.style.Translucent_NoTitle)
                .build();
        dialog.show();
        OkGo.post("http://pay.example/api/p/wechatpay")
                .params("data", data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, s);
                        WechatInfo wechatInfo = JSONUtil.fromJson(s, WechatInfo.class);
                        // Only status 1 leads to the WeChat client; any other status shows the
                        // retry toast.
                        if(wechatInfo.status==1){
                            toWechatPay(wechatInfo);
                        }else{
                            ToastUtils.showShort(PayCenterActivity.this, "支付故障，请重试~");
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog.dismiss();
                        ToastUtils.showShort(PayCenterActivity.this, "网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Builds an app-payment request from the server's prepay response and sends it through the api
     * created earlier in topay or customPay.
     */
    private void toWechatPay(WechatInfo wechatInfo) {
        // Registers the app id with the WeChat client before sending the request.
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wechatInfo.data.partnerid;
        req.prepayId = wechatInfo.data.prepayid;
        // The package value is the fixed "Sign=WXPay" that the WeChat SDK expects for app
        // payments. The other fields come unchanged from the server, so the server's signature
        // matches them.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatInfo.data.noncestr;
        req.timeStamp = wechatInfo.data.timestamp;
        req.sign = wechatInfo.data.sign;
        api.sendReq(req);
        // The screen closes as soon as the request is handed to WeChat. No payment result is
        // awaited here, and no result code is set.
        finish();
    }
}
