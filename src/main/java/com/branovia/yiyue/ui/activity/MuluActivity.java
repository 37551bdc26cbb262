/*
 * Shows one book's chapter list in pages of 20, fetched from the server by book id, with
 * pull-to-refresh and load-more when scrolled to the end. mpage, isLoading and mlist are shared
 * between the refresh listener, the scroll listener, the request callbacks and onActivityResult:
 * page 1 replaces the list and later pages append to it. Tapping a paid, unbought chapter opens a
 * purchase screen or, with no logged-in user, LoginActivity; any other chapter removes a locally
 * stored copy of the book and opens that chapter for online reading. Results from those screens
 * either mark one chapter bought or reload from page 1.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.MuluBean;
import com.branovia.yiyue.db.BookCatalogue;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.ui.adapter.CatalogueAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.ui.widget.DividerItemDecoration;
import com.branovia.yiyue.utils.FileHelper;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class MuluActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CatalogueAdapter.OnItemClickListener {

    /**
     * Chapter entries, handed to the adapter by reference, so clearing or adding here followed by
     * a notify changes what is shown.
     */
    private List<MuluBean.DataBean> mlist;
    ArrayList<BookCatalogue> catalogueList = new ArrayList<>();

    private String tag = "MuluActivity";
    private String bookName;
    private String mbookpic;
    private int mShubenid;
    /**
     * One-based page number; raised before a load-more request and lowered again when that request
     * fails.
     */
    private int mpage = 1;
    /**
     * Last visible adapter position, refreshed on every scroll and compared with the item count
     * when scrolling stops.
     */
    private int lastVisibleItem;
    private int mpagesize = 20;
    /**
     * Row whose purchase screen is open, so the returned result can mark that row.
     */
    private int mpostion;
    private double myue;

    /**
     * Keeps refresh and load-more from starting a request while one is pending; both request
     * callbacks clear it.
     */
    private boolean isLoading = false;
    private int REQUESTCODE = 1000;
    /**
     * Compared with the resultCode, not the request code, in onActivityResult, so the purchase
     * screen must return this value as its result.
     */
    private int CHENGGONG = 10024;

    private LinearLayoutManager mLayoutManager;
    private CatalogueAdapter mAdapter;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_catalog2);
        ButterKnife.bind(this);
        // Book id used in every request and for the local lookup; 0 when the extra is absent.
        mShubenid = getIntent().getIntExtra("msbid", 0);
        bookName = getIntent().getStringExtra("bookname");
        mbookpic = getIntent().getStringExtra("bookpic");
        LogUtils.i(tag, "mShubenid=" + mShubenid);

        initview();
        // initview has already turned on the refresh spinner; both request callbacks turn it off.
        getMulu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(tag, "----");
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // Refresh always restarts at page 1, so the response replaces the whole list.
            mpage = 1;
            getMulu();
        }
    }

    private void initview() {
        setTitle(R.string.read_setting_directory);
        //初始化左边按钮返回
        showBackwardView(true, R.drawable.fanhui);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // Spinner end offset of 24dp converted to pixels, e.g. 48 px at density 2.0.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mSwipeLayout.setRefreshing(true);//显示加载进度条

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecyclerview.addItemDecoration(dividerItemDecoration);

        mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Triggers when scrolling stops with the last row visible, e.g. 20 items and
                // lastVisibleItem 19 give 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    mAdapter.notifyDataSetChanged();
                    if (!isLoading) {
                        isLoading = true;
                        // Page is advanced before the request; the failure paths in getMulu step
                        // it back.
                        mpage = mpage + 1;
                        getMulu();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mlist = new ArrayList<>();
        // The adapter receives mlist itself, so getMulu's changes appear after
        // notifyDataSetChanged.
        mAdapter = new CatalogueAdapter(this, catalogueList, mlist);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.wangluo_biaoshi:
            case R.id.wangluo_tv:
                // A chapter needs buying only when its price is above zero and it is not already
                // bought; free or bought chapters take the reading branch.
                if ((mlist.get(position).getPrice() > 0.0) && !mlist.get(position).isBuy()) {

                    if (MyApp.getInstance().getLoginUser() != null) {
                        Intent intent = new Intent(MuluActivity.this, GoumaixzActivity.class);
                        intent.putExtra("jiage", mlist.get(position).getPrice());
                        intent.putExtra("goimaiid", mlist.get(position).getId());
                        intent.putExtra("shubenid", mShubenid);
                        // Result comes back in onActivityResult; a CHENGGONG result marks the row
                        // stored just below.
                        startActivityForResult(intent, CHENGGONG);
                        mpostion = position;
                        LogUtils.i(tag, "jiage-=" + mlist.get(position).getPrice());

                    } else {
                        ToastUtils.showShort(MuluActivity.this, "该章节为付费章节，请先登陆再购买该篇付费小说");
                        Intent intent = new Intent(MuluActivity.this, LoginActivity.class);
                        // LoginActivity returns RESULT_OK on success, which makes onActivityResult
                        // reload from page 1.
                        startActivityForResult(intent, REQUESTCODE);
                    }
                } else {
                    //判断本地是否存在，存在则删除
                    List<BookList> booksList = DataSupport.where("shubenId==?", mShubenid + "").find(BookList.class);
                    if (booksList.size() > 0) {
                        String bookpath = booksList.get(0).getBookpath();
                        DataSupport.deleteAll(BookList.class, "bookpath = ?", bookpath);
                        FileHelper fileHelper = new FileHelper(MuluActivity.this);
                        fileHelper.deleteFile(bookpath);
                    }
                    //网络文件
                    ReadActivity.openInternetBook(mShubenid, bookName, mlist.get(position).getId(), mbookpic, MuluActivity.this);
                }
                break;
        }
    }

    /**
     * Requests one page of chapters for mShubenid with page and page_size; NO_CACHE makes every
     * call hit the server.
     */
    public void getMulu() {
        OkGo.get("http://reader.example/api/n/getChapterInfoByBookId")
                .params("sqid", mShubenid)
                .params("page", mpage)
                .params("page_size", mpagesize)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Flags are cleared first, so they are reset even if parsing the body
                        // below throws.
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        LogUtils.i(tag, "s=" + s);
                        if (s != null) {
                            Gson gson = new Gson();
                            MuluBean mb = gson.fromJson(s, MuluBean.class);
                            if (mb.getStatus() == 1) {

                                myue = mb.getBalance();
                                // Page 1 replaces the list, other pages append, e.g. a 20-item
                                // page 2 after page 1 gives 40 rows.
                                if (mpage == 1) {
                                    mlist.clear();

                                }
                                mlist.addAll(mb.getData());
                                mAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.showShort(MuluActivity.this, mb.getMsg());
                                // On a rejected load-more the page is stepped back so the next
                                // scroll asks for the same page again; page 1 never drops below 1.
                                if (mpage > 1) {
                                    mpage--;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // E.g. a failed page 3 sets mpage to 2, so the next load-more requests
                        // page 3 again.
                        if (mpage > 1) {
                            mpage--;
                        }
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);

                        ToastUtils.showShort(MuluActivity.this, "网络有问题，请稍后重试！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A purchase only flips that one chapter to bought and redraws its row, without a reload.
        if (CHENGGONG == resultCode) {
            mlist.get(mpostion).setBuy(true);

            mAdapter.notifyItemChanged(mpostion);

        } else if (resultCode == RESULT_OK) {
            // RESULT_OK, e.g. from LoginActivity, reloads the list from page 1.
            mpage = 1;
            getMulu();
        }
        LogUtils.i(tag, "resultCode=" + resultCode);
    }
}
