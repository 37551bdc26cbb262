package com.branovia.yiyue;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branovia.yiyue.backend.LocalBackend;
import com.branovia.yiyue.db.BookList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Base of the app's tests: the local backend runs in-process and OkGo is pointed at it; the helpers the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start();
        // Set per test and cleared in stopBackend, so each test talks to its own fresh backend.
        System.setProperty("okgo.baseUrl", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // lets ButterKnife re-enable clicks after a test's last click
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("okgo.baseUrl");
        backend.stop();
    }

    /** Idles the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Waits up to 15 seconds, idling the looper every 20 ms. The condition is checked after
        // each idle, so callbacks posted from OkHttp's threads have already run.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    public static void waitToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts; an earlier matching toast that was replaced does
                // not.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A tap; ButterKnife's click listeners take the next one only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the text, then clicks it (or its first clickable parent) as a user would. */
    public static void click(View root, String text) throws Exception {
        View v = waitFor(root, text);
        // Walks up to the nearest clickable ancestor. Unlike click(View), it does not idle the
        // looper afterwards.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown TextView with exactly this text, depth first, or null. */
    public static TextView find(View v, String text) {
        // Views not shown are skipped, so hidden matches on other pages are ignored.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static TextView waitFor(final View root, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        // Searched again after the wait, so the view returned is the current one.
        return find(root, text);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Scrolls the row at this adapter position into view; its view, or null when it is not laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 50 ms of looper time lets layout run after the scroll. The holder can still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static void waitCount(final RecyclerView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A list with no adapter yet counts as not ready.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** A book on the shelf, as 加入书架 saves it. */
    public static BookList shelve(String name, String path, int shubenId, int zhangJid) {
        // The charset is always UTF-8. save() stores the row so the returned book has the id
        // openBook passes on.
        BookList book = new BookList();
        book.setBookname(name);
        book.setBookpath(path);
        book.setCharset("UTF-8");
        book.setShubenId(shubenId);
        book.setZhangJid(zhangJid);
        book.save();
        return book;
    }
}
