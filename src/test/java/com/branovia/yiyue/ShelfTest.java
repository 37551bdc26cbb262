/*
 * Drives MainActivity under Robolectric to check the launcher, the ShuJiaFragment shelf list and
 * the LiulangActivity history list against the test backend. Each test builds an activity and then
 * polls its RecyclerView with waitText or waitUntil, because the server's rows arrive after setup
 * returns. Shelf books and history visits are saved with LitePal before the activity starts, and
 * shelf books also get real files in the app's files directory. After each action the tests check
 * the adapter, the database and the file system together. The static helpers list and waitText are
 * also used by StoreHomeTest.
 */
package com.branovia.yiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.db.LiuLangList;
import com.branovia.yiyue.ui.activity.LiulangActivity;
import com.branovia.yiyue.ui.activity.MainActivity;
import com.branovia.yiyue.ui.activity.ReadActivity;
import com.branovia.yiyue.ui.activity.XiangqingActivity;
import com.branovia.yiyue.ui.fragement.ShuChengFragment;
import com.branovia.yiyue.ui.fragement.ShuJiaFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/** Jobs 1, 2 and 23: the launcher, the bookshelf tab and the browsing history. */
public class ShelfTest extends AppTest {

    @Test
    public void launcherShowsShelfAndStoreFromServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the assertion checks the manifest's
        // launcher entry instead of assuming MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its fragments and their
        // views exist before list() searches for them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tab);
        assertEquals("书架", tabs.getTabAt(0).getText());
        waitText(list(main, ShuJiaFragment.class), 2, R.id.tv_tuijian, "【推荐】 都市最强医仙");
        // The store list is looked up only after this select, because list() needs the fragment to
        // be attached and to have a view.
        tabs.getTabAt(1).select();
        waitText(list(main, ShuChengFragment.class), 4, R.id.tv_shuming, "凤鸣长安");
    }

    @Test
    public void shelfShowsServerRowsAndManagesBooks() throws Exception {
        // Only a.txt and c.txt are written; b.txt is named but never created, so 乙 points at a
        // file that does not exist.
        File a = book("a.txt");
        File c = book("c.txt");
        String missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.txt").getPath();
        shelve("甲", a.getPath(), 0, 0);
        shelve("乙", missing, 0, 0);
        shelve("丙", c.getPath(), 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView shelf = list(main, ShuJiaFragment.class);
        waitText(shelf, 2, R.id.tv_tuijian, "【推荐】 都市最强医仙");
        // Rows 0 to 2 come from the server and hold the banner and the recommended line; a click
        // on row 2's text starts a screen with bookid 4.
        row(shelf, 2).findViewById(R.id.tv_tuijian).performClick();
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("bookid", 0));
        BGABanner banner = (BGABanner) row(shelf, 1).findViewById(R.id.banner_guide_content);
        assertEquals(1, banner.getItemCount());
        banner.getItemImageView(0).performClick();
        assertEquals(10, shadowOf(main).getNextStartedActivity().getIntExtra("bookid", 0));
        // Books follow the three server rows in saving order: 甲 at row 3, 乙 at row 4, 丙 at row 5,
        // so the adapter holds 6 items.
        assertEquals("乙", text(row(shelf, 4), R.id.tv_shuname));

        // long press shows the delete buttons; deleting 丙 removes its row, file and db row
        View first = row(shelf, 3);
        assertEquals(View.GONE, first.findViewById(R.id.ib_close).getVisibility());
        long t = SystemClock.uptimeMillis();
        float x = first.getLeft() + 10, y = first.getTop() + 10;
        // Sending DOWN, idling the main looper for one second and then sending UP at the same
        // point, 10 px inside row 3, makes the list see a long press rather than a tap.
        shelf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shelf.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, row(shelf, 5).findViewById(R.id.ib_close).getVisibility());
        row(shelf, 5).findViewById(R.id.ib_close).performClick();
        // Deleting 丙 removes the last row, so the count drops from 6 to 5 and 2 of the 3 BookList
        // records remain; 甲 stays at row 3.
        assertEquals(5, shelf.getAdapter().getItemCount());
        assertFalse(c.exists());
        assertEquals(2, DataSupport.findAll(BookList.class).size());

        // opening 甲 starts the reader on its file
        row(shelf, 3).findViewById(R.id.iv_shuben).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(a.getPath(), read.getStringExtra("bookpath"));

        // 乙's file is missing: it moves to the top and the dialog offers deletion
        row(shelf, 4).findViewById(R.id.iv_shuben).performClick();
        // The dialog is shown only after 乙 is moved, so polling until 乙 is the first BookList
        // record gives a point where the dialog exists.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "乙".equals(DataSupport.findAll(BookList.class).get(0).getBookname());
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("文件不存在,是否删除该书本？"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the deletion's posted work before the checks: one record left, and 5 rows
        // become 4.
        shadowOf(Looper.getMainLooper()).idle();
        List<BookList> left = DataSupport.findAll(BookList.class);
        assertEquals(1, left.size());
        assertEquals("甲", left.get(0).getBookname());
        assertEquals(4, shelf.getAdapter().getItemCount());
        assertEquals("甲", text(row(shelf, 3), R.id.tv_shuname));
    }

    @Test
    public void shelfShowsCachedRowsWhenNetworkThenFails() throws Exception {
        waitText(list(Robolectric.buildActivity(MainActivity.class).setup().get(), ShuJiaFragment.class),
                2, R.id.tv_tuijian, "【推荐】 都市最强医仙");
        // Points okgo.baseUrl at a local port that the test expects to refuse connections, so the
        // second activity's request fails while the first run's rows stay on screen.
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        final RecyclerView shelf = list(Robolectric.buildActivity(MainActivity.class).setup().get(), ShuJiaFragment.class);
        waitToast("网络有问题，请稍后重试！");
        assertEquals("【推荐】 都市最强医仙", text(row(shelf, 2), R.id.tv_tuijian));
        BGABanner banner = (BGABanner) row(shelf, 1).findViewById(R.id.banner_guide_content);
        assertEquals(1, banner.getItemCount());
    }

    @Test
    public void shelfLeftBeforeItsRowsArriveThenOpenedAgain() throws Exception {
        // The backend's monitor is held while the first activity is created and fully destroyed,
        // so its answer can only come after teardown. The second activity must still load
        // normally.
        synchronized (backend) { // the server answers once the user has left
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        waitText(list(Robolectric.buildActivity(MainActivity.class).setup().get(), ShuJiaFragment.class),
                2, R.id.tv_tuijian, "【推荐】 都市最强医仙");
    }

    @Test
    public void historyListsNewestFirstAndOpensDetails() throws Exception {
        // The older visit is saved first; the list still puts the newer 星河剑主 at row 0, and its
        // text carries a leading space.
        visited("2024-05-01 10:00:00", "凤鸣长安", 10);
        visited("2024-05-02 09:30:00", "星河剑主", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_history).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LiulangActivity.class.getName(), open.getComponent().getClassName());
        LiulangActivity history = Robolectric.buildActivity(LiulangActivity.class, open).setup().get();
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.liulang_recycler);
        assertEquals(" 星河剑主", text(row(rows, 0), R.id.wangluo_tv));
        assertEquals("2024-05-01 10:00:00", text(row(rows, 1), R.id.wangluo_biaoshi));
        // Row 1 is the older visit, so its click opens details with that visit's id, 10.
        row(rows, 1).findViewById(R.id.wangluo_tv).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(XiangqingActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(10, details.getIntExtra("bookid", 0));
    }

    /**
     * Writes a short UTF-8 text into the app's files directory so the shelf entry has an existing
     * file.
     */
    private static File book(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write("第一章 开始".getBytes("UTF-8"));
        out.close();
        return f;
    }

    private static void visited(String time, String name, int id) {
        LiuLangList l = new LiuLangList();
        l.setTime(time);
        l.setBookName(name);
        l.setShubenId(id);
        l.save();
    }

    /** The RecyclerView of the fragment of this class that the activity hosts. */
    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> cls) {
        // The fragment must already have a view; if no hosted fragment is an instance of cls, an
        // AssertionError names the missing class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void waitText(final RecyclerView list, final int position, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is null while the position has not been laid out yet, so a missing row
                // counts as not ready.
                View row = row(list, position);
                return row != null && expected.equals(text(row, id));
            }
        });
    }
}
