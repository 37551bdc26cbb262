/*
 * Shows one ranking list as a paged, pull-to-refresh RecyclerView, and picks the request's channel
 * from the "tag" argument. onActivityCreated sets up the views and requests page 1. Pulling down
 * resets to page 1, and stopping a scroll on the last row requests the next page. Each response is
 * parsed with Gson into WzBdBean and either replaces the list (page 1) or is appended to it. Both
 * triggers check and set the shared isLoading flag, so neither starts a fetch while one is
 * pending. Requests carry a per-position tag so they can be cancelled when the view or the
 * fragment is destroyed.
 */
package com.branovia.yiyue.ui.fragement;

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
import com.branovia.yiyue.bean.WzBdBean;
import com.branovia.yiyue.ui.activity.XiangqingActivity;
import com.branovia.yiyue.ui.adapter.BandanAdapter;
import com.branovia.yiyue.ui.base.BaseLazyFragment;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 榜单页面
 * 目前频道:  3,1,2,0
 */
public class BanDanFragment extends BaseLazyFragment
        implements BandanAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View view;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private BandanAdapter mAdapter;
    private int lastVisibleItem;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set before a refresh or next-page fetch and cleared on success or error, so neither trigger
     * starts a second request while one is in flight.
     */
    private boolean isLoading = false;
    private List<WzBdBean.DataBean> mList;

    private int mchannel;                                //接口请求的参数
    private String tag = "BanDanFragment";              //加到Okgo请求队列，可以用来取消请求
    private int mpage = 1;                                //接口参数
    private int mpagesize = 10;                            //接口参数
    /**
     * Becomes true once the first cached response has been shown, so later cache hits are ignored.
     */
    private boolean isInitCache = false;

    private int mpostion;                                //传入的position

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shujia, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments to be set; Bundle.getInt gives 0 when the "tag" key is absent.
        mpostion = getArguments().getInt("tag");
        // Maps position to channel as 0→3, 1→1, 2→2 and 3→0; any other position keeps mchannel at
        // its default of 0.
        if (mpostion == 0) {
            mchannel = 3;
        } else if (mpostion == 1) {
            mchannel = 1;
        } else if (mpostion == 2) {
            mchannel = 2;
        } else if (mpostion == 3) {
            mchannel = 0;
        }
        // A tag per position, e.g. "BanDanFragment2", so cancelling one instance's requests leaves
        // other instances' requests alone.
        tag = "BanDanFragment" + mpostion;
        LogUtils.i(tag, "mpostion=" + mpostion + "--mchang=" + mchannel);
        initview();
        getNeirong();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // Refresh restarts paging, and onSuccess then clears the list because mpage is 1.
            mpage = 1;
            getNeirong();
        }
    }

    private void initview() {
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        //改变加载显示的位置
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // The cast assumes the default animator; turning off change animations avoids a cross-fade
        // on changed rows.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        mLayoutManager = new LinearLayoutManager(getActivity());
        //设置为垂直方向
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);

        mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops on the last row. For example, with
                // 10 items and lastVisibleItem 9, 9 + 1 == 10, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isLoading) {
                    isLoading = true;
                    mpage++;
                    getNeirong();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so that the idle check above reads the current last
                // visible position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new BandanAdapter(mList, getActivity());
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the clicked row's id and the host activity to XiangqingActivity.XiangqingBook.
        XiangqingActivity.XiangqingBook(mList.get(position).getId(), getActivity());
    }

    public void getNeirong() {
        String url = "http://reader.example/api/n/getABD";
        // FIRST_CACHE_THEN_REQUEST can deliver a cached body through onCacheSuccess before the
        // network result arrives in onSuccess.
        OkGo.get(url)
                .tag(tag)
                .params("page", mpage)
                .params("page_size", mpagesize)
                .params("channel", mchannel)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        if (s != null) {
                            Gson gson = new Gson();
                            WzBdBean bean = gson.fromJson(s, WzBdBean.class);
                            // Page 1 replaces the whole list, which drops rows from an earlier
                            // refresh or from the cached body shown first.
                            if (mpage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // An empty data list adds no rows.
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                                if (mpage == 1) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // The inserted range starts at the old size. With 10 rows plus
                                    // 10 new ones, the size is 20, so the start is 20 - 10 = 10
                                    // and the count is 10.
                                    mAdapter.notifyItemRangeInserted(mList.size() - bean.getData().size(), bean.getData().size());
                                }
                            }
                            LogUtils.i(tag, "mlist.size=" + mList.size());
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // Only the first cached body is shown. It goes through onSuccess with a
                        // null Response, which onSuccess does not read.
                        if (!isInitCache) {
                            onSuccess(s, call, null);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clears the loading flag and the spinner so that a refresh or a scroll
                        // can try again.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(getActivity(), "网络异常，稍后重试！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Drops pending requests for this tag, because their callbacks touch views that were just
        // unbound.
        OkGo.getInstance().cancelTag(tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any requests still tagged for this fragment when it is destroyed.
        OkGo.getInstance().cancelTag(tag);
    }
}
