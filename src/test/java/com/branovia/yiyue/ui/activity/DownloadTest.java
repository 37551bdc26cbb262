/*
 * Drives the chapter-download screen under Robolectric against the test backend. Each test opens
 * the screen as the book host would, then selects volumes and chapters by clicking list positions.
 * It presses the download button and checks the toasts, the DownHistory rows saved through
 * LitePal, and the downloaded markers on rows. Positions shift as volumes expand, so the order of
 * clicks inside a test decides which row each later position names. download() keeps the
 * controller so the @After method can destroy the screen and clear the download manager between
 * tests.
 */
package com.branovia.yiyue.ui.activity;

import static com.branovia.yiyue.ui.activity.BookTest.host;
import static com.branovia.yiyue.ui.activity.LoginTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.db.DownHistory;
import com.lzy.okserver.download.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Chapter downloads (DownloadActivity), opened as the details screen's 下载 opens it. */
public class DownloadTest extends AppTest {
    /**
     * Set by download(); a new instance per test starts with it null, which closeScreen checks so
     * a test that never opened the screen still tears down.
     */
    private ActivityController<DownloadActivity> controller;

    private DownloadActivity download() throws Exception {
        Activity host = host();
        // startActivity only records the intent on the host, and the next line builds
        // DownloadActivity from that recorded intent. The screen therefore gets the same extras
        // for book 1 that a real launch passes.
        DownloadActivity.startActivity(host, 1);
        controller = Robolectric.buildActivity(DownloadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The two volume rows, 第一卷 and 第二卷, must be in the list before any test clicks positions 0
        // and 1.
        waitCount((RecyclerView) controller.get().findViewById(R.id.rcl_down), 2);
        return controller.get();
    }

    /** The download manager outlives the screen: a screen left open would hear the next test's downloads end. */
    @After
    public void closeScreen() {
        // Pending main-thread work runs while the activity is still alive, before it is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) {
            controller.destroy();
        }
        // Tasks left in the shared manager would otherwise still be there when the next test
        // starts.
        DownloadService.getDownloadManager().removeAllTask();
    }

    @Test
    public void freeChaptersDownloaded() throws Exception {
        DownloadActivity a = download();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcl_down);
        assertEquals("第一卷 剑匣", text(row(list, 0), R.id.tv_lv_title));
        assertEquals("第二卷 问剑", text(row(list, 1), R.id.tv_lv_title));
        // Expanding volume one inserts its two chapters at positions 1 and 2, so the count goes
        // from 2 to 4 and 第二卷 moves to row 3.
        click(row(list, 0));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("第二章 青光", text(row(list, 2), R.id.tv_lv1_chapter));
        // Selecting both free chapters of volume one gives a count of 2 and a total of 0.00, so
        // the button reads 免费下载.
        click(row(list, 1));
        click(row(list, 2));
        assertEquals("2", text(a, R.id.tv_chapter));
        assertEquals("0.00", text(a, R.id.tv_price));
        assertEquals("免费下载", text(a, R.id.btn_down));

        a.findViewById(R.id.btn_down).performClick();
        waitToast("下载完成");
        // One row per chapter that was fetched; its bookpath names the saved text file read below.
        List<DownHistory> rows = DataSupport.where("bookId = ?", "1").find(DownHistory.class);
        assertEquals(2, rows.size());
        String first = new String(Files.readAllBytes(new File(rows.get(0).getBookpath()).toPath()), "UTF-8");
        assertTrue(first.contains("暮色压城"));
        // Row 1 is the first chapter, now marked as downloaded.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_item_lv1_down).getVisibility());
    }

    @Test
    public void failedDownloadStopsAndSaysSo() throws Exception {
        DownloadActivity a = download();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcl_down);
        // Expands volume one, then selects its first chapter at row 1.
        click(row(list, 0));
        click(row(list, 1));
        // Port 1 on localhost refuses the chapter request, so the download fails.
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        a.findViewById(R.id.btn_down).performClick();
        waitToast("第一章 废墟少年下载失败，请重试");
        assertEquals(0, DataSupport.where("bookId = ?", "1").count(DownHistory.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 0 rather than switching to 已完成.
        assertEquals("0", text(a, R.id.tv_down_num)); // not 已完成

        System.setProperty("okgo.baseUrl", backend.baseUrl()); // server back: another chapter, the failed one not retried
        click(row(list, 2));
        a.findViewById(R.id.btn_down).performClick();
        waitToast("下载完成");
        assertEquals("已完成", text(a, R.id.tv_down_num));
        // Only the chapter fetched after the server came back is stored.
        assertEquals(1, DataSupport.where("bookId = ?", "1").count(DownHistory.class));
    }

    @Test
    public void downloadKeepsLaterVolumeMarkedDownloaded() throws Exception {
        for (int id : new int[]{103, 104}) { // 第二卷 came down earlier
            // Saving both chapters of volume two (103, 104) makes the screen open with that volume
            // marked as downloaded.
            DownHistory h = new DownHistory();
            h.setBookId(1);
            h.setChapterId(id);
            h.save();
        }
        DownloadActivity a = download();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcl_down);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_item_lv0_down).getVisibility());
        // Expands 第二卷 at row 1, then 第一卷 at row 0, which pushes 第二卷 to row 3; the last click
        // selects row 1, the first chapter of volume one.
        click(row(list, 1));
        click(row(list, 0));
        click(row(list, 1));
        a.findViewById(R.id.btn_down).performClick();
        waitToast("下载完成");
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_item_lv1_down).getVisibility());
        // Only one of volume one's two chapters is stored, so its volume marker stays hidden,
        // while 第二卷 at row 3 keeps its marker.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_item_lv0_down).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_item_lv0_down).getVisibility());
    }

    @Test
    public void paidChaptersRefusedThenBoughtWhenApproved() throws Exception {
        // Signing in gives an account with a balance of 1000.0.
        signIn();
        DownloadActivity a = download();
        assertEquals("1000.0", text(a, R.id.tv_gold));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcl_down);
        // Expands 第二卷 and selects row 3, its second chapter (104), priced 10.00.
        click(row(list, 1));
        click(row(list, 3));
        assertEquals("10.00", text(a, R.id.tv_price));
        assertEquals("确认购买", text(a, R.id.btn_down));
        a.findViewById(R.id.btn_down).performClick();
        // The backend refuses purchases until setApproval(true) is called.
        waitToast("购买失败，请重试");
        backend.setApproval(true);
        a.findViewById(R.id.btn_down).performClick();
        waitToast("下载完成");
        // 1000.0 − 10.0 = 990.0 after the single purchase.
        assertEquals("990.0", text(a, R.id.tv_gold));
        assertEquals(1, DataSupport.where("chapterId = ?", "104").count(DownHistory.class));
    }

    @Test
    public void paidSignedOutAsksToSignIn() throws Exception {
        DownloadActivity a = download();
        // title_forward selects all four chapters. Signed out, the two paid ones at 10.00 each
        // make the 20.00 total.
        a.findViewById(R.id.title_forward).performClick();
        assertEquals("4", text(a, R.id.tv_chapter));
        assertEquals("20.00", text(a, R.id.tv_price));
        assertEquals("请登录", text(a, R.id.btn_down));
        a.findViewById(R.id.btn_down).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
