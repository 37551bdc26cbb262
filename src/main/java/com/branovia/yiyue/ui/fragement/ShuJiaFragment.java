/*
 * Shows a three-column grid of books stored locally through LitePal, topped by three full-width
 * rows that the adapter fills from network data. getData runs a GET whose cached answer may arrive
 * before the network one. It refills mlist, mImageList and TuiJin, which are the same objects
 * given to ShuJiaAdapter in initview, and then refreshes adapter rows 1 and 2. The book list is
 * re-queried in onResume and on pull-to-refresh, and the empty view LlWushu appears when the table
 * has no rows. Adapter positions map to book indexes by subtracting zhanwei, and a long press on a
 * book flips the IsShow flag shared with the adapter.
 */
package com.branovia.yiyue.ui.fragement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.IsShow;
import com.branovia.yiyue.bean.SjlunboBean;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.ui.activity.ReadActivity;
import com.branovia.yiyue.ui.activity.XiangqingActivity;
import com.branovia.yiyue.ui.adapter.ShuJiaAdapter;
import com.branovia.yiyue.ui.base.BaseLazyFragment;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.OnRecyclerItemClickListener;
import com.branovia.yiyue.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class ShuJiaFragment extends BaseLazyFragment implements ShuJiaAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.Ll_wushu)
    LinearLayout LlWushu;
    private GridLayoutManager mLayoutManager;
    private ShuJiaAdapter mAdapter;
    /**
     * Holds the pic of each mlist entry in the same order, so a banner index picks the matching
     * entry in both lists.
     */
    private ArrayList mImageList;
    private List<SjlunboBean.DataBean> mlist;
    /**
     * Created once and updated in place on each response, because the adapter keeps this same
     * instance rather than a copy.
     */
    private SjlunboBean.SjBean TuiJin;
    /**
     * Filled from the database in onResume, onRefresh and after a delete, then handed to the
     * adapter through setBookList.
     */
    private List<BookList> bookLists;
    private Vibrator mVibrator;
    private View view;
    private int lastVisibleItem;
    /**
     * Set when a refresh starts and cleared by both onSuccess and onError, so a second pull cannot
     * start another request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Lets only the first cached response of this fragment instance be applied.
     */
    private boolean isInitCache = false;
    private String tag = "ShuJiaFragment";
    /**
     * Positions 0, 1 and 2 are these header rows, so the book at adapter position p has list index
     * p - 3.
     */
    private int zhanwei = 3;//推荐 最近阅读 和 广告位所占solt
    private int itemPosition;
    private IsShow isShow;

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    public void onRefresh() {
        // While a request is pending, a pull changes nothing, including the book list.
        if (!isLoading) {
            isLoading = true;
            getData();
            //刷新的时候加载书本
            bookLists = DataSupport.findAll(BookList.class);
            if (bookLists.size() > 0) {
                LlWushu.setVisibility(View.GONE);
            } else {
                LlWushu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shujia, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves the long-press mode each time the fragment returns to the foreground.
        isShow.setShow(false);
        //onresume加载本地书籍
        bookLists = DataSupport.findAll(BookList.class);
        if (bookLists.size() > 0) {
            LlWushu.setVisibility(View.GONE);
        } else {
            LlWushu.setVisibility(View.VISIBLE);
        }

        // The adapter gets the freshly queried list, so books added or deleted elsewhere show up
        // on return.
        mAdapter.setBookList(bookLists);
        LogUtils.i(tag, "onResume()");
    }


    private void initview() {
        // Must exist before the adapter below is built and before onResume calls setShow, since
        // both use this same object.
        isShow = new IsShow();
        //震动
        mVibrator = (Vibrator) getActivity().getSystemService(getContext().VIBRATOR_SERVICE);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner's end position is 24dp, converted to pixels for the current screen density.
        mSwipeLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                // Same bound as zhanwei, so the three header rows ignore long presses.
                if (viewHolder.getAdapterPosition() > 2) { //只有本地书籍可长按
                    // Each valid long press flips the flag and re-binds every row, so the adapter
                    // can redraw all books in the new mode.
                    if (!isShow.isShow()) {
                        isShow.setShow(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        isShow.setShow(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    // 50 ms vibration as feedback for the long press.
                    mVibrator.vibrate(50);
                }
            }
        });
        mLayoutManager = new GridLayoutManager(mRecyclerview.getContext(), 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take all 3 spans, and each book takes 1, so books sit three per row;
                // position 4, for example, is book index 1, the middle cell of the first book row.
                return position < zhanwei ? 3 : 1;
            }
        });
        mRecyclerview.setLayoutManager(mLayoutManager);
        mImageList = new ArrayList<>();
        mlist = new ArrayList<>();
        TuiJin = new SjlunboBean.SjBean();
        // bookLists may still be null here, since it is first loaded in onResume, which replaces
        // it through setBookList.
        mAdapter = new ShuJiaAdapter(TuiJin, bookLists, mImageList, isShow, getActivity());
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views.
        butterknife.ButterKnife.unbind(this);
        // Cancels requests tagged with this fragment, so no callback from getData fires after the
        // views are released.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_shuben:
                ruedu(position);
                break;
            case R.id.ib_close:

                // Ignores header positions; a close tap at position 5, for example, removes book
                // index 2 and animates adapter position 5.
                if (position-zhanwei >= 0) {
                    mAdapter.removeItem(position-zhanwei);
                    mAdapter.notifyItemRemoved(position);//加入动画
                }

                break;
            case R.id.tv_tuijian:
                // Opens the details for whichever recommended id the latest response stored in
                // TuiJin.
                XiangqingActivity.XiangqingBook(TuiJin.getId(), getActivity());
                break;
        }
    }

    @Override
    public void onBannerItemClick(int position) {
        // Banner positions index mlist directly, because mImageList was built from mlist in the
        // same order.
        LogUtils.i(tag, mlist.get(position).getNovelId() + "");
        //轮播点击跳转
        XiangqingActivity.XiangqingBook(mlist.get(position).getNovelId(), getActivity());
    }

    private void ruedu(int position) {
        // Turns the adapter position into a book index; position 3 is index 0.
        int mposition = position-zhanwei;
        // Only indexes inside the current list go on to open or delete a book.
        if (bookLists.size() > mposition) {
            itemPosition = mposition;
            bookLists.get(itemPosition).getBookname();
            mAdapter.setItemToFirst(itemPosition);
            BookList bookList = bookLists.get(itemPosition);
            // The clicked book takes the id of the list's first entry before it is opened or
            // checked on disk.
            bookList.setId(bookLists.get(0).getId());
            final String path = bookList.getBookpath();
            File file = new File(path);
            // When the book's file is gone from storage, a dialog offers to remove its database
            // row instead of opening it.
            if (!file.exists()) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getString(R.string.app_name))
                        .setMessage(path + "文件不存在,是否删除该书本？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes every row with this path, re-queries the table and
                                // passes the new list to the adapter, so the grid drops the
                                // missing book.
                                DataSupport.deleteAll(BookList.class, "bookpath = ?", path);
                                bookLists = DataSupport.findAll(BookList.class);
                                mAdapter.setBookList(bookLists);
                            }
                        }).setCancelable(true).show();
            } else {
                LogUtils.i(tag, "bookList.getShubenId()=" + bookList.getShubenId());
                // The file exists, so the reader opens with this BookList entry.
                ReadActivity.openBook(bookList, getActivity());

            }
        }
    }

    /*
    * 网络请求
    */
    public void getData() {

        // Tagged with the fragment so onDestroyView can cancel it. FIRST_CACHE_THEN_REQUEST can
        // deliver a stored response through onCacheSuccess before the network result reaches
        // onSuccess.
        OkGo.get("http://api.example/api/r/getRBP")
                .tag(this)
                .params("position", "sj")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Loading state and the spinner are cleared before parsing, whatever the
                        // status, so a refresh always ends.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        LogUtils.i(tag, "s=" + s);
                        if (s != null) {
                            Gson gson = new Gson();
                            SjlunboBean bean = gson.fromJson(s, SjlunboBean.class);
                            // Only status 1 replaces the data. Both lists are cleared first, so
                            // banner entries from a previous response do not stay, even when data
                            // is null.
                            if (bean.getStatus() == 1) {
                                //开始解析
                                mlist.clear();
                                mImageList.clear();
                                if (bean.getData() != null) {
                                    mlist.addAll(bean.getData());
                                    for (int i = 0; i < mlist.size(); i++) {
                                        mImageList.add(mlist.get(i).getPic());
                                    }
                                }
                                // Fields are copied into the existing TuiJin instead of replacing
                                // it, keeping the adapter's reference valid.
                                if (bean.getSj() != null) {
                                    TuiJin.setTitle(bean.getSj().getTitle());
                                    TuiJin.setId(bean.getSj().getId());
                                }
                                // Only rows 1 and 2 are re-bound; the book cells are left as they
                                // are.
                                mAdapter.notifyItemChanged(1);
                                mAdapter.notifyItemChanged(2);
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // The first cached body goes through onSuccess with a null Response, which
                        // onSuccess does not read; later cache hits are skipped.
                        if (!isInitCache) {
                            onSuccess(s, call, null);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request also clears isLoading and the spinner, so the user can
                        // pull again.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(getActivity(), "网络有问题，请稍后重试！");
                    }
                });

    }
}
