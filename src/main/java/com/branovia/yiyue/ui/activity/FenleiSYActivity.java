/*
 * Shows the full list of categories from one request, without paging. onCreate calls getData once,
 * and pull-to-refresh calls it again while isLoading keeps a second request from starting before
 * the first one ends. Each status-1 reply replaces the whole of mlist, the list the adapter was
 * given, and then notifies it. A cached reply is passed to onSuccess only the first time, tracked
 * by isInitCache.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.FenleiSY;
import com.branovia.yiyue.ui.adapter.FenLeiSYAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FenleiSYActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    FenLeiSYAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.frame_1)
    FrameLayout frame1;
    private int lastVisibleItem;
    private LinearLayoutManager mLayoutManager;
    private FenLeiSYAdapter mAdapter;
    private List<FenleiSY.DataBean> mlist;
    private String tag = "FenleiSYActivity";
    private boolean isLoading = false;
    /**
     * Becomes true after the first cached reply is shown, so later cached replies are ignored.
     */
    private boolean isInitCache = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shucheng);
        ButterKnife.bind(this);
        initview();
        getData();

    }
    @Override
    public void onRefresh() {
        // There is no page number here, so refreshing simply fetches the whole list again.
        if (!isLoading) {
            isLoading = true;
            getData();
        }
    }


    private void initview() {
        setTitle(R.string.fenlei);
        showBackwardView(true, R.mipmap.arrow_left2);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);

        int mHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics());
        mSwipeLayout.setProgressViewOffset(false, 0, mHeight);

        // Turning off change animations stops the change cross-fade on redrawn rows.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        mLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        // The adapter is given this instance, and getData only clears and refills it in place.
        mlist = new ArrayList<>();
        //设置Adapter

        mAdapter = new FenLeiSYAdapter(mlist, this);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFLItemClick(int position) {

    }

    public void getData() {
        OkGo.get("http://novel.example/api/c/getClassifyInfo")       // 请求方式和请求url
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Cleared before parsing, so a status other than 1 still ends the refresh
                        // spinner.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        LogUtils.i(tag, "s="+s);
                        if (s != null) {
                            Gson gson = new Gson();
                            FenleiSY bean = gson.fromJson(s, FenleiSY.class);
                            if (bean.getStatus() == 1) {
                                // Clears and refills the list instead of appending, since every
                                // reply holds the complete category list.
                                mlist.clear();
                                mlist.addAll(bean.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(FenleiSYActivity.this,  "网络有问题，请稍后重试！");
                    }
                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        if (!isInitCache) {
                            // Passes a null Response, which onSuccess does not read.
                            onSuccess(s, call, null);
                            isInitCache = true;
                        }
                    }
                });
    }

}
