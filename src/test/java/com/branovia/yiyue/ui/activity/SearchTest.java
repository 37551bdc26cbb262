/*
 * Drives SearchActivity against the test backend. search focuses the box, types the keyword, taps
 * the search icon and returns the result list. History rows are History records stored through
 * LitePal. The tests check several things: loading more changes nothing when there is no next
 * page, history keeps the ten newest entries, survives a new screen and can be cleared, one Enter
 * press saves one entry, and a history tap offline still shows the earlier answer.
 */
package com.branovia.yiyue.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.db.History;
import com.branovia.yiyue.ui.adapter.SearchItemAdapter;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

/** Search: results, next page, history (at most 10, kept, cleared), cached answer offline. */
public class SearchTest extends AppTest {

    /** On a device the search box has focus when the screen opens; Robolectric's activity needs to be told. */
    static void focus(Activity screen) {
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.edt_seach));
    }

    static RecyclerView search(Activity screen, String keyword) {
        EditText box = (EditText) screen.findViewById(R.id.edt_seach);
        // Focus is set before typing, as on a device where the box already has it.
        focus(screen);
        box.setText(keyword);
        click(screen.findViewById(R.id.iv_search));
        return (RecyclerView) screen.findViewById(R.id.rcl_booklist);
    }

    @Test
    public void resultsNextPageAndHistory() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView books = search(screen, "小");
        waitCount(books, 3);
        assertEquals("都市最强医仙", text(books.findViewHolderForAdapterPosition(0).itemView, R.id.tv_seach_book_title));
        screen.onLoadMoreRequested(); // as the list asks at its end; the data has no 2nd page for 小
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.swip_booklist);
        // The refresh indicator stopping marks the load-more request as finished, so the count
        // below is taken after it.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertEquals(3, books.getAdapter().getItemCount());

        for (String k : new String[]{"星", "剑", "神", "医", "商", "灯", "桃", "夜", "长", "农"}) {
            Thread.sleep(2);
            search(screen, k);
        }
        // Eleven searches (小 plus ten) leave ten records, so the oldest entry was removed.
        assertEquals(10, DataSupport.findAll(History.class).size());
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rcl_history);
        assertEquals(10, rows.getAdapter().getItemCount());
        // newest first; the oldest (小) made room
        List<History> shown = ((SearchItemAdapter) rows.getAdapter()).getData();
        assertEquals("农", shown.get(0).getContent());
        // 星, the first of the ten, is last, and 小 is gone.
        assertEquals("星", shown.get(9).getContent());

        // A new screen reads the history from storage, so the ten entries are still there.
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = (RecyclerView) again.findViewById(R.id.rcl_history);
        assertEquals(10, history.getAdapter().getItemCount());
        assertEquals("清空搜索历史", text(again.getWindow().getDecorView(), R.id.tv_clean));
        click(again.findViewById(R.id.tv_clean));
        assertEquals(0, history.getAdapter().getItemCount());
        // The same view serves as the clear button and as the empty-history label.
        assertEquals("暂无搜索历史", text(again.getWindow().getDecorView(), R.id.tv_clean));
    }

    @Test
    public void enterKeySearchesOnce() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        focus(screen);
        EditText box = (EditText) screen.findViewById(R.id.edt_seach);
        box.setText("小");
        // Both the key-down and key-up events are sent, and the check below requires that the pair
        // stores 小 only once.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView books = (RecyclerView) screen.findViewById(R.id.rcl_booklist);
        waitCount(books, 3);
        assertEquals(1, DataSupport.where("content = ?", "小").count(History.class));
    }

    @Test
    public void historyRowShowsCachedAnswerWhenOffline() throws Exception {
        // The first, online search for 小 gives the offline screen an answer to show.
        waitCount(search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "小"), 3);
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        Activity offline = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = (RecyclerView) offline.findViewById(R.id.rcl_history);
        focus(offline);
        // Tapping the history entry with the server unreachable still fills the result list with
        // three books.
        click(history, "小");
        waitCount((RecyclerView) offline.findViewById(R.id.rcl_booklist), 3);
    }
}
