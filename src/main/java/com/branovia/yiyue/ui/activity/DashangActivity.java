/*
 * Lets the user tip a book from their red-packet balance. On creation it loads the remaining
 * balance and preset amounts from getRed and shows the presets in a three-column grid. Picking a
 * preset copies its number into the amount field and highlights it; typing in the field clears the
 * highlight. The send button parses the field, checks it against the loaded balance and posts the
 * book id and amount to upRed. isLoading blocks a second request until the first one answers, and
 * a successful upRed closes the screen.
 */
package com.branovia.yiyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.BaseBean;
import com.branovia.yiyue.bean.DaShBean;
import com.branovia.yiyue.ui.adapter.DashangAdapter;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DashangActivity extends Activity implements DashangAdapter.OnItemClickListener {

    @Bind(R.id.tv_shenyu)
    TextView tvShenyu;
    @Bind(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.edt_pay_ceneter)
    EditText edtPayCeneter;
    @Bind(R.id.btn_pay_center_custom)
    Button btnPayCenterCustom;
    @Bind(R.id.re_l3)
    RelativeLayout reL3;
    @Bind(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;

    /**
     * Book id from the "Shubenid" extra, 0 when the extra is absent.
     */
    private int mShubenid;
    private String tag = "DashangActivity";
    private GridLayoutManager mLayoutManager;
    private DashangAdapter mAdapter;
    private List<DaShBean.ChooseBean> mList;
    /**
     * Amount parsed from the input field on the last send tap.
     */
    private double dashangje;
    /**
     * Balance from getRed. It stays 0 until that request succeeds, so until then only amounts of 0
     * or less pass the balance check.
     */
    private double msyje;
    /**
     * Set just before daShang and cleared in both of its callbacks, so repeated taps send one
     * request at a time.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashang);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        initview();
        getJe();
        edtPayCeneter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every edit, including the setText in onItemClick, and resets the grid
                // to no selection.
                mAdapter.setSelet(-1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initview() {
        mShubenid = getIntent().getIntExtra("Shubenid", 0);
        mLayoutManager = new GridLayoutManager(mRecyclerview.getContext(), 3);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new DashangAdapter(mList, this);
        // -1 means no preset is highlighted.
        mAdapter.setSelet(-1);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @OnClick({R.id.re_l3, R.id.tv_chongzhi, R.id.btn_pay_center_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_l3:
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case R.id.tv_chongzhi:
                // Opens the recharge screen and closes this one.
                startActivity(new Intent(this, PayCenterActivity.class));
                finish();
                break;
            case R.id.btn_pay_center_custom:
                // An empty field does nothing. Text such as "abc" fails Double.valueOf, shows a
                // toast and leaves the switch without sending.
                if (edtPayCeneter.getText().length() > 0) {
                    try {
                        dashangje = Double.valueOf(edtPayCeneter.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(this, "请输入正确的打赏数量");
                        break;
                    }
                    // Example: balance 10.0 and field "12" gives 10 >= 12 false, which shows the
                    // recharge toast; field "8" sends the request.
                    if (msyje >= dashangje) {
                        // A tap while a request is pending is ignored without feedback.
                        if (!isLoading) {
                            isLoading = true;
                            daShang();
                        }
                    } else {
                        ToastUtils.showShort(this, "剩余金额不足，请充值！");
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // setText triggers onTextChanged, which clears the selection, so setSelet must run after
        // it for the highlight to stay.
        edtPayCeneter.setText(mList.get(position).getNum() + "");
        mAdapter.setSelet(position);
        mAdapter.notifyDataSetChanged();
    }

    private void daShang() {
        LogUtils.i(tag, "dashangje=" + dashangje + "-- shubenid=" + mShubenid);
        // This request has no tag, so the cancelTag call in onDestroy does not cancel it.
        OkGo.get("https://api.example/api/n/upRed")
                .params("id", mShubenid).params("red", dashangje)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s,Call call, Response response) {
                        // A null body shows nothing, but isLoading is still reset below so the
                        // button works again.
                        if (s != null) {
                            BaseBean baseBean = JSONUtil.fromJson(s, BaseBean.class);
                            LogUtils.e(tag, baseBean.status + "");
                            LogUtils.e(tag, baseBean.msg);
                            LogUtils.i(tag, "s=" + s);
                            if (baseBean.status == 1) {
                                finish();
                                ToastUtils.showShort(DashangActivity.this, "红包打赏成功");
                            } else {
                                ToastUtils.showShort(DashangActivity.this, "红包打赏失败，请重试");
                            }
                        }
                        // Reached on both status branches, allowing a retry after a failed tip.
                        isLoading=false;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        isLoading=false;
                        ToastUtils.showShort(DashangActivity.this, "网络有问题，稍后重试");
                    }
                });
    }

    /**
     * Tagged with tag so onDestroy can cancel it. On status 1 it fills the preset list and the
     * balance.
     */
    private void getJe() {
        OkGo.get("https://api.example/api/n/getRed")
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s,Call call, Response response) {
                        if (s != null) {
                            LogUtils.i(tag, "s=" + s);
                            Gson gson = new Gson();
                            DaShBean bean = gson.fromJson(s, DaShBean.class);
                            if (bean.getStatus() == 1) {
                                // Appends to the list, which starts empty because getJe runs once
                                // from onCreate.
                                mList.addAll(bean.getChoose());
                                msyje = bean.getData();
                                // Shows the balance as Double's default text, e.g. 5 appears as
                                // "5.0".
                                tvShenyu.setText(msyje + "");
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(DashangActivity.this, "网络有问题，稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests carrying tag, which here means the getRed call.
        OkGo.getInstance().cancelTag(tag);
    }

}
