/*
 * Search screen that keeps a saved list of past queries and shows paged book results from a remote
 * source. A query from the search icon or the Enter key goes through addHistory. addHistory
 * records or refreshes the term in the History table, reloads the history list through
 * notifyAdapter, resets to page 1 and calls seachRequest. Tapping a history row starts the same
 * request without touching the table. seachRequest reads the shared fields bookName, page and
 * isNewLoad, so callers must set them first: isNewLoad true replaces the results, false appends a
 * further page asked for by the load-more listener.
 */
package com.branovia.yiyue.ui.activity;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.SeachBook;
import com.branovia.yiyue.db.History;
import com.branovia.yiyue.ui.adapter.SeachBookListAdapter;
import com.branovia.yiyue.ui.adapter.SearchItemAdapter;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class SearchActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{


    @Bind(R.id.edt_seach)
    EditText edtSeach;
    @Bind(R.id.rcl_history)
    RecyclerView rclHistory;
    @Bind(R.id.tv_clean)
    TextView tvClean;
    @Bind(R.id.rcl_booklist)
    RecyclerView rclBooklist;
    @Bind(R.id.swip_booklist)
    SwipeRefreshLayout swipBooklist;
    /**
     * Cap on saved history rows; addHistory deletes the last (oldest) entry of lateList when the
     * list already holds exactly this many before inserting a new term.
     */
    private final int MAX_ITEM=10;
    /**
     * In-memory copy of the history table ordered newest first; sAdapter holds this same list, so
     * notifyAdapter clears and refills it in place rather than replacing it.
     */
    private List<History>lateList= new ArrayList<History>();
    private SearchItemAdapter sAdapter;
    private String tag ="SearchActivity";
    private List<SeachBook.DataBean> bookList;
    private SeachBookListAdapter bookListAdapter;
    /**
     * 1-based page number sent with each request; set to 1 for a new query, raised by one for
     * load-more, and lowered again when such a load fails.
     */
    private int page=1;
    private String bookName;
    /**
     * Rows asked for per page; a reply with fewer rows than this marks the end of results.
     */
    private int pageSize=10;
    private View error_view;
    /**
     * True when the current request starts a fresh result list, false for a following page; the
     * callbacks use it to choose between replacing and appending.
     */
    private boolean isNewLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        changeStatusBar();
        // initView must run before initData, because notifyAdapter uses sAdapter and tvClean setup
        // that initView performs.
        initView();
        initData();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                bookName = edtSeach.getText().toString().trim();
                // addHistory also starts the search, so nothing more is needed here.
                addHistory(bookName);

                break;
            case R.id.tv_clean:
                // Removes every saved query; notifyAdapter then reloads the now empty list and
                // makes the clean label unclickable.
                DataSupport.deleteAll(History.class);
                notifyAdapter();
                break;
        }
    }

    /**
     * Hides the keyboard, swaps the history list for the results list, and requests one page of
     * results for bookName using the current page and isNewLoad.
     */
    private void seachRequest(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//输入法回收
        swipBooklist.setRefreshing(true);
        rclHistory.setVisibility(View.GONE);
        swipBooklist.setVisibility(View.VISIBLE);
        rclBooklist.setVisibility(View.VISIBLE);

        // REQUEST_FAILED_READ_CACHE falls back to a cached reply when the network call fails; that
        // reply arrives through onCacheSuccess.
        OkGo.get("http://api.example/api/n/getBookSource")
                .tag(this)
                .params("title",bookName)
                .params("page",page)
                .params("page_size",pageSize)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SeachBook seachBook = JSONUtil.fromJson(s,SeachBook.class);
                        // Status 1 means success; any other status goes down the same path as a
                        // network error.
                        if(seachBook.status ==1){
                            if(isNewLoad){
                                bookListAdapter.setNewData(seachBook.data);
                                // For a first page, load-more is turned off when the rows do not
                                // fill the screen, so the footer does not fire at once.
                                bookListAdapter.disableLoadMoreIfNotFullPage();
                                if(seachBook.data.size()==0){
                                    bookListAdapter.setEmptyView(R.layout.empty_view,rclBooklist);
                                }
                            }else{
                                bookListAdapter.addData(seachBook.data);
                                // A page shorter than pageSize is the last: with pageSize 10, a
                                // reply of 7 rows ends paging, while 10 rows leaves it open for
                                // onLoadMoreRequested.
                                if(seachBook.data.size()<pageSize){
                                    bookListAdapter.loadMoreEnd();
                                }else{
                                    bookListAdapter.loadMoreComplete();
                                }
                            }
                        }else{
                            onError(call, response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed follow-up page rolls page back so the next load-more asks for
                        // the same number again: page 3 fails, page becomes 2, and the next scroll
                        // requests 3.
                        if(!isNewLoad){
                            page--;
                            bookListAdapter.loadMoreFail();
                        }
                        // The error view's retry button calls seachRequest again with the same
                        // bookName, page and isNewLoad.
                        bookListAdapter.setEmptyView(error_view);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // Cached text goes through onSuccess with a null response, so it is parsed
                        // and shown like a live reply.
                        onSuccess(s,call,null);
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Runs after success or error: stops the spinner and disables
                        // pull-to-refresh, so the swipe layout serves only as a progress
                        // indicator.
                        swipBooklist.setRefreshing(false);
                        swipBooklist.setEnabled(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so their callbacks do not update views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    private void initData() {
            notifyAdapter();
    }

    private void initView() {
        rclHistory.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.VERTICAL, false));
        sAdapter = new SearchItemAdapter(R.layout.item_search, lateList);
        rclHistory.setAdapter(sAdapter);
        sAdapter.setOnItemClickListener(this);
        //设置搜索按键
        edtSeach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key down only, so one Enter press starts one search; returning false
                // lets the EditText still handle the key.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){ //判断Enter按键，软件盘和小键盘敲击都可以
                    bookName = edtSeach.getText().toString().trim();
                    addHistory(bookName);
                    return false;
                }
                return false;
            }
        });
        //列表控件以及相关配置
        swipBooklist.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        rclBooklist.setLayoutManager(new LinearLayoutManager(this));
        bookList = new ArrayList<SeachBook.DataBean>();
        bookListAdapter = new SeachBookListAdapter(R.layout.item_seach_book,bookList);

        // Makes this activity's onLoadMoreRequested the handler called when the list end is
        // reached.
        bookListAdapter.setOnLoadMoreListener(this,rclBooklist);
        bookListAdapter.disableLoadMoreIfNotFullPage();
        bookListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        rclBooklist.setAdapter(bookListAdapter);

        //当没有数据时的界面
        error_view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rclBooklist.getParent(), false);
        Button btn_find_again = (Button) error_view.findViewById(R.id.btn_find_again);
        btn_find_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seachRequest();
            }
        });

        bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               SeachBook.DataBean seachBook = (SeachBook.DataBean) adapter.getData().get(position);
                // Opens the detail screen for the tapped book by its id.
                XiangqingActivity.XiangqingBook(seachBook.id,SearchActivity.this);
            }
        });
    }



    /**
     * 透明状态栏
     */
    private void changeStatusBar() {
        // The translucent-status flag needs API 19; below that only the tint is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.zhuti);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit, leaving the other window flags as they
        // are.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 将历史记录添加到数据库
     */
    private void addHistory(String inputText){
        // Callers trim the text, so a blank query only shows a toast; no history is written and no
        // request starts.
        if(inputText.isEmpty()) {
            ToastUtils.showShort(this,"请输入内容进行搜索");
        }else{
            // A row with the same text only gets its time refreshed, which moves it to the top
            // under the time-descending order, so duplicate terms are not stored.
            List<History> selectList = DataSupport.where("content = ?", inputText).find(History.class);
            if (selectList.size() > 0) {
                ContentValues values = new ContentValues();
                values.put("time", String.valueOf(new Date().getTime()));
                DataSupport.update(History.class, values, selectList.get(0).getId());
            } else {
                // lateList is newest first, so its last element is the oldest; deleting it before
                // the insert keeps the table at MAX_ITEM rows (10 rows, delete 1, add 1, still
                // 10).
                if(lateList!=null&&lateList.size()==MAX_ITEM){
                    DataSupport.delete(History.class, lateList.get(lateList.size()-1).getId());
                }
                History history = new History();
                history.setContent(inputText);
                history.setTime(String.valueOf(new Date().getTime()));
                history.save();
            }
            notifyAdapter();
            // A new query starts from page 1 and replaces rather than appends results.
            page = 1;
            isNewLoad = true;
            seachRequest();
        }

    }


    /**
     * 重新设置Adapter数据
     */
    private void notifyAdapter() {
        // Reads only the content column, newest first by the stored millisecond time.
        List<History> historyList = DataSupport.select("content").order("time desc").find(History.class);
        lateList.clear();
        lateList.addAll(historyList);
        // The clean label is clickable only while there is history to clear.
        if(lateList.size()>0){
            tvClean.setText("清空搜索历史");
            tvClean.setClickable(true);
        }else{
            tvClean.setText("暂无搜索历史");
            tvClean.setClickable(false);
        }
        sAdapter.notifyDataSetChanged();
    }

    /**
     * 点击历史记录重新搜索
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Re-runs a saved query as a fresh search; unlike addHistory it does not refresh the row's
        // time, so the history order stays as it was.
        page =1;
        isNewLoad =true;
        bookName= lateList.get(position).getContent();
        seachRequest();
        LogUtils.e(tag,"lateList.get(position) ="+lateList.get(position).getContent());
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page in append mode; onError lowers page again if it fails.
        page=page+1;
        isNewLoad=false;
        seachRequest();
    }
}
