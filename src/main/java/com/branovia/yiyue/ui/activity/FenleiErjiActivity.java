/*
 * Shows one category's books page by page, with three filter rows above them, using the category
 * id and title from the intent. gettitle fills tlist with the filter option groups, and getData
 * fills mlist with book pages; the adapter is given both lists and draws the tlist rows before the
 * books. Pull-to-refresh asks for page 1, and reaching the last item when scrolling stops asks for
 * the next page, with isLoading blocking overlapping requests. Picking a filter option stores its
 * value, resets to page 1 and reloads. A failed or rejected page request moves mpage back, so the
 * same page is asked for again next time.
 */
package com.branovia.yiyue.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.FenLeiT;
import com.branovia.yiyue.bean.FenleiEJ;
import com.branovia.yiyue.bean.Fenxz;
import com.branovia.yiyue.ui.adapter.FenLeiEjAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FenleiErjiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    FenLeiEjAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.frame_1)
    FrameLayout frame1;
    /**
     * Updated on every scroll and compared with the item count when scrolling stops, to detect
     * that the end of the list is showing.
     */
    private int lastVisibleItem;
    private FenLeiEjAdapter mAdapter;
    private List<FenLeiT.DataBean> tlist;
    private List<FenleiEJ.DataBean> mlist;
    private Fenxz fenxz;
    private String tag = "FenleiErjiActivity";
    private String mTitle;
    private int mleibieId;//类别id
    /**
     * Set by refresh and load-more and cleared in getData's callbacks and gettitle's onError;
     * filter clicks call getData without checking or setting it.
     */
    private boolean isLoading = false;
    private LinearLayoutManager mLayoutManager;
    /**
     * 1-based page sent as "page": page 1 replaces mlist and higher pages append to it.
     */
    private int mpage = 1;
    private int mpagesize = 10;
    /**
     * The three filter values stay null until an option in the matching row is picked, and are
     * sent as fontCount, collection and state.
     */
    private String mfontCount;
    private String mcollection;
    private String mstate;
    /**
     * Selected option index for each filter row, starting at 0, so tapping option 0 before any
     * other choice sends no request.
     */
    private int mpostion1 = 0;
    private int mpostion2 = 0;
    private int mpostion3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shucheng);
        ButterKnife.bind(this);
        initview();
        gettitle();
        getData();

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes a successful response clear mlist before adding, so the list
        // is replaced, not extended.
        if (!isLoading) {
            isLoading = true;
            mpage = 1;
            getData();
        }
    }

    private void initview() {
        // A missing "flId" extra gives 0, which is still sent as classifyId.
        mleibieId = getIntent().getIntExtra("flId", 0);
        mTitle = getIntent().getStringExtra("title");
        setTitle(mTitle);
        LogUtils.i(tag, "fenleiid=" + mleibieId);
        showBackwardView(true, R.mipmap.arrow_left2);
        fenxz = new Fenxz();
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);

        // 24dp converted to pixels for the spinner's end offset; on a display with density 2.0
        // this gives 48.
        int mHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics());
        mSwipeLayout.setProgressViewOffset(false, 0, mHeight);

        int largePadding = getResources().getDimensionPixelSize(R.dimen.y10);

        // Turning off change animations lets notifyItemChanged redraw a filter row without the
        // change cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new SpaceItemDecoration(largePadding));
        mLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        // Created before the adapter, which is given these instances; the callbacks only clear and
        // refill them in place, then notify it.
        mlist = new ArrayList<>();
        tlist = new ArrayList<>();
        //设置Adapter

        mAdapter = new FenLeiEjAdapter(tlist, mlist, fenxz, this);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //当屏幕停止滚动，加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE//
                        && lastVisibleItem + 1 == mAdapter.getItemCount()//
                        && !isLoading) {
                    //如果没有在刷新时，刷新状态为true
                    isLoading = true;
                    // Increased before the request so the callback knows this is an append;
                    // failures undo it.
                    mpage += 1;
                    getData();//执行加载更多
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ItemPosition
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        // 前三项为筛选栏
        XiangqingActivity.XiangqingBook(mlist.get(position - 3).getId(), this);
    }

    @Override
    public void onFLItemClick(int position) {
        // Repeated taps on the option already selected are ignored; fenxz records the choice for
        // row 0 and only that row is redrawn.
        if (mpostion1 != position) {
            fenxz.setLeibie(position);
            mAdapter.notifyItemChanged(0);
            mpage = 1;
            // Needs tlist already filled by gettitle, since the value is read from the first
            // group's options at the tapped index.
            mfontCount = tlist.get(0).getLz().get(position).getChooseTypeValue();
            getData();
            // Stored only after the request starts, so the next tap compares against this choice.
            mpostion1 = position;
        }

    }

    @Override
    public void onFLTwoItemClick(int position) {
        // Same steps as the first row, applied to row 1 and the collection value.
        if (mpostion2 != position) {
            fenxz.setShoufei(position);
            mAdapter.notifyItemChanged(1);
            mpage = 1;
            mcollection = tlist.get(1).getLz().get(position).getChooseTypeValue();
            getData();
            mpostion2 = position;
        }
    }

    @Override
    public void onFLThreeItemClick(int position) {
        // Same steps for row 2 and the state value.
        if (mpostion3 != position) {
            fenxz.setZhuangtai(position);
            mAdapter.notifyItemChanged(2);
            mpage = 1;
            mstate = tlist.get(2).getLz().get(position).getChooseTypeValue();
            getData();
            mpostion3 = position;
        }
    }


    /**
     * Loads the filter option groups; only a status of 1 replaces tlist, and errors show a toast
     * and clear isLoading.
     */
    public void gettitle() {
        OkGo.get("http://novel.example/api/n/shaiXuanCS")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i(tag, "s=" + s);
                        if (s != null) {
                            Gson gson = new Gson();
                            FenLeiT bean = gson.fromJson(s, FenLeiT.class);
                            if (bean.getStatus() == 1) {
                                tlist.clear();
                                tlist.addAll(bean.getData());
                                mAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        isLoading = false;
                        ToastUtils.showShort(FenleiErjiActivity.this, "网络有问题，请稍后重试！");
                    }

                });
    }

    public void getData() {
        // Sends the category, page, page size and the three filter values; the response is parsed
        // as FenleiEJ.
        OkGo.get("http://novel.example/api/n/getNovelByScreen")
                .params("classifyId", mleibieId)
                .params("page", mpage)//
                .params("page_size", mpagesize)//
                .params("state", mstate)
                .params("fontCount", mfontCount)
                .params("collection", mcollection)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // Cleared before parsing, so the flag and the spinner reset even when the
                        // status is not 1.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        LogUtils.i(tag, "s=" + s);
                        if (s != null) {
                            Gson gson = new Gson();
                            FenleiEJ bean = gson.fromJson(s, FenleiEJ.class);
                            if (bean.getStatus() == 1) {
                                if (mpage == 1) {
                                    mlist.clear();
                                }
                                // The null check lets a page with no data leave mlist as it is,
                                // while the adapter is still notified.
                                if (bean.getData() != null) {
                                    mlist.addAll(bean.getData());
                                }

                                mAdapter.notifyDataSetChanged();

                            } else {
                                // Example: load-more moved mpage from 2 to 3; a rejected reply
                                // sets it back to 2, so the next scroll asks for 3 again.
                                if (mpage > 1) {
                                    mpage = mpage - 1;
                                }
                                ToastUtils.showShort(FenleiErjiActivity.this, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        isLoading = false;
                        // Undoes the load-more increase in the same way when the request fails;
                        // page 1 stays at 1.
                        if (mpage > 1) {
                            mpage = mpage - 1;
                        }
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(FenleiErjiActivity.this, "网络有问题，请稍后重试！");
                    }
                });
    }


    /**
     * Adds top spacing of the given pixel size only to adapter position 3, the first book after
     * the three filter rows.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 3)// 只在筛选栏后的第一项上方留间距
                outRect.top = space;

        }
    }
}
