/*
 * Buys one chapter of one book. The caller passes the price, the chapter id and the book id as
 * extras; onCreate shows the price and, when the "isgoumai" preference is set, buys at once
 * without a tap. onClick builds a text payload from those three values, encrypts it with the
 * embedded key, URL-encodes it and posts it. A response whose status is 1 returns result code
 * 10024 and closes the screen; any other outcome shows a retry toast and leaves the screen open.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.DataUtils;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.PreferenceUtils;
import com.branovia.yiyue.utils.RSAUtils;
import com.branovia.yiyue.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买章节
 */
public class GoumaixzActivity extends BaseActivity {

    private String tag = "GoumaixzActivity";
    /**
     * Result code handed back to the caller on a successful purchase; the caller must test for
     * exactly 10024.
     */
    private int CHENGGONG = 10024;
    private double mjiage;
    private int mGoumaiid;
    private int mShubenid;
    @Bind(R.id.goumai_price)
    TextView goumaiPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goumaixz);
        ButterKnife.bind(this);
        // Missing extras fall back to 0.0 and 0; note that the chapter id is read under the key
        // "goimaiid".
        mjiage = getIntent().getDoubleExtra("jiage", 0.0);
        mGoumaiid = getIntent().getIntExtra("goimaiid", 0);
        mShubenid = getIntent().getIntExtra("shubenid", 0);
        setTitle("购买章节");
        showBackwardView(true, R.drawable.left_back);
        goumaiPrice.setText("本章价格：" + mjiage + "阅币");
        // Must come after the three extras are read, because onClick builds its payload from them;
        // running it earlier would send zeros.
        if (PreferenceUtils.getBoolean("isgoumai", false)) {
            //自动购买
            onClick();
        }
    }

    /**
     * 消费金币购买本章
     */
    @OnClick(R.id.goumai_ok)
    public void onClick() {
        // The payload has the form "p:<price>,bpd:<text>,nid:<book>,cids:<chapter>"; for price
        // 2.0, book 12 and chapter 5 it becomes "p:2.0,bpd:购买了小说章节,nid:12,cids:5". The double
        // prints with its ".0".
        String pass = RSAUtils.encryptByPublicKey("p:" + mjiage + ",bpd:购买了小说章节,nid:" + mShubenid + ",cids:" + mGoumaiid, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        OkGo.post("http://books.example/api/p/pc")
                .params("data", DataUtils.toURLEncoded(pass))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i(tag, "s=" + s);
                        // Starts at -1 so that a body which fails to parse, or has no status,
                        // falls into the failure branch instead of counting as success.
                        int status = -1;
                        try {
                            status = new JSONObject(s).getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (status == 1) {
                            // The result is set before finish() so the caller receives it.
                            setResult(CHENGGONG);
                            finish();
                        } else {
                            ToastUtils.showShort(GoumaixzActivity.this, "购买失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP failures get the same retry toast as a rejected
                        // purchase.
                        super.onError(call, response, e);
                        ToastUtils.showShort(GoumaixzActivity.this, "购买失败，请重试");
                    }
                });
    }
}
