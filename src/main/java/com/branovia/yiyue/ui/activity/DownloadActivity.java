/*
 * Lets the user pick chapters of one book, prices the selection, charges coins when it is needed,
 * and downloads the chosen chapter files. initData fetches the chapter list and the balance, and
 * generateData turns them into two-level list items, marking chapters already downloaded by
 * looking them up in the local DownHistory table. The adapter calls countPrice whenever the
 * selection changes, which rebuilds cids, downUrlList, mprice and isFree. The download button then
 * starts downloads directly, pays and then downloads, or opens the recharge or login screen. Each
 * finished chapter is saved to DownHistory, and onAllTaskEnd reports completion once every queued
 * task has finished.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;
import com.lzy.okserver.task.ExecutorWithListener;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.DownListInfo;
import com.branovia.yiyue.bean.Level0Item;
import com.branovia.yiyue.bean.Level1Item;
import com.branovia.yiyue.db.DownHistory;
import com.branovia.yiyue.ui.adapter.DownListAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.DataUtils;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.RSAUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 下载 activity
 */

public class DownloadActivity extends BaseActivity implements DownListAdapter.OnSelectClickListener, ExecutorWithListener.OnAllTaskEndListener {
    private String TAG = DownloadActivity.class.getSimpleName();
    /**
     * Intent extra key written by startActivity and read back by initData.
     */
    private static String BOOKID = "bookId";
    private int bookId;
    private boolean isSelectAll;
    @Bind(R.id.rcl_down)
    RecyclerView rclDown;
    @Bind(R.id.tv_chapter)
    TextView tvChapter;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_gold)
    TextView tvGold;
    @Bind(R.id.btn_down)
    Button btnDown;
    @Bind(R.id.swip_down)
    SwipeRefreshLayout swipDown;
    private ArrayList<MultiItemEntity> mList;
    private DownListAdapter adapter;
    /**
     * Price of the selected chapters that are neither downloaded nor bought, rounded to two
     * decimals by countPrice.
     */
    private double mprice = 0.0;
    private boolean isLogin = false;
    private double balance;
    /**
     * Chapters for the next download batch; countPrice rebuilds this list from the selection and
     * startDownloadTask reads it.
     */
    private List<Level1Item> downUrlList;
    /**
     * Ids of the same chapters; they are joined into the purchase payload and passed to the
     * adapter to mark them bought.
     */
    private List<Integer> cids;
    /**
     * Task keys already restarted once after an error; it is cleared at the start of each batch.
     */
    private List<String> retried = new ArrayList<>();
    /**
     * Chapters finished in the current run; it is kept across batches until onAllTaskEnd resets
     * it, so the shown total adds it to the new batch size.
     */
    int num = 0;
    /**
     * Set by countPrice to true when at least one chapter is selected and the total price is zero.
     */
    private boolean isFree;
    @Bind(R.id.tv_down_num)
    TextView tvDownNum;
    @Bind(R.id.tv_down_count)
    TextView tvDownCount;
    @Bind(R.id.rl_down)
    RelativeLayout rlDown;
    /**
     * 下载管理类
     */
    private DownloadManager downloadManager;
    /**
     * 所有下载任务
     */
    private List<DownloadInfo> allTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Binding must come before initView, which uses the bound views. initData relies on the
        // adapter and the lists that initView creates.
        ButterKnife.bind(this);
        initView();
        initData();
        initDownService();
    }


    private void initData() {
        // If the extra is missing, bookId is 0 and 0 is sent as nid.
        bookId = getIntent().getIntExtra(BOOKID, 0);
        // isLogin decides later, in countPrice and onClick, whether paid chapters lead to a
        // purchase or to the login screen.
        if (MyApp.getInstance().getLoginUser() != null) {
            isLogin = true;
        } else {
            isLogin = false;
            tvGold.setText("未登录");
            tvGold.setTextColor(getResources().getColor(R.color.black_title));
        }
        // The spinner stays until generateData stops it.
        swipDown.setRefreshing(true);
        // Tagging with this lets onDestroy cancel the request through cancelTag.
        OkGo.get("http://books.example/api/nc/gcbn")
                .tag(this)
                .params("nid", bookId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DownListInfo downListInfo = JSONUtil.fromJson(s, DownListInfo.class);
                        // Only status 1 fills the balance and the list; any other status shows the
                        // network error toast.
                        if (downListInfo.status == 1) {
                            balance =  downListInfo.data.balance;
                            tvGold.setText(""+balance);
                            generateData(downListInfo.data.chapter);
                        } else {
                            ToastUtils.showShort(DownloadActivity.this, "网络故障,请稍后重试");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(DownloadActivity.this, "网络故障,请稍后重试");
                    }
                });
    }

    /**
     * 启动下载页面
     *
     * @param context
     */
    public static void startActivity(Context context, int bookId) {
        context.startActivity(new Intent(context, DownloadActivity.class).putExtra(BOOKID, bookId));
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        setTitle("下载书籍");
        showBackwardView(true, R.drawable.left_back);
        showForwardView(R.string.select_all, true);
        btnDown.setText("请选择下载章节");
        ((SimpleItemAnimator) rclDown.getItemAnimator()).setSupportsChangeAnimations(false);
        rclDown.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mList = new ArrayList<>();
        adapter = new DownListAdapter(mList);
        rclDown.setAdapter(adapter);
        adapter.setSelectClickListener(this);
        swipDown.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // These lists are created here, before any data arrives, so countPrice can clear them at
        // any time.
        cids = new ArrayList<>();
        downUrlList = new ArrayList<>();
    }

    /**
     * Builds one Level0Item per group with a Level1Item for each chapter. For example, in a group
     * of three chapters that all have history rows, downNum reaches 3 on the last chapter and the
     * group is marked downloaded. With only two such chapters, the group flag is left unset.
     */
    private void generateData(List<DownListInfo.DataBean.ChapterBean> chapter) {
        mList.clear();
        for (DownListInfo.DataBean.ChapterBean chapterBean : chapter) {
            Level0Item lv0 = new Level0Item(chapterBean.name);

            int downNum = 0;
            for (DownListInfo.DataBean.ChapterBean.ContentBean contentBean : chapterBean.content) {
                Level1Item lv1 = new Level1Item(contentBean.id, contentBean.chapterName, contentBean.price, contentBean.buy, contentBean.url);
                lv0.addSubItem(lv1);
                //查询数据库 查看下载状态
                int result = DataSupport.where("bookId = ? and chapterId = ?", String.valueOf(bookId), String.valueOf(contentBean.id)).count(DownHistory.class);
                if (result > 0) {
                    downNum++;
                    lv1.isDown = true;
                } else {
                    lv1.isDown = false;
                }
                // The check runs inside the loop, so it can only match on the last chapter, once
                // every earlier chapter has also matched.
                if (downNum == chapterBean.content.size()) {
                    lv0.isDown = true;
                }
            }
            mList.add(lv0);
        }
        adapter.setNewData(mList);
        swipDown.setRefreshing(false);
        // Pull-to-refresh is turned off after the first load; later reloads come only from
        // onActivityResult calling initData.
        swipDown.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // The manager comes from a static accessor, so this activity is unregistered to stop
        // end-of-task callbacks once it is destroyed.
        downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(this);
    }

    @Override
    protected void onForward() {
        super.onForward();
        // Toggling does nothing until the list has loaded; each tap flips the select-all state and
        // switches the label between select all and cancel.
        if ((mList.size() > 0)) {
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                showForwardView(R.string.cancel, true);
                adapter.selectAll(true);
            } else {
                showForwardView(R.string.select_all, true);
                adapter.selectAll(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_down)
    public void onClick() {

        // isFree and mprice come from the latest countPrice call, which runs on every selection
        // change.
        if (isFree) {//免费章节
            startDownloadTask();
            // Marking cids bought and then recounting keeps those chapters from being priced
            // again.
            adapter.updataBuyInfo(cids);
            adapter.notifyDataSetChanged();
            countPrice();
        } else {
            if (isLogin) {
                //付费
                if (mprice > balance) {//需要充值
                    // The request codes are not checked; any RESULT_OK reloads the data.
                    startActivityForResult(new Intent(this,PayCenterActivity.class),0);
                }else {
                    payGold();
                }

            } else {
                //需要登录
                startActivityForResult(new Intent(this,LoginActivity.class),1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG,"requestCode ="+requestCode+"  resultCode="+resultCode);
        // After recharging or logging in, the chapter list and balance are fetched again, so
        // isLogin and the prices are refreshed.
        if (resultCode == RESULT_OK) {//更新个人信息
            initData();
        }
    }

    /**
     * 消费金币
     */
    private void payGold() {

        // Joins ids with dashes; for example, cids [12, 15] gives "12-15-", and the substring
        // below drops the trailing dash to give "12-15".
        String cidNum = "";
        for (Integer i : cids) {
            cidNum = cidNum + i + "-";
        }
        // The payload packs the price, a purchase description, the book id and the chapter ids
        // into one string, which is encrypted with the embedded public key and then URL-encoded.
        final String pass = RSAUtils.encryptByPublicKey("p:" + mprice + ",bpd:购买了小说章节,nid:" + bookId + ",cids:" + cidNum.substring(0, cidNum.length() - 1), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC93R6cHYlC//Zb9vQ1X7AqVZgt/fO6+TjAkj+DXl20EFHCp3+wRWRRuME+Ql/3S7reGXU6TuocPOCL+W3T24sCAN4qWIJgwH1M37lM8O68btZKMRIujXeDUsENk8AoDhnV/msUHBZ08eZZtfv4k33bbNyCCL6XWIHDaWq7sITaywIDAQAB");
        final String data = DataUtils.toURLEncoded(pass);
        OkGo.post("http://books.example/api/p/pc")
                .params("data", data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // If the body is not JSON or has no status, status stays -1 and the
                        // purchase-failed toast is shown.
                        int status = -1;
                        try {
                            JSONObject jsonObj = new JSONObject(s);
                            status = jsonObj.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (status == 1) {
                            // The new balance is rounded for display; for example, 10.5 minus 3.2
                            // formats as "7.30", parses to 7.3 and is shown as "7.3".
                            double mBalance = balance - mprice;
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            mBalance = Double.parseDouble(decimalFormat.format(mBalance));
                            tvGold.setText("" + mBalance);
                            // Downloading and marking chapters bought must happen before
                            // countPrice, because countPrice clears downUrlList and cids, which
                            // those two calls read.
                            startDownloadTask();
                            adapter.updataBuyInfo(cids);
                            adapter.notifyDataSetChanged();
                            countPrice();
                            LogUtils.e(TAG, "baseBean.status");
                        }else {
                            ToastUtils.showShort(DownloadActivity.this,"购买失败，请重试");
                        }
                    }

                });
    }

    /**
     * 初始化下载服务
     */
    private void initDownService() {
        // 获取下载管理类
        downloadManager = DownloadService.getDownloadManager();
        // Files go into a download folder inside the app's private files directory, which is
        // created if it is missing.
        String targetFolder = MyApp.getContext().getFilesDir().getAbsolutePath() + File.separator + "download" + File.separator;
        if (!new File(targetFolder).exists()) {
            new File(targetFolder).mkdirs();
        }
        LogUtils.e(TAG, "targetFolder   =" + targetFolder);
        downloadManager.setTargetFolder(targetFolder);
        // A core pool size of 1 makes the chapters download one at a time.
        downloadManager.getThreadPool().setCorePoolSize(1);
        downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(this);
    }

    private void startDownloadTask() {
        LogUtils.i(TAG, "startDownloadTask()");
        retried.clear();
        // For example, with 3 chapters already finished in this run and 5 new ones, the counter
        // shows "3" with the total "/8".
        int downCount = downUrlList.size() + num;
        tvDownCount.setText("/" + downCount);
        tvDownNum.setText("" + num);
        rlDown.setVisibility(View.VISIBLE);
        tvDownCount.setVisibility(View.VISIBLE);
        for (final Level1Item level1Item : downUrlList) {
            // The chapter URL serves as the task key, which onError uses to restart or remove the
            // task.
            GetRequest getRequest = OkGo.get(level1Item.url);
            downloadManager.addTask(level1Item.url, getRequest, new DownloadListener() {
                @Override
                public void onProgress(DownloadInfo downloadInfo) {
                }

                @Override
                public void onFinish(DownloadInfo downloadInfo) {
                    num = num + 1;
                    tvDownNum.setText(num + "");

                    DownHistory downHistory = new DownHistory();
                    downHistory.setBookId(bookId);
                    downHistory.setChapterId(level1Item.id);
                    downHistory.setChapterName(level1Item.title);
                    downHistory.setBookpath(downloadInfo.getTargetPath());
                    // Saving this row is what makes generateData mark the chapter downloaded on
                    // the next load.
                    downHistory.save();

                    // The adapter marks this chapter downloaded, so countPrice stops counting it.
                    adapter.downCallback(level1Item.id);
                    adapter.notifyDataSetChanged();

                    LogUtils.e(TAG, "bookId=" + bookId + "    ChapterId" + level1Item.id);
                    LogUtils.e(TAG, "num=" + num);
                    LogUtils.e(TAG, "downloadInfo = " + downloadInfo.getTargetPath());
                }

                @Override
                public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                    LogUtils.e(TAG, "onError");
                    // The first error on a key restarts the task; a second error on the same key
                    // gives up on it.
                    if (!retried.contains(downloadInfo.getTaskKey())) { //失败只重试一次
                        retried.add(downloadInfo.getTaskKey());
                        downloadManager.restartTask(downloadInfo.getTaskKey());
                    } else {
                        downloadManager.removeTask(downloadInfo.getTaskKey()); //放弃的任务不再挡住之后的下载完成
                        ToastUtils.showShort(DownloadActivity.this, level1Item.title + "下载失败，请重试");
                    }
                }
            });
        }
        // Keeps the task list for onAllTaskEnd to check.
        allTask = downloadManager.getAllTask();
    }

    @Override
    public void onAllTaskEnd() {
        // Completion is reported only when every task in allTask is in the FINISH state; otherwise
        // the method returns and the counter is left as it is.
        for (DownloadInfo downloadInfo : allTask) {
            if (downloadInfo.getState() != DownloadManager.FINISH) {
                return;
            }
        }
        num = 0;
        tvDownNum.setText("已完成");
        tvDownCount.setVisibility(View.GONE);
        // Clearing the manager lets the next batch's allTask hold only its own tasks, and
        // resetting num starts the next count from zero.
        downloadManager.removeAllTask();
        ToastUtils.showShort(getApplicationContext(), "下载完成");
        LogUtils.e(TAG, "onAllTaskEnd");
    }

    @Override
    public void isAllSelect(boolean isSelected) {
        if (isSelected) {
            showForwardView(R.string.cancel, true);
        } else {
            showForwardView(R.string.select_all, true);
        }
    }

    @Override
    public void countPrice() {
        //遍历 多级item
        double price = 0.0;
        int chapterNum = 0;
        downUrlList.clear();
        cids.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getItemType() == DownListAdapter.TYPE_LEVEL_0) {
                Level0Item level0Item = (Level0Item) adapter.getData().get(i);
                for (int j = 0; j < level0Item.getSubItems().size(); j++) {
                    Level1Item levelItem = level0Item.getSubItems().get(j);
                    if (levelItem.isSelect && !levelItem.isDown) {
                        if (!levelItem.buy) {
                            price = price + levelItem.price;
                        }
                        cids.add(levelItem.id);
                        chapterNum++;
                        downUrlList.add(levelItem);
                    }
                }
            }
        }
        // Rounding hides floating-point drift; for example, 0.1 + 0.2 is shown as "0.30" and
        // mprice becomes 0.3.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String s = decimalFormat.format(price);
        mprice = Double.parseDouble(s);
        LogUtils.e(TAG, "mprice =" + mprice);
        tvPrice.setText("" + s);
        tvChapter.setText("" + chapterNum);
        //修改按钮文字
        if (chapterNum == 0) {
            btnDown.setEnabled(false);
            btnDown.setText("请选择下载章节");
            btnDown.setBackgroundResource(R.drawable.button_gray);
        } else {
            btnDown.setEnabled(true);
            btnDown.setBackgroundResource(R.drawable.btn_normal);
            // The label uses the unrounded sum, while onClick compares the rounded mprice with the
            // balance.
            if (price > 0) {
                isFree = false;
                if (isLogin) {
                    if (price > balance) {
                        btnDown.setText("余额不足，请充值");
                    } else {
                        btnDown.setText("确认购买");
                    }
                } else {
                    btnDown.setText("请登录");
                }
            } else {
                isFree = true;
                btnDown.setText("免费下载");
            }
        }
    }

}
