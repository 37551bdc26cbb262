/*
 * Shows the account balance and membership times fetched from the server, and routes to the
 * payment screens. initData runs from both onCreate and onStart, and onStart follows onCreate, so
 * a fresh launch sends the request twice. onStart alone also refreshes the figures whenever the
 * user comes back from a payment screen.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.AccountInfo;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.JSONUtil;

import okhttp3.Call;
import okhttp3.Response;

public class UserInfoActivity extends BaseActivity {


    @Bind(R.id.tv_info_time)
    TextView tvInfoTime;
    @Bind(R.id.btn_info_openvip)
    Button btnInfoOpenvip;
    @Bind(R.id.tv_monenum)
    TextView tvMonenum;
    @Bind(R.id.tv_info_overtime)
    TextView tvInfoOvertime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Tagged for cancellation in onDestroy; REQUEST_FAILED_READ_CACHE tries the network first
        // and consults the cache only after a failure.
        OkGo.post("http://books.example/api/u/ga")
                .tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccountInfo accountInfo = JSONUtil.fromJson(s, AccountInfo.class);
                // balance is turned into text with String.valueOf, while vipMons and iSdue go to
                // setText as they are.
                tvMonenum.setText(String.valueOf(accountInfo.balance));
                tvInfoTime.setText(accountInfo.vipMons);
                tvInfoOvertime.setText(accountInfo.iSdue);
            }
        });
    }

    /**
     * Because every request carries this activity as its tag, cancelling by tag stops pending
     * callbacks from writing into the bound TextViews after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消请求
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    private void initView() {
        setTitle("我的账户");
        showBackwardView(true,R.drawable.left_back);
    }

    /**
     * ButterKnife routes four clicks into this one handler; the two record rows open the same
     * PayInfoActivity, told apart only by the argument 1 or 2.
     */
    @OnClick({R.id.btn_info_openvip, R.id.btn_info_pay, R.id.rl_info_pay, R.id.rl_info_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_info_openvip:
                startActivity(new Intent(this,PayActivity.class));
                break;
            case R.id.btn_info_pay:
                startActivity(new Intent(this,PayCenterActivity.class));
                break;
            case R.id.rl_info_pay:
                PayInfoActivity.startActivity(this,1);
                break;
            case R.id.rl_info_buy:
                PayInfoActivity.startActivity(this,2);
                break;
        }
    }
}
