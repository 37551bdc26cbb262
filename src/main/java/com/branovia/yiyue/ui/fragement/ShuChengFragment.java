/*
 * Shows a vertical list of home content fed by a paged content request, plus a banner request,
 * with pull-to-refresh and load-more at the bottom of the list. Lazy load and onRefresh start both
 * requests, and scrolling to the last item while idle fetches the next page. The isLoading flag is
 * set by refresh and load-more and cleared only by the content callbacks, so it guards those two
 * triggers. Both requests carry the shared tag so they can be cancelled when the view or fragment
 * is destroyed. initview must run after binding, because it configures the bound views and creates
 * the lists that the callbacks fill.
 */
package com.branovia.yiyue.ui.fragement;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.ShuChengBean;
import com.branovia.yiyue.bean.SjlunboBean;
import com.branovia.yiyue.ui.activity.ExerciseActivity;
import com.branovia.yiyue.ui.activity.FenleiSYActivity;
import com.branovia.yiyue.ui.activity.FreeActivity;
import com.branovia.yiyue.ui.activity.TopActivity;
import com.branovia.yiyue.ui.activity.WanzhenbdActivity;
import com.branovia.yiyue.ui.activity.XiangqingActivity;
import com.branovia.yiyue.ui.adapter.ShuchengAdapter;
import com.branovia.yiyue.ui.base.BaseLazyFragment;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.branovia.yiyue.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShuChengFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, ShuchengAdapter.OnItemClickListener {

    private String tag = "ShuChengFragment";

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private LinearLayoutManager mLayoutManager;//线性布局管理者

    /**
     * Updated on every scroll from the layout manager, then read when scrolling stops to detect
     * that the end of the list is showing.
     */
    private int lastVisibleItem;//最后一个可见的条目

    /**
     * Only getNeirong's success and error callbacks clear this; getlubotu never touches it.
     */
    private boolean isLoading = false;//是否正在加载数据（防止多次重复加载）

    private ShuchengAdapter mAdapter;

    private View view;

    /**
     * Banner entries in server order; mImageList holds their pictures at the same indices, so a
     * banner position can index this list directly.
     */
    private List<SjlunboBean.DataBean> mlubolist;
    private ArrayList mImageList;
    /**
     * Lets only the first cached banner response be applied; later cache hits are ignored, while
     * network results still apply.
     */
    private boolean isLInitCache = false;

    private List<ShuChengBean.DataBean> mlist;
    /**
     * 1-based page number for getNeirong; onRefresh resets it to 1 and load-more increments it
     * before requesting.
     */
    private int mpage = 1;
    /**
     * One flag for all pages, so only the first cached content response in this fragment's
     * lifetime is applied, and cached results for later pages are ignored.
     */
    private boolean isInitCache = false;
    private int mpage_size = 6;

    /**
     * Starts both requests without touching isLoading.
     */
    @Override
    public void onLazyLoad() {
        getlubotu();
        getNeirong();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shucheng, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // With the page back at 1, getNeirong's success clears mlist before adding the new
            // first page.
            mpage = 1;
            getlubotu();
            getNeirong();
        }
    }

    private void initview() {//初始化控件
        // Stays hidden until the first content success makes it visible.
        mRecyclerview.setVisibility(View.GONE);
        //设置刷新进度的颜色
        mSwipeLayout.setColorScheme(
                android.R.color.holo_red_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);

        //在 TypedValue 内部定义了 很多 dp  pix sp 等的转化规则。然后在 resources 中 做了getValue 的抽象，可以直接返回resources的一个返回类型；
        // 即按照指定规则 返回一个 TypedValue 也就是我们所需要的类型（像素值等）。
        int mDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        // The spinner moves from the top to 24dp down; at a display density of 2.0 that is 48
        // pixels.
        mSwipeLayout.setProgressViewOffset(false, 0, mDistance);

        //设置间距
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.y10);
        //SimpleItemAnimator解决刷新闪烁问题
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Adds a top gap of the y10 dimension to each row from position 2 onward.
        mRecyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);

        mlist = new ArrayList<>();
        mlubolist = new ArrayList<>();
        mImageList = new ArrayList();
        // The callbacks refill these same list objects in place and then notify the adapter, so
        // they must not be replaced with new lists.
        mAdapter = new ShuchengAdapter(mlist, mImageList, getActivity());
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with 8 items a last visible position of 7 gives 7 + 1 == 8, so page
                // mpage + 1 is requested once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE//当前屏幕停止滚动
                        && lastVisibleItem + 1 == mAdapter.getItemCount()//加载最后一个数据时
                        && !isLoading) {
                    isLoading = true;
                    mpage++;
                    getNeirong();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();


            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The callbacks use mSwipeLayout and mRecyclerview, which unbind has just set to null, so
        // requests still pending under tag are cancelled here.
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * recycleview滚动间隔
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 and 1 get no gap; position 2 and later get the space above them.
            if (parent.getChildLayoutPosition(view) > 1) {//greater than 1, that's skip the first part & banner
                outRect.top = space;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dispatches on the clicked view's id rather than the position; the four book entries read
        // fixed slots of mlist, so they need at least two content entries, with three sources in
        // the first and one in the second.
        switch (view.getId()) {
            case R.id.line_fenlei:
                UIUtils.startActivity(getActivity(), FenleiSYActivity.class);
                break;
            case R.id.line_paihang:
                startActivity(new Intent(getActivity(), TopActivity.class));
                break;
            case R.id.line_mianfei:
                startActivity(new Intent(getActivity(), FreeActivity.class));
                break;
            case R.id.line_shudan:
                startActivity(new Intent(getActivity(), ExerciseActivity.class));
                break;
            case R.id.re_toutiao:
                XiangqingActivity.XiangqingBook(mlist.get(0).getSour().get(0).getId(), getActivity());
                break;
            case R.id.re_zuixin:
                XiangqingActivity.XiangqingBook(mlist.get(0).getSour().get(1).getId(), getActivity());
                break;
            case R.id.re_zhongbang:
                XiangqingActivity.XiangqingBook(mlist.get(0).getSour().get(2).getId(), getActivity());
                break;
            case R.id.re_retui:
                XiangqingActivity.XiangqingBook(mlist.get(1).getSour().get(0).getId(), getActivity());
                break;

            case R.id.tv_ckbd:
                UIUtils.startActivity(getActivity(), WanzhenbdActivity.class);
                break;

        }
    }

    @Override
    public void onYbItemClick(int position) {

    }

    @Override
    public void onXhItemClick(int position) {

    }

    @Override
    public void onBannerItemClick(int position) {
        // The position indexes mlubolist directly, which works because mImageList is built from it
        // in the same order.
        XiangqingActivity.XiangqingBook(mlubolist.get(position).getNovelId(), getActivity());
    }

    /**
     * 轮播图数据
     */
    public void getlubotu() {
        // With FIRST_CACHE_THEN_REQUEST, a cached body can arrive through onCacheSuccess before
        // the network body reaches onSuccess.
        OkGo.get("http://books.example/api/r/getRBP").tag(tag)
                .params("position", "sc")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i(tag, "s=" + s);
                        if (s != null) {
                            Gson gson = new Gson();
                            SjlunboBean bean = gson.fromJson(s, SjlunboBean.class);
                            // Only status 1 replaces the banner data; any other status keeps the
                            // previous entries.
                            if (bean.getStatus() == 1) {
                                mlubolist.clear();
                                mImageList.clear();
                                if (bean.getData() != null) {
                                    mlubolist.addAll(bean.getData());
                                    for (int i = 0; i < mlubolist.size(); i++) {
                                        mImageList.add(mlubolist.get(i).getPic());
                                    }
                                }
                                // Redraws only adapter position 1, leaving the content rows as
                                // they are.
                                mAdapter.notifyItemChanged(1);
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        if (!isLInitCache) {
                            // Reuses the network path with a null response, which onSuccess never
                            // reads.
                            onSuccess(s, call, null);
                            isLInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(getActivity(), "网络有问题，请稍后重试！");
                    }
                });


    }

    /**
     * 加载内容数据
     */
    public void getNeirong() {
        // page and page_size choose the slice; for example, page 3 with size 6 asks for the third
        // group of six.
        OkGo.get("http://books.example/api/n/getHome").tag(tag)
                .params("page", mpage)
                .params("page_size", mpage_size)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The flag is cleared and the spinner stopped before parsing, so a new
                        // refresh or load-more is accepted afterwards.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        if (s != null) {
                            Gson gson = new Gson();
                            ShuChengBean bean = gson.fromJson(s, ShuChengBean.class);
                            // mpage is read when the response arrives, so page 1 replaces the list
                            // and any later page is appended.
                            if (mpage == 1) {
                                mlist.clear();
                            }
                            // An empty page adds nothing and sends no notification.
                            if (bean.getData().size() > 0) {
                                mlist.addAll(bean.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                            LogUtils.i(tag, "mlist.size=" + mlist.size());
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        if (!isInitCache) {
                            // Same as for the banner: the cached body goes through onSuccess once,
                            // with a null response.
                            onSuccess(s, call, null);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clearing the flag on failure lets the user try again; mpage keeps its
                        // incremented value, so the next load-more asks for the page after it.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(getActivity(), "网络异常，稍后重试！");
                    }
                });


    }


}
