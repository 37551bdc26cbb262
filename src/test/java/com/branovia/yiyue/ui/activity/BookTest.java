/*
 * Tests XiangqingActivity and PinLunActivity. details(id) starts the details screen through the
 * static XiangqingBook starter from a bare host activity, then builds the screen from the intent
 * the starter recorded. This takes the same route as the app. In the details list, row 0 is the
 * book header, row 4 shows the comment count with the newest comment, and later rows hold older
 * comments. With 2 comments the list holds 6 rows.
 */
package com.branovia.yiyue.ui.activity;

import static com.branovia.yiyue.ui.activity.LoginTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.backend.LocalBackend;
import com.branovia.yiyue.bean.User;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.db.LiuLangList;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/** Book details (XiangqingActivity) and comments (PinLunActivity). */
public class BookTest extends AppTest {

    /** A plain activity for the screens' static starters to start from. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Writing to the output stream sends the body, and opening the input stream waits for the
     * server's answer, so the request has finished when the method returns.
     */
    static void post(LocalBackend backend, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        c.getInputStream().close();
    }

    static XiangqingActivity details(int id) throws Exception {
        Activity host = host();
        XiangqingActivity.XiangqingBook(id, host);
        return open(XiangqingActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void detailShelfHistoryShareAndReading() throws Exception {
        XiangqingActivity a = details(1);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        waitCount(list, 6);
        View top = row(list, 0);
        assertEquals("星河剑主", text(top, R.id.tv_shuming));
        assertEquals("作者：墨白", text(top, R.id.tv_zuozhe));
        assertEquals("(2条)", text(row(list, 4), R.id.tv_pinglunshu));
        assertEquals("节奏不错，期待后面的星河试剑。", text(row(list, 4), R.id.tv_neirong));
        assertEquals("开篇就很抓人，剑匣的设定很有意思。", text(row(list, 5), R.id.tv_neirong));
        // Opening details records a history row with the book's id, 1.
        assertEquals(1, DataSupport.where("bookName = ?", "星河剑主").find(LiuLangList.class).get(0).getShubenId());

        click(a.findViewById(R.id.rl_shujia));
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast());
        List<BookList> shelf = DataSupport.where("shubenId = ?", "1").find(BookList.class);
        assertEquals("星河剑主", shelf.get(0).getBookname());
        // Adding to the shelf also writes the book's text file to external storage, named after
        // the book.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "星河剑主.txt").exists());
        a.findViewById(R.id.rl_shujia).performClick();
        assertEquals("已在书架中！", ShadowToast.getTextOfLatestToast());
        // The second click only shows a toast; the shelf still has a single record for book 1.
        assertEquals(1, DataSupport.where("shubenId = ?", "1").find(BookList.class).size());

        // the share board has nowhere to share to: nothing opens, the screen stays
        a.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.tv_yuedu).performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // Starting to read opens ReadActivity at chapter 101.
        assertEquals(101, read.getIntExtra("chapterId", 0));
    }

    @Test
    public void moreComments() throws Exception {
        signIn();
        for (int i = 1; i <= 10; i++) {
            // Ten posts bring book 1 to 12 comments, with c10 newest; the first page shows 10 of
            // them, so the list has 4 + 10 = 14 rows.
            post(backend, "/api/cm/sc", "novelId=1&content=c" + i);
        }
        XiangqingActivity a = details(1);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        waitCount(list, 14);
        assertEquals("(12条)", text(row(list, 4), R.id.tv_pinglunshu));
        assertEquals("c10", text(row(list, 4), R.id.tv_neirong));
        row(list, 0);
        // Smooth-scrolling to the last row (13) and idling 2 seconds triggers the next page, which
        // adds the last 2 comments to make 16. The oldest comment carries the visible rl_dibu.
        list.smoothScrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitCount(list, 16);
        assertEquals("开篇就很抓人，剑匣的设定很有意思。", text(row(list, 15), R.id.tv_neirong));
        assertEquals(View.VISIBLE, row(list, 15).findViewById(R.id.rl_dibu).getVisibility());

        // opened again on a slow network: the cached first page shows, its end waits for the server's first page
        final RecyclerView again;
        // While the backend is held, the second opening shows the 14 cached rows and reaches the
        // list end before any answer can arrive.
        synchronized (backend) {
            again = (RecyclerView) details(1).findViewById(R.id.recyclerview);
            waitCount(again, 14);
            again.smoothScrollToPosition(13);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        waitUntil(new Callable<Boolean>() { // the user scrolls to the end again once the answer is in
            @Override
            public Boolean call() {
                row(again, 0);
                again.smoothScrollToPosition(13);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // 16 rows means the second page was appended after the server's first page came
                // in.
                return again.getAdapter().getItemCount() == 16;
            }
        });
    }

    @Test
    public void detailsFromCacheWhenNetworkFails() throws Exception {
        waitCount((RecyclerView) details(1).findViewById(R.id.recyclerview), 6);
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        RecyclerView list = (RecyclerView) details(1).findViewById(R.id.recyclerview);
        waitToast("网络有问题，请稍后重试！");
        // After the failure toast the 6 rows from the earlier successful opening are still shown.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("星河剑主", text(row(list, 0), R.id.tv_shuming));
    }

    @Test
    public void postedCommentShowsInDetails() throws Exception {
        signIn();
        Activity detail = details(1);
        detail.findViewById(R.id.rl_pinglun).performClick();
        PinLunActivity p = open(PinLunActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) p.findViewById(R.id.edt_fapinglun)).setText("好看");
        p.findViewById(R.id.title_forward).performClick();
        waitToast("评论成功");
        // A posted comment finishes PinLunActivity after the success toast.
        assertTrue(p.isFinishing());

        RecyclerView list = (RecyclerView) details(1).findViewById(R.id.recyclerview);
        // The new comment makes 3, so the list grows to 7 rows and shows 好看 as the newest at row
        // 4.
        waitCount(list, 7);
        assertEquals("(3条)", text(row(list, 4), R.id.tv_pinglunshu));
        assertEquals("好看", text(row(list, 4), R.id.tv_neirong));
    }

    @Test
    public void commentSignedOutIsRefused() throws Exception {
        // The screen is built directly with a novelId extra and no sign-in, so no user is held
        // yet.
        Intent intent = new Intent().putExtra("novelId", 1);
        PinLunActivity p = open(PinLunActivity.class, intent);
        ((EditText) p.findViewById(R.id.edt_fapinglun)).setText("好看");
        p.findViewById(R.id.title_forward).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        // Signed out, the screen asks for login and starts LoginActivity without posting.
        assertEquals(LoginActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // the app still holds a user but the server has signed out: the server refuses (status -1)
        MyApp.getInstance().putUser(new User());
        p.findViewById(R.id.title_forward).performClick();
        waitToast("发表失败，稍后重试");
        assertFalse(p.isFinishing());
    }
}
