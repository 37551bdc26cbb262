/*
 * Shows a paged list of payment records for one payment type and one year, fetched from a remote
 * endpoint into a RecyclerView that loads more rows as the user scrolls. onCreate binds the views,
 * builds the adapter and requests page 1 for the current year. Reaching the list end calls
 * onLoadMoreRequested, which advances page and appends the next batch. Picking a year in the
 * drop-down popup resets page to 1, cancels pending requests and replaces the list. The fields
 * page, sYear, payType and isNewLoad are shared state: getData reads the first three to build each
 * request, and its callback reads isNewLoad to decide between replacing and appending.
 */
package com.branovia.yiyue.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.PayInfo;
import com.branovia.yiyue.ui.adapter.PayInfoAdapter;
import com.branovia.yiyue.ui.widget.BasePopupWindow;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PayInfoActivity extends AppCompatActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.iv_payinfo_back)
    ImageView ivPayinfoBack;
    @Bind(R.id.tv_payinfo_year)
    TextView tvPayinfoYear;
    @Bind(R.id.iv_payinfo_select)
    ImageView ivPayinfoSelect;
    @Bind(R.id.rl_payinfo_titleBar)
    RelativeLayout rlPayinfoTitleBar;
    @Bind(R.id.rcl_payinfo)
    RecyclerView rclPayinfo;
    private BasePopupWindow basePopupWindow;
    /**
     * Tracks whether the year popup should be open; the popup's dismiss listener resets it so the
     * next tap reopens it.
     */
    private boolean isShowPow = false;
    private View contentView;
    /**
     * Year labels in popup order, filled once in showBasePopupWindow; index i shows year mYear -
     * i.
     */
    private List<TextView> tvs;
    private String TAG = PayInfoActivity.class.getSimpleName();
    private static String TYPE = "payType";
    /**
     * mYear is the current calendar year, fixed at start; sYear is the year currently being
     * queried.
     */
    private int mYear;
    private int sYear;
    private PayInfoAdapter payInfoAdapter;
    /**
     * One-based page number sent as "p"; pageSize is sent as "ps" and also marks the last page
     * when fewer rows come back.
     */
    private int page = 1;
    private int pageSize = 10;
    private int payType;
    /**
     * True when the next response should replace the list (year change) rather than be appended
     * (load more).
     */
    private boolean isNewLoad = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pay_info);
        ButterKnife.bind(this);
        changeStatusBar();
        initView();
        getData();
    }

    /**
     * The type is stored under the "payType" key and read back in initView, which uses 1 when it
     * is missing.
     */
    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, PayInfoActivity.class).putExtra(TYPE, type));
    }

    /**
     * Sends page, page size, pay type and year as query parameters. The request is tagged with
     * this activity so cancelTag can drop it on a year change or on destroy.
     */
    private void getData() {
        OkGo.get("http://api.reader.example/api/tc/gtm")
                .tag(this)
                .params("p", page)
                .params("ps", pageSize)
                .params("t", payType)
                .params("y", sYear)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, s);
                        PayInfo payInfo = JSONUtil.fromJson(s, PayInfo.class);
                        // Any status other than 1 is routed to onError with no exception, so it
                        // gets the same rollback and toast as a network failure.
                        if (payInfo.status == 1) {
                            LogUtils.e(TAG, "payInfo.data.size() =" + payInfo.data.size());
                            if (isNewLoad) {
                                LogUtils.e(TAG, "isNewLoad =" + isNewLoad);
                                payInfoAdapter.setNewData(payInfo.data);
                                // After a replace, load-more is turned off if the rows do not fill
                                // the screen, so a short first page does not trigger a load-more
                                // request.
                                payInfoAdapter.disableLoadMoreIfNotFullPage();
                            } else {
                                payInfoAdapter.addData(payInfo.data);
                                // A short page is taken as the last one: with pageSize 10, a batch
                                // of 7 rows calls loadMoreEnd, while a full 10 calls
                                // loadMoreComplete and allows another request.
                                if (payInfo.data.size() < pageSize) {
                                    LogUtils.e(TAG, "108  payInfo.data.size() =" + payInfo.data.size());
                                    payInfoAdapter.loadMoreEnd();
                                } else {
                                    payInfoAdapter.loadMoreComplete();
                                }

                            }
                            if (payInfo.data.size() == 0) {
                                // Swaps the loading placeholder from initView for the empty layout
                                // when the query returns no rows.
                                payInfoAdapter.setEmptyView(R.layout.empty_view, rclPayinfo);
                            }
                        } else {
                            onError(call, response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment from onLoadMoreRequested so a retry asks for the
                        // same page: if page 3 fails, page goes back to 2 and the next load-more
                        // requests 3 again. First loads and year changes are left alone.
                        if (!isNewLoad && page > 1) {
                            page--;
                            payInfoAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(PayInfoActivity.this, "网络有问题，请稍后重试！");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this activity so their callbacks do not run against a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    private void initView() {
        // payType and sYear must be set here before getData runs in onCreate, because both go into
        // the first request.
        payType = getIntent().getIntExtra(TYPE, 1);
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        sYear = mYear;
        tvPayinfoYear.setText(mYear + "年");
        rclPayinfo.setLayoutManager(new LinearLayoutManager(this));
        List<PayInfo.DataBean> list = new ArrayList<>();
        payInfoAdapter = new PayInfoAdapter(R.layout.item_payinfo, list);
        payInfoAdapter.setOnLoadMoreListener(this, rclPayinfo);
        payInfoAdapter.disableLoadMoreIfNotFullPage();
        payInfoAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        rclPayinfo.setAdapter(payInfoAdapter);
        // Shows the loading layout until the first response replaces it with rows or with the
        // empty view.
        payInfoAdapter.setEmptyView(R.layout.loading_view, rclPayinfo);

    }

    private void changeStatusBar() {
        // Translucent status is requested only on API 19 and up; the tint manager then paints the
        // theme colour behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//>= 19
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.zhuti);//通知栏所需颜色

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Turning the flag on uses OR and turning it off clears just that bit with AND NOT,
            // leaving the other window flags as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    @OnClick({R.id.iv_payinfo_back, R.id.ll_payinfo_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_payinfo_back:
                finish();
                break;
            case R.id.ll_payinfo_select:
                // Flips the open state; showBasePopupWindow then shows or dismisses the popup to
                // match.
                isShowPow = !isShowPow ? true : false;
                showBasePopupWindow();
                break;
            case R.id.tv_year_01:
                yearItemSelect(0);
                break;
            case R.id.tv_year_02:
                yearItemSelect(1);
                break;
            case R.id.tv_year_03:
                yearItemSelect(2);
                break;
            case R.id.tv_year_04:
                yearItemSelect(3);
                break;
            case R.id.tv_year_05:
                yearItemSelect(4);
                break;
            case R.id.tv_year_06:
                yearItemSelect(5);
                break;
            case R.id.tv_year_07:
                yearItemSelect(6);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen label, switches the query year, and reloads from page 1 after
     * cancelling any pending load-more.
     */
    private void yearItemSelect(int pos) {
        for (int i = 0; i < tvs.size(); i++) {
            if (pos == i) {
                tvs.get(i).setTextColor(getResources().getColor(R.color.zhuti));
            } else {
                tvs.get(i).setTextColor(getResources().getColor(R.color.black_normal));
            }
        }
        // Position maps to years back from now: tapping tv_year_03 gives pos 2, so sYear = mYear -
        // 2.
        sYear = mYear - pos;
        page = 1;
        OkGo.getInstance().cancelTag(this);
        getData();
        // The flag is set after getData returns, but it is read only in the response callback, so
        // the reply still replaces the list.
        isNewLoad = true;
        tvPayinfoYear.setText(sYear + "年");
        basePopupWindow.dismiss();
    }

    private void showBasePopupWindow() {
        LogUtils.e(TAG, "isShowPow =" + isShowPow);
        // The popup and its seven labels are built once, on the first tap. getIdentifier resolves
        // tv_year_01 to tv_year_07 by name.
        if (basePopupWindow == null) {
            basePopupWindow = new BasePopupWindow(this);
            contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_year, null);
            tvs = new ArrayList<>();
            Resources res = getResources();
            for (int i = 1; i < 8; i++) {
                int id = res.getIdentifier("tv_year_0" + i, "id", getPackageName());
                TextView tv = (TextView) contentView.findViewById(id);
                // Label i shows mYear - i + 1, so i = 1 shows the current year and i = 7 shows
                // mYear - 6. This matches pos = i - 1 in yearItemSelect.
                tv.setText((mYear - i + 1) + "年");
                tv.setOnClickListener(this);
                tvs.add(tv);
            }
        }
        if (isShowPow) {
            ivPayinfoSelect.setImageResource(R.drawable.pay_up);
            basePopupWindow.setContentView(contentView);
            basePopupWindow.showAsDropDown(rlPayinfoTitleBar);
            basePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            basePopupWindow.setOutsideTouchable(false);
            basePopupWindow.setFocusable(true);
        } else {
            basePopupWindow.dismiss();
        }
        // Dismissing the popup by any route resets the arrow icon and isShowPow, so the toggle
        // stays in step with what is on screen.
        basePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                ivPayinfoSelect.setImageResource(R.drawable.pay_down);
                isShowPow = false;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.e(TAG, "onLoadMoreRequested 249");
        // Appends the next page. Clearing isNewLoad makes the callback call addData and roll back
        // page if the request fails.
        page++;
        isNewLoad = false;
        getData();
    }

}
