/*
 * Covers the catalogue, the reader and the chapter-purchase screen against the test backend. Book
 * 1 has four chapters, 101 to 104. The first two are free. 103 is shown as bought for the
 * signed-in account and at 10.0 when signed out, and 104 costs 10.0. catalogue opens MuluActivity
 * with the extras the details screen sends. mark and tap read a row's label or click its title,
 * and waitText polls the reader's content for a substring because chapter text arrives after a
 * request. Results from the login and purchase screens are handed to the opener with
 * receiveResult.
 */
package com.branovia.yiyue.ui.activity;

import static com.branovia.yiyue.ui.activity.BookTest.host;
import static com.branovia.yiyue.ui.activity.BookTest.open;
import static com.branovia.yiyue.ui.activity.LoginTest.signIn;
import static com.branovia.yiyue.ui.activity.LoginTest.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.db.DownHistory;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Catalogue (MuluActivity), reader (ReadActivity) and chapter purchase (GoumaixzActivity). */
public class ReadTest extends AppTest {

    /** The catalogue as the details screen's 查看目录 opens it. */
    private MuluActivity catalogue() throws Exception {
        Intent intent = new Intent().putExtra("bookpic", "http://books.example/img/b1.png")
                .putExtra("bookname", "星河剑主").putExtra("msbid", 1);
        MuluActivity a = open(MuluActivity.class, intent);
        // All four chapter rows must be present before mark or tap read positions 0 to 3.
        waitCount((RecyclerView) a.findViewById(R.id.recyclerview), 4);
        return a;
    }

    private static String mark(MuluActivity a, int pos) {
        return text(row((RecyclerView) a.findViewById(R.id.recyclerview), pos), R.id.wangluo_biaoshi);
    }

    private static void tap(MuluActivity a, int pos) {
        row((RecyclerView) a.findViewById(R.id.recyclerview), pos).findViewById(R.id.wangluo_tv).performClick();
    }

    private static void waitText(final Activity a, final String part) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) a.findViewById(R.id.read_content)).getText().toString().contains(part);
            }
        });
    }

    @Test
    public void catalogueMarksAndSignedInTaps() throws Exception {
        signIn();
        DownHistory down = new DownHistory();
        down.setBookId(1);
        // Chapter 102 saved as downloaded makes row 1 show 已下载 instead of 免费.
        down.setChapterId(102);
        down.save();
        MuluActivity a = catalogue();
        assertEquals("免费", mark(a, 0));
        assertEquals("已下载", mark(a, 1));
        assertEquals("已购买", mark(a, 2));
        assertEquals("10.0阅币", mark(a, 3));

        tap(a, 3);
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(GoumaixzActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase screen receives the price as jiage and the chapter id as goimaiid.
        assertEquals(10.0, buy.getDoubleExtra("jiage", 0), 0);
        assertEquals(104, buy.getIntExtra("goimaiid", 0));
        // the purchase screen's 10024 marks the chapter bought
        shadowOf(a).receiveResult(buy, 10024, null);
        // Only result code 10024 is used here; the row flips from the price to 已购买.
        assertEquals("已购买", mark(a, 3));

        tap(a, 0);
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // A free chapter opens the reader at its own id, 101.
        assertEquals(101, read.getIntExtra("chapterId", 0));
    }

    @Test
    public void paidChapterSignedOutAsksToSignIn() throws Exception {
        MuluActivity a = catalogue();
        // Signed out, chapter 103 at row 2 shows its price rather than 已购买, and tapping it sends
        // the user to login.
        assertEquals("10.0阅币", mark(a, 2));
        tap(a, 2);
        assertEquals("该章节为付费章节，请先登陆再购买该篇付费小说", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readerOpensShelfFile() throws Exception {
        File file = new File(MyApp.getContext().getFilesDir(), "book.txt");
        FileOutputStream out = new FileOutputStream(file);
        // The file is written as UTF-8 and expected back verbatim, blank line included.
        out.write("第一章 本地\n\n书架上的书。".getBytes("UTF-8"));
        out.close();
        BookList book = shelve("本地书", file.getPath(), 1, 0);
        Activity host = host();
        ReadActivity.openBook(book, host);
        ReadActivity a = open(ReadActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("第一章 本地\n\n书架上的书。", text(a, R.id.read_content));
        assertEquals("本地书", text(a, R.id.title_text));
    }

    @Test
    public void shelfBookReadsOnlineFromItsChapterAndKeepsIt() throws Exception {
        File empty = new File(MyApp.getContext().getFilesDir(), "星河剑主.txt");
        // An empty shelf file makes the reader fetch the shelf entry's chapter 101 online rather
        // than read the file.
        empty.createNewFile();
        Activity host = host();
        ReadActivity.openBook(shelve("星河剑主", empty.getPath(), 1, 101), host);
        ReadActivity a = open(ReadActivity.class, shadowOf(host).getNextStartedActivity());
        waitText(a, "暮色压城");
        assertEquals("第一章 废墟少年", text(a, R.id.title_text));
        click(a.findViewById(R.id.read_next));
        waitText(a, "他拨开碎石");
        assertEquals("第二章 青光", text(a, R.id.title_text));
        // Moving to the next chapter is saved on the shelf entry, so it now holds 102.
        assertEquals(102, DataSupport.findAll(BookList.class).get(0).getZhangJid());
    }

    @Test
    public void networkErrorToasts() throws Exception {
        // Both screens fail against port 1, and each has its own toast text.
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        open(MuluActivity.class, new Intent().putExtra("msbid", 1));
        waitToast("网络有问题，请稍后重试！");
        open(ReadActivity.class, new Intent().putExtra("bookid", 1));
        waitToast("网络故障,请稍后重试");
    }

    @Test
    public void paidChapterNeedsSignInThenPurchase() throws Exception {
        Activity host = host();
        // Opens chapter 102 online with nobody signed in.
        ReadActivity.openInternetBook(1, "星河剑主", 102, "http://books.example/img/b1.png", host);
        ReadActivity a = open(ReadActivity.class, shadowOf(host).getNextStartedActivity());
        waitText(a, "他拨开碎石");
        // signed out, 下一章 into 第三章 (10.0阅币): the login screen, no text
        click(a.findViewById(R.id.read_next));
        assertEquals("该章节为付费章节，请先登陆再购买该篇付费小说", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("第二章 青光", text(a, R.id.title_text));
        // signed in, the reader goes on with 第三章, which the account has bought
        signIn();
        // RESULT_OK from login resumes the move to 第三章 that was blocked.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        waitText(a, "三年后");

        // 第四章 is not bought: the purchase screen; refused by default, its text is not shown
        click(a.findViewById(R.id.read_next));
        Intent buy = shadowOf(a).getNextStartedActivity();
        GoumaixzActivity purchase = open(GoumaixzActivity.class, buy);
        assertEquals("本章价格：10.0阅币", text(purchase, R.id.goumai_price));
        click(purchase.findViewById(R.id.goumai_ok));
        waitToast("购买失败，请重试");
        // A cancelled purchase leaves the reader on 第三章.
        shadowOf(a).receiveResult(buy, Activity.RESULT_CANCELED, null);
        assertEquals("第三章 下山", text(a, R.id.title_text));

        // approved, with 自动购买 on in the settings: bought with no tap on 确认购买, and the text appears
        backend.setApproval(true);
        // SettingTest shows this row switching isgoumai from off to on.
        click(Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_zidonggoumai));
        click(a.findViewById(R.id.read_next));
        buy = shadowOf(a).getNextStartedActivity();
        purchase = open(GoumaixzActivity.class, buy);
        // With auto-purchase on and approval granted, the purchase screen buys and finishes by
        // itself. Its own result code is then passed back to the reader.
        waitFinished(purchase);
        shadowOf(a).receiveResult(buy, shadowOf(purchase).getResultCode(), null);
        waitText(a, "星河台上");
        assertEquals("第四章 星河试剑", text(a, R.id.title_text));
    }
}
