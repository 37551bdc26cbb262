/*
 * Shows one novel's detail screen, identified by the integer book id in the launching intent.
 * huoquoshuju fetches the book header, related novels and a page of comments, fills lists the
 * adapter already holds, and records a browsing-history row. Scrolling to the bottom loads further
 * comment pages, and pull-to-refresh starts again from page 1. The isLoading flag is shared by
 * both paths and by the cache callback, so only one load is in flight at a time. Bottom-bar taps
 * add the book to the shelf, open the reader, open related screens or show a share board.
 */
package com.branovia.yiyue.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.IsShow;
import com.branovia.yiyue.bean.ShujiXq;
import com.branovia.yiyue.bean.Xqjianjie;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.db.LiuLangList;
import com.branovia.yiyue.ui.adapter.ShuXiangQingAdapter;
import com.branovia.yiyue.utils.FileHelper;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

/**
 * 小说详情
 */
public class XiangqingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ShuXiangQingAdapter.OnItemClickListener {
    /**
     * Intent extra key for the book id; both launch paths in this class write it, and initview
     * reads it.
     */
    private static final String SBID_BOOK="bookid";
    private static final String EXTRA_BOOK="bookList";
    /**
     * Used both as the log tag and as the request tag that onDestroy cancels.
     */
    private String tag=XiangqingActivity.class.getSimpleName();
    @Bind(R.id.frame_1)
    RelativeLayout frame1;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.Ll_couwu)
    LinearLayout LlCouwu;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.line_bottom)
    LinearLayout lineBottom;
    @Bind(R.id.tv_yuedu)
    TextView tvYuedu;
    @Bind(R.id.iv_shujia)
    ImageView ivShujia;
    @Bind(R.id.rl_pinglun)
    RelativeLayout rlPinglun;
    @Bind(R.id.rl_chongzhi)
    RelativeLayout rlChongzhi;
    @Bind(R.id.rl_xiazai)
    RelativeLayout rlXiazai;
    @Bind(R.id.rl_shujia)
    RelativeLayout rlShujia;
    /**
     * Set before any fetch starts and cleared in the callbacks; scroll-to-load and refresh do
     * nothing while it is true.
     */
    private boolean isLoading = false;
    /**
     * One-based comment page number. It is stepped back when a later page fails, so the next
     * scroll asks for the same page again.
     */
    private int mpage = 1;
    private int mpagesize = 10;
    private int lastVisibleItem;
    /**
     * Set when a page returns fewer than mpagesize comments; it stops further load-more requests.
     */
    private boolean isjiazaiwan;
    private boolean isjiarushujia;  //是否书架中已存在
    private SystemBarTintManager tintManager;
    private LinearLayoutManager mLayoutManager;
    private ShuXiangQingAdapter mAdapter;
    /**
     * Read from the intent with a default of 0 when the extra is absent.
     */
    private int mShubenid;
    private List<ShujiXq.DataBean.NovelTypeBean.NovelsBean> bjList;
    private List<ShujiXq.DataBean.CommentsBean> mlist;
    private Xqjianjie Toplist;
    private BookList bookList;
    private int zanwei=4; //评论列表之前的条目数
    /**
     * Makes sure only the first cached response is shown for the life of this activity.
     */
    private boolean isInitCache = false;
    private String bookName;
    private IsShow isShow;
    private ShareAction shareAction;
    private UMShareListener umShareListener;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // Sets or clears only the translucent-status bit and leaves every other window flag as it
        // was.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag only exists from KitKat on, so older devices keep an opaque bar and rely on the
        // tint manager alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.zhuti);
        setContentView(R.layout.activity_shubenxq);
        ButterKnife.bind(this);
        initview();
        // Must run after initview, because the callbacks write into the lists and adapter that
        // initview creates.
        huoquoshuju();
        initShareUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the shelf icon and isjiarushujia stay in step
        // with shelf changes made elsewhere.
        List<BookList> booksList = DataSupport.where("shubenId==?", "" + mShubenid).find(BookList.class);
        if (booksList.size() > 0) {
            ivShujia.setImageResource(R.drawable.yizaishujia);
            isjiarushujia = true;
        } else {
            ivShujia.setImageResource(R.drawable.jiashujia);
            isjiarushujia = false;
        }
    }


    private void initview() {
        mShubenid = this.getIntent().getIntExtra(SBID_BOOK, 0);
        LogUtils.i(tag, "mShubenid=" + mShubenid+"bookname="+bookName);
        isShow = new IsShow();
        isShow.setShow(false);
        // The bar and list stay hidden until a response longer than two characters arrives; until
        // then only the refresh spinner shows.
        lineBottom.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Shows the spinner at once, because onCreate starts the first fetch right after this
        // method.
        mSwipeLayout.setRefreshing(true);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.y13);
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);  //取消动画
        //实例化自定义的ItemDecoration
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(spacingInPixels);
        mRecyclerview.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mlist = new ArrayList<>();
        Toplist = new Xqjianjie();
        bjList = new ArrayList<>();
        // The adapter keeps these same objects. huoquoshuju must change them in place and never
        // reassign them, or the list would stop updating.
        mAdapter = new ShuXiangQingAdapter(Toplist, bjList, mlist, isShow, XiangqingActivity.this);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //recyclerview滑动监听
        mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the final adapter row visible
                // and pages remain. For example, with 14 rows, lastVisibleItem 13 plus 1 equals
                // the count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isjiazaiwan) {
                    if (!isLoading) {
                        isLoading = true;
                        mpage = mpage + 1;
                        huoquoshuju();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Caches the last visible position for the idle check above, which has no layout
                // pass of its own.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void liulanjilu() {
        // Deletes any earlier row for this book name before saving, so history holds one entry per
        // name with the newest time.
        List<LiuLangList> liuLangList = DataSupport.where("bookName=?",bookName).find(LiuLangList.class);
        if(!liuLangList.isEmpty()){
            DataSupport.deleteAll(LiuLangList.class,"bookName = ? ",bookName);
        }
        LiuLangList liulan=new LiuLangList();
        // Any exception from formatting or saving is caught here, so a history write never
        // interrupts the detail screen.
        try {
            SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time=sf.format(new Date());
            liulan.setTime(time);
            liulan.setBookName(bookName);
            liulan.setShubenId(mShubenid);
            liulan.save();
        } catch (SQLException e) {
        } catch (Exception e) {
        }
    }
    /*
      跳转到书的详情页
   */
    public static boolean XiangqingBook(int shubenid, Activity context) {
        Intent intent = new Intent(context,XiangqingActivity.class);
        intent.putExtra(SBID_BOOK, shubenid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onFLTwoItemClick(int position) {
        Intent intent =new Intent(XiangqingActivity.this,XiangqingActivity.class);
        // Opens another detail screen for the related novel at this position, without CLEAR_TOP,
        // so it stacks on top of the current one.
        intent.putExtra(SBID_BOOK, bjList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view , int position) {
        switch (view.getId()){
            case R.id.tv_jianjie:
                // isShow is the same object the adapter holds. Flipping it and redrawing only row
                // 1 expands or collapses the summary without rebuilding the list.
                if(isShow.isShow()){
                    isShow.setShow(false);
                }else {
                    isShow.setShow(true);
                }
                mAdapter.notifyItemChanged(1);
                break;
            case R.id.tv_pl:
                Intent pinglunIntent = new Intent(this, PinLunActivity.class);
                pinglunIntent.putExtra("novelId",mShubenid);
                startActivity(pinglunIntent);
                break;
            case R.id.tv_chakanmulu:
                final Intent intent = new Intent(this, MuluActivity.class);
                // Cover and name come from the last loaded page-1 response, so they are empty
                // before the first load succeeds.
                intent.putExtra("bookpic", Toplist.getCover());
                intent.putExtra("bookname", bookName);
                intent.putExtra("msbid", mShubenid);
                startActivity(intent);
                break;
        }
    }
    @OnClick({R.id.rl_xiazai,R.id.iv_left,R.id.iv_right,R.id.tv_yuedu,R.id.rl_shujia,R.id.rl_pinglun,R.id.rl_chongzhi})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showShareBoard();
                break;
            case R.id.rl_xiazai:
                DownloadActivity.startActivity(this,mShubenid);
                break;
            case R.id.rl_pinglun:
                Intent pinglunIntent = new Intent(this, PinLunActivity.class);
                pinglunIntent.putExtra("novelId",mShubenid);
                startActivity(pinglunIntent);
                break;
            case R.id.rl_chongzhi:
                // Tipping requires a logged-in user; otherwise a toast is shown and the login
                // screen opens instead.
                if(MyApp.getInstance().getLoginUser()==null){
                    ToastUtils.showShort(this,"请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    Intent intent = new Intent(this, DashangActivity.class);
                    intent.putExtra("Shubenid",mShubenid);
                    startActivity(intent);
                }
                break;
            case R.id.rl_shujia:
                if(!isjiarushujia){
                    // The flag and icon are set before saving, so a second tap shows the
                    // already-on-shelf toast instead of adding a duplicate row.
                    isjiarushujia = true;
                    ivShujia.setImageResource(R.drawable.yizaishujia);
                    FileHelper fileHelper = new FileHelper(XiangqingActivity.this);
                    String fileName = toFileName(bookName) + ".txt";
                    // Creates an empty text file under external storage named after the book, and
                    // the shelf entry points at that file's path.
                    fileHelper.saveToSDCard(fileName, "", "");
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    bookList = new BookList();
                    // A new shelf entry starts at offset 0 and chapter 0 with UTF-8 text.
                    bookList.setBegin(0);
                    bookList.setCharset("UTF-8");
                    bookList.setBookname(bookName);
                    bookList.setBookpath(file.getPath());
                    bookList.setShubenId(mShubenid);
                    bookList.setZhangJid(0);
                    bookList.setPic(Toplist.getCover());
                    List<BookList> list = new ArrayList<BookList>();
                    list.add(bookList);
                    DataSupport.saveAll(list);
                    ToastUtils.showShort(XiangqingActivity.this,"已加入书架");
                }else {
                    ToastUtils.showShort(XiangqingActivity.this,"已在书架中！");
                }
                break;
            case R.id.tv_yuedu:
                // Reports the read through tongji first, then opens the reader at the chapter id
                // held in Toplist.
                tongji();
                ReadActivity.openInternetBook(mShubenid,bookName,Toplist.getChapterId(),Toplist.getCover(),this);
                break;
            default:
                break;
        }
    }

    private static String toFileName(String name) {
        // String.valueOf turns a null name into the text null. Both slash kinds become
        // underscores, so A/B\C becomes A_B_C and the file stays in a single directory.
        return String.valueOf(name).replace('/', '_').replace('\\', '_');
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives while another load is running is ignored, and the page is not
        // reset.
        if (!isLoading) {
            isLoading = true;
            mpage = 1;
            huoquoshuju();
        }
    }
    /*
        分享
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so that platforms returning through an activity
        // result can finish their share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private void initShareUI() {
        // All four callbacks are empty, so a share's outcome is not shown in this screen.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener);
    }

    private void showShareBoard() {
        // The shared link carries the book id, and the title and description come from the loaded
        // header data.
        String url = "http://share.example/yyxsfx/?"+mShubenid;
        UMWeb web = new UMWeb(url);
        web.setTitle("我正在读易阅小说的好书《"+Toplist.getTitle()+"》,超给力~");//标题
        web.setDescription(Toplist.getSummary());
        UMImage image;
        //图像分享处理
        if (TextUtils.isEmpty(Toplist.getCover())) {
            image = new UMImage(this, R.drawable.book_cover_normal);
        } else {
            LogUtils.e(tag, "Toplist.getCover()= " + Toplist.getCover());
            image = new UMImage(this, Toplist.getCover());
            image.compressStyle = UMImage.CompressStyle.SCALE;
        }
        web.setThumb(image);  //缩略图
        shareAction.withMedia(web);
        // Hides the board's title, page indicator and cancel button, leaving only the platform
        // icons.
        ShareBoardConfig config =new ShareBoardConfig();
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
        shareAction.open(config);
        LogUtils.e(tag, "showShareBoard");
    }

    public void huoquoshuju() {
        LogUtils.i(tag, "mpage=" + mpage);
        OkGo.get("http://api.example/api/n/getNovelBySqid")   // 请求方式和请求url
                .params("id", mShubenid)   // 请求参数
                .tag(tag)        // 请求的 tag, 主要用于取消对应的请求
                .params("p", mpage)
                .params("ps", mpagesize)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        // A body of two characters or fewer is treated as no data, and the
                        // fallback layout LlCouwu is shown.
                        if (s.length() > 2) {
                            lineBottom.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            ShujiXq bean = gson.fromJson(s, ShujiXq.class);
                            if (bean.getStatus() == 1) {
                                // Page 1 replaces everything: header fields, related novels,
                                // comments and bookName. Later pages only append comments.
                                if (mpage == 1) {
                                    mlist.clear();
                                    bjList.clear();
                                    Toplist.setChapterId(bean.getData().getNovel().getChapterId());
                                    Toplist.setAuthor(bean.getData().getNovel().getAuthor());
                                    Toplist.setCover(bean.getData().getNovel().getCover());
                                    Toplist.setTitle(bean.getData().getNovel().getTitle());
                                    Toplist.setName(bean.getData().getNovelType().getName());
                                    Toplist.setCount(bean.getData().getCount());
                                    Toplist.setSummary(bean.getData().getNovel().getSummary());
                                    Toplist.setGrade(bean.getData().getNovel().getGrade());
                                    Toplist.setWordCount(String.valueOf(bean.getData().getNovel().getWordCount()));
                                    Toplist.setIsFull(bean.getData().getNovel().getIsFull());
                                    Toplist.setRed(bean.getData().getNovel().getRed());
                                    Toplist.setCollectionCount(bean.getData().getNovel().getCollectionCount());
                                    bjList.addAll(bean.getData().getNovelType().getNovels());
                                    mlist.addAll(bean.getData().getComments());
                                    bookName= bean.getData().getNovel().getTitle();
                                } else {
                                    mlist.addAll(bean.getData().getComments());
                                }
                                if (mpage == 1) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (bean.getData().getComments().size() > 0) {
                                        // The insert range starts after the rows that come before
                                        // the comments. For example, page 2 returning 10 comments
                                        // with mlist at 20 gives a start of 20 minus 10 plus 4,
                                        // which is 14, and a count of 10.
                                        mAdapter.notifyItemRangeInserted(mlist.size() - bean.getData().getComments().size()+zanwei, bean.getData().getComments().size());
                                    }
                                }
                                // A short page marks the end. For example, 7 comments with a page
                                // size of 10 sets isjiazaiwan and stops load-more.
                                if (bean.getData().getComments().size() < mpagesize) {
                                    isjiazaiwan = true;
                                } else {
                                    isjiazaiwan = false;
                                }
                                // Runs after every status-1 response, so bookName is already set
                                // from page 1 when the history row is written.
                                liulanjilu();

                            } else {
                                // A status other than 1 on a later page undoes the page step, so
                                // the next scroll asks for the same page again.
                                if (mpage > 1) {
                                    mpage = mpage - 1;
                                }
                            }
                        } else {
                            LlCouwu.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // The cached body is rendered once through onSuccess. isLoading is then
                        // set back to true because onSuccess cleared it while the network request
                        // is still pending.
                        if (!isInitCache) {
                            onSuccess(s, call, null);
                            isInitCache = true;
                            isLoading = true; //网络请求仍在进行
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Rolls the page back and clears the loading state, so scrolling or
                        // refreshing can retry after the error toast.
                        if (mpage > 1) {
                            mpage = mpage - 1;
                        }
                        isLoading = false;
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(XiangqingActivity.this, "网络有问题，请稍后重试！");
                    }
                });
    }

    public void tongji() {
        LogUtils.i(tag, "s444444");
        // Sends the book id and only logs the server reply; nothing on screen depends on it.
        OkGo.get("http://api.example/api/n/upSC")   // 请求方式和请求url
                .params("sqid", mShubenid)   // 请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i(tag, "s=" + s);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any detail requests still in flight, so their callbacks do not touch views after
        // the activity is gone.
        OkGo.getInstance().cancelTag(tag);
        UMShareAPI.get(this).release();
    }

    /**
     * RecyclerView间距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Rows 0 and 1 get no top gap, and every later row gets space pixels above it.
            if (parent.getChildLayoutPosition(view) > 1) {
                outRect.top = space;
            }
        }
    }
}
