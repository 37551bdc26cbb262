/*
 * Starts an Alipay payment in two stages. First it posts the encrypted order description to the
 * backend. If the reply has status 1, the returned order string goes to the Alipay SDK on a
 * background thread. The SDK's result map comes back through a Handler, which calls onPaySuccess
 * for status "9000" and onPayFailure for anything else. A request error or a non-1 status calls
 * onNetError instead. The callback is stored in a field so the Handler can reach it later, so only
 * the latest aliPay call's callback receives an SDK result.
 */
package com.branovia.yiyue.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.widget.CustomDialog;
import com.branovia.yiyue.utils.DataUtils;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.RSAUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PayService {

    private String TAG = PayService.class.getSimpleName();
    /**
     * Shared single instance, created on the first getInstance call and returned unchanged
     * afterwards.
     */
    private static PayService payService;
    private final static int SDK_PAY_ALIPAY = 1;
    /**
     * Overwritten by each aliPay call and read by mHandler when the SDK result arrives.
     */
    private PayCallBack payCallBack;

    public static PayService getInstance() {
        if (payService == null) {
            payService = new PayService();
        }
        return payService;
    }

    public void aliPay(final Activity activity, ShopInfo shopInfo, final PayCallBack callBack) {

        this.payCallBack = callBack;

        // order details are RSA-encrypted with the server's public key before being sent
        String data = RSAUtils.encryptByPublicKey("body:" + shopInfo.getNum() + ",subject:" + shopInfo.getTitle() + ",totalAmount:" + shopInfo.getPrice() + ",type:"
                + shopInfo.getType(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        // The ciphertext is URL-encoded and sent as the "data" form parameter.
        String value = DataUtils.toURLEncoded(data);
        // Loading dialog that cannot be closed by touching outside; both network callbacks dismiss
        // it.
        final CustomDialog dialog = new CustomDialog.Builder(activity)
                .cancelTouchout(false)
                .view(R.layout.dialog_loading)
                .heightDimenRes(R.dimen.dialog_loginerror_height)
                .widthDimenRes(R.dimen.dialog_loginerror_width)
                .style(R.style.Translucent_NoTitle)
                .build();
        dialog.show();
        OkGo.post("https://api.example/api/p/alipay").params("data", value).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Info info = JSONUtil.fromJson(s, Info.class);
                // Status 1 means data holds the order string, which is passed to the SDK
                // unchanged.
                if (info.status == 1) {
                    aliPayService(info.data, activity);
                    LogUtils.e(TAG, "85  aliPayService");
                } else {
                    callBack.onNetError();
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onNetError();
                dialog.dismiss();
            }
        });
    }


    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread rather than
     * the caller's.
     */
    private void aliPayService(final String orderInfo, final Activity activity) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map travels in a Message so it is handled on mHandler's thread
                // instead of the worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_ALIPAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built without an explicit Looper binds to the Looper of the thread that constructs
     * PayService, so the callbacks below run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_ALIPAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.e(TAG, payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" counts as success; every other status, including null, goes to
                    // onPayFailure with the memo text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payCallBack.onPaySuccess(resultInfo);
                    } else {
                        payCallBack.onPayFailure(payResult.getMemo());
                    }
                    break;

                default:
                    break;
            }
        }

    };


    /**
     * Implemented by callers of aliPay to receive the outcome.
     */
    public interface PayCallBack {

        void onPaySuccess(String message);

        void onPayFailure(String message);

        void onNetError();
    }
}
