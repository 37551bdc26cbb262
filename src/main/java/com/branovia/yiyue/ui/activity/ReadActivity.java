/*
 * Reader screen that shows either a local text file or chapters from the server in one scrolling
 * TextView. Launch extras pick the path: a usable file path reads the file from a stored byte
 * offset in a stored charset; otherwise the chapter list is requested, flattened across volumes,
 * and the starting chapter located. showChapter sends paid, unbought chapters to purchase or
 * login, records progress for shelf books, and shows a downloaded copy or fetches the text.
 * Results from those screens return through onActivityResult, and tagged requests are cancelled on
 * destroy.
 */
package com.branovia.yiyue.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.DownListInfo;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.db.DownHistory;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

/**
 * 阅读
 */
public class ReadActivity extends BaseActivity {
    private static final String EXTRA_BOOK = "bookListId";
    private static final String BOOK_PATH = "bookpath";
    private static final String BOOK_BEGIN = "begin";
    private static final String BOOK_CHARSET = "charset";
    private static final String SBID_BOOK = "bookid";
    private static final String BOOK_NAME = "bookname";
    private static final String CHAPTER_ID = "chapterId";
    private String tag = "ReadActivity";
    /**
     * Request code for the login screen; onActivityResult reloads the chapters when login returns
     * RESULT_OK.
     */
    private int REQUESTCODE = 1000;
    /**
     * Passed as the request code when opening the purchase screen; onActivityResult treats a
     * result code equal to it as a completed purchase.
     */
    private int CHENGGONG = 10024;
    @Bind(R.id.read_scroll)
    ScrollView readScroll;
    @Bind(R.id.read_content)
    TextView readContent;
    private int mShubenid;
    private int mBookListId;                      //书架上的书的id, 在线打开时为0
    private List<DownListInfo.DataBean.ChapterBean.ContentBean> chapters = new ArrayList<>();
    /**
     * Position in chapters of the current chapter; it changes only when a chapter passes the
     * purchase check, so a chapter waiting for purchase leaves it as is.
     */
    private int mIndex;
    private int mBuyIndex;                        //等待登录或购买的章节

    /**
     * 在线阅读, chapterId为0时从第一章开始
     */
    public static void openInternetBook(int shubenId, String bookName, int chapterId, String bookPic, Activity context) {
        // No path or shelf id is added, so onCreate takes the online branch and starts at
        // chapterId, or at the first chapter when no chapter has that id.
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra(SBID_BOOK, shubenId);
        intent.putExtra(BOOK_NAME, bookName);
        intent.putExtra(CHAPTER_ID, chapterId);
        context.startActivity(intent);
    }

    /**
     * 打开书架上的书
     */
    public static void openBook(BookList bookList, Activity context) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra(EXTRA_BOOK, bookList.getId());
        intent.putExtra(BOOK_PATH, bookList.getBookpath());
        intent.putExtra(BOOK_BEGIN, bookList.getBegin());
        intent.putExtra(BOOK_CHARSET, bookList.getCharset());
        intent.putExtra(BOOK_NAME, bookList.getBookname());
        intent.putExtra(SBID_BOOK, bookList.getShubenId());
        // The chapter recorded by showChapter, where onCreate resumes when it goes online.
        intent.putExtra(CHAPTER_ID, bookList.getZhangJid());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        ButterKnife.bind(this);
        showBackwardView(true, R.drawable.left_back);
        Intent intent = getIntent();
        mBookListId = intent.getIntExtra(EXTRA_BOOK, 0);
        mShubenid = intent.getIntExtra(SBID_BOOK, 0);
        setTitle(intent.getStringExtra(BOOK_NAME));
        String bookpath = intent.getStringExtra(BOOK_PATH);
        // Example: an imported file with no server id is read even if empty; a shelved online book
        // whose file is empty or absent (length 0) goes online.
        if (bookpath != null && (mShubenid == 0 || new File(bookpath).length() > 0)) {
            //书架上的书: 读文件
            showText(readFile(new File(bookpath), intent.getLongExtra(BOOK_BEGIN, 0), intent.getStringExtra(BOOK_CHARSET)));
        } else {
            //在线阅读; 加入书架的网络书(文件为空)从上次读到的章节开始
            getChapters(intent.getIntExtra(CHAPTER_ID, 0));
        }
    }

    /**
     * 获取章节列表
     */
    private void getChapters(final int chapterId) {
        OkGo.get("http://books.example/api/nc/gcbn")
                .tag(this)
                .params("nid", mShubenid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DownListInfo downListInfo = JSONUtil.fromJson(s, DownListInfo.class);
                        // Status 1 marks success; any other status only shows the failure toast.
                        if (downListInfo.status == 1) {
                            // Cleared first so a reload after login replaces the list instead of
                            // appending to it.
                            chapters.clear();
                            int index = 0;
                            // Volumes are flattened in order; index keeps the flat position of the
                            // chapter whose id matches (the last match if ids repeat, else 0).
                            // Example: volumes of 3 and 2 chapters with the target second in the
                            // second volume give index 4.
                            for (DownListInfo.DataBean.ChapterBean chapterBean : downListInfo.data.chapter) {
                                for (DownListInfo.DataBean.ChapterBean.ContentBean contentBean : chapterBean.content) {
                                    if (contentBean.id == chapterId) {
                                        index = chapters.size();
                                    }
                                    chapters.add(contentBean);
                                }
                            }
                            if (chapters.size() > 0) {
                                showChapter(index);
                            }
                        } else {
                            ToastUtils.showShort(ReadActivity.this, "网络故障,请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(ReadActivity.this, "网络故障,请稍后重试");
                    }
                });
    }

    /**
     * 显示章节: 付费未购买的先登录、购买; 已下载的读本地文件, 否则在线获取
     */
    private void showChapter(final int index) {
        DownListInfo.DataBean.ChapterBean.ContentBean chapter = chapters.get(index);
        // index must lie within chapters. A chapter costing more than 0 that is not bought is
        // remembered in mBuyIndex and not shown; a logged-in user goes to purchase with its price,
        // id and book id, anyone else to login.
        if (chapter.price > 0.0 && !chapter.buy) {
            mBuyIndex = index;
            if (MyApp.getInstance().getLoginUser() != null) {
                Intent intent = new Intent(this, GoumaixzActivity.class);
                intent.putExtra("jiage", chapter.price);
                intent.putExtra("goimaiid", chapter.id);
                intent.putExtra("shubenid", mShubenid);
                startActivityForResult(intent, CHENGGONG);
            } else {
                ToastUtils.showShort(this, "该章节为付费章节，请先登陆再购买该篇付费小说");
                startActivityForResult(new Intent(this, LoginActivity.class), REQUESTCODE);
            }
            return;
        }
        mIndex = index;
        setTitle(chapter.chapterName);
        // Only books opened from the shelf have a positive row id.
        if (mBookListId > 0) {
            //记录读到的章节, 书架再打开时从这里开始
            ContentValues values = new ContentValues();
            values.put("zhangJid", chapter.id);
            DataSupport.update(BookList.class, values, mBookListId);
        }
        // Looks up a downloaded copy by chapter id and, if its file still exists, reads the first
        // match whole as UTF-8 from offset 0.
        List<DownHistory> downList = DataSupport.where("chapterId = ?", String.valueOf(chapter.id)).find(DownHistory.class);
        if (downList.size() > 0 && new File(downList.get(0).getBookpath()).exists()) {
            showText(readFile(new File(downList.get(0).getBookpath()), 0, "UTF-8"));
        } else {
            OkGo.get(chapter.url)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Drops a late answer for a chapter the user has since left. Example:
                            // tapping next twice from 3 asks for 4 and then 5; when 4's text
                            // arrives mIndex is 5, so it is ignored.
                            if (index == mIndex) {
                                showText(s);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.showShort(ReadActivity.this, "网络故障,请稍后重试");
                        }
                    });
        }
    }

    private void showText(String text) {
        readContent.setText(text);
        readScroll.scrollTo(0, 0);
    }

    /**
     * 从begin处按charset读取文件内容
     */
    private String readFile(File file, long begin, String charset) {
        // Reads every byte from begin to the end of the file and decodes them with charset; a
        // 1000-byte file with begin 200 gives 800 bytes. Any IOException, including an unknown
        // charset name, is logged and yields an empty string.
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(begin);
            byte[] bytes = new byte[(int) (raf.length() - begin)];
            raf.readFully(bytes);
            return new String(bytes, charset);
        } catch (IOException e) {
            LogUtils.e(tag, "readFile " + e);
            return "";
        }
    }

    @OnClick({R.id.read_prev, R.id.read_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read_prev:
                if (mIndex > 0) {
                    showChapter(mIndex - 1);
                } else {
                    ToastUtils.showShort(this, "已经是第一章了");
                }
                break;
            case R.id.read_next:
                // With an empty chapter list, as when reading a local file, mIndex is 0, so next
                // fails 0 < -1 and shows the last-chapter toast, while prev shows the
                // first-chapter one.
                if (mIndex < chapters.size() - 1) {
                    showChapter(mIndex + 1);
                } else {
                    ToastUtils.showShort(this, "已经是最后一章了");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the pending chapter bought in the in-memory list, so showChapter now displays it.
        if (CHENGGONG == resultCode) {
            chapters.get(mBuyIndex).buy = true;
            showChapter(mBuyIndex);
        } else if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            //登录后重新获取章节的购买状态
            getChapters(chapters.get(mBuyIndex).id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback updates its views after
        // it is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
