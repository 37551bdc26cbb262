/*
 * Tests the bookstore entry screens and their offline behavior. Each follow-up screen is built
 * from the intent its predecessor started, read through next(). Views are found by their text on
 * the decor view with the inherited click, find and waitFor helpers. The offline cases switch
 * okgo.baseUrl to a refusing local port and later restore backend.baseUrl() to check the retry
 * paths.
 */
package com.branovia.yiyue.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.widget.DropDownMenu;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Bookstore entries: categories, rankings, boards, limited-time free, promotions. */
public class BrowseTest extends AppTest {

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void categoriesThenFilteredBooks() throws Exception {
        Activity groups = Robolectric.buildActivity(FenleiSYActivity.class).setup().get();
        View root = groups.getWindow().getDecorView();
        click(root, "玄幻");
        assertNotNull(find(root, "男生"));
        // tv_zshu is looked up inside the parent of the 玄幻 label, so it shows that category's
        // count, 3本, and not another's.
        assertEquals("3本", text((View) find(root, "玄幻").getParent(), R.id.tv_zshu));
        Intent intent = next(groups);
        // Clicking 玄幻 started the filtered list with flId 1.
        assertEquals(1, intent.getIntExtra("flId", 0));

        Activity books = Robolectric.buildActivity(FenleiErjiActivity.class, intent).setup().get();
        root = books.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) books.findViewById(R.id.recyclerview);
        // 3 + 3 means 3 rows ahead of the books plus 3 books; the 已完结 filter below leaves 1 book.
        waitCount(list, 3 + 3);
        assertEquals("玄幻", text(root, R.id.title_text));
        assertNotNull(find(root, "星河剑主"));
        click(root, "已完结");
        waitCount(list, 3 + 1);
        assertNotNull(find(root, "九州灵途"));
        assertNull(find(root, "星河剑主"));
        // Searching only inside 已完结's parent picks the 全部 of the same filter row.
        click((View) find(root, "已完结").getParent(), "全部"); // the state row's 全部 is sent as 全部
        waitCount(list, 3 + 3);
    }

    @Test
    public void rankingTypesThenOneRankingTabsAndNextPage() throws Exception {
        Activity types = Robolectric.buildActivity(TopActivity.class).setup().get();
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.rcl_top);
        waitCount(typeList, 3);
        View first = typeList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星河剑主", text(first, R.id.tv_top_one));
        assertEquals("三生三世桃花缘", text(first, R.id.tv_top_two));
        first.performClick();

        Activity ranking = Robolectric.buildActivity(TopListActivity.class, next(types)).setup().get();
        assertEquals("推荐榜", text(ranking.getWindow().getDecorView(), R.id.title_text));
        ViewPager pager = (ViewPager) ranking.findViewById(R.id.top_list_vp);
        RecyclerView all = (RecyclerView) tab(pager, 0).findViewById(R.id.rcl_top_all);
        waitCount(all, 8);
        assertEquals("推荐榜", text(all.findViewHolderForAdapterPosition(0).itemView, R.id.tv_top_frg_type));
        all.scrollToPosition(7);
        // The first page holds 8 rows; scrolling to the last one (7) loads 4 more to make 12.
        waitCount(all, 12);

        // Clicking the 男生 tab title moves the pager to page 1, whose list holds 6 rows.
        click(ranking.findViewById(R.id.top_list_tab), "男生");
        RecyclerView male = (RecyclerView) tab(pager, 1).findViewById(R.id.rcl_top_all);
        waitCount(male, 6);
        assertEquals("星河剑主", text(male.findViewHolderForAdapterPosition(0).itemView, R.id.tv_top_frg_name));
    }

    static View tab(ViewPager pager, int i) {
        // Reads page i's view through the pager's adapter, so the test can look up each tab's
        // list.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void boardsShowEachChannel() throws Exception {
        Activity boards = Robolectric.buildActivity(WanzhenbdActivity.class).setup().get();
        ViewPager pager = (ViewPager) boards.findViewById(R.id.wzbd_viewpager);
        // counts[i] and firsts[i] give the expected size and first title for pager page i.
        int[] counts = {10, 6, 5, 6};
        String[] firsts = {"星河剑主", "星河剑主", "三生三世桃花缘", "星河剑主"};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            RecyclerView list = (RecyclerView) tab(pager, i).findViewById(R.id.recyclerview);
            waitCount(list, counts[i]);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(firsts[i], text(row, R.id.tv_shuming));
        }
        click(tab(pager, 2), "三生三世桃花缘");
        // The 三生三世桃花缘 entry on page 2 opens bookid 7.
        assertEquals(7, next(boards).getIntExtra("bookid", 0));
    }

    @Test
    public void freeBooksDropDownAndBanner() throws Exception {
        Activity free = Robolectric.buildActivity(FreeActivity.class).setup().get();
        final View root = free.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "星河剑主".equals(text(root, R.id.tv_free_title_one));
            }
        });
        assertEquals("江湖夜雨十年灯", text(root, R.id.tv_free_title_six));
        assertEquals("陈小北", text(root, R.id.tv_free_author_four));

        DropDownMenu menu = (DropDownMenu) free.findViewById(R.id.dropDownMenu);
        click(menu, "男生限免");
        // The option's text view sits in the menu's ListView, so the item click is sent to that
        // list at position 1.
        TextView female = waitFor(menu, "女生限免");
        ((ListView) female.getParent()).performItemClick(female, 1, 1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "三生三世桃花缘".equals(text(root, R.id.tv_free_title_one));
            }
        });
        assertEquals("女生限免", text(root, R.id.tv_free_name_one));
        // Choosing an option reloads the titles with the 女生限免 group and closes the menu.
        assertFalse(menu.isShowing());

        BGABanner banner = (BGABanner) free.findViewById(R.id.free_banner);
        banner.getItemView(0).performClick();
        assertEquals(7, next(free).getIntExtra("bookid", 0));
    }

    @Test
    public void offlineScreensShowErrorsThenRetry() throws Exception {
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        FenleiSYActivity groups = Robolectric.buildActivity(FenleiSYActivity.class).setup().get();
        waitToast("网络有问题，请稍后重试！");
        final SwipeRefreshLayout pull = (SwipeRefreshLayout) groups.findViewById(R.id.swipeLayout);
        // The spinner is turned on by hand and onRefresh is called to act out a pull; the failed
        // request must turn it off again.
        pull.setRefreshing(true); // a pull to refresh, offline: the spinner stops
        groups.onRefresh();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !pull.isRefreshing();
            }
        });
        Robolectric.buildActivity(WanzhenbdActivity.class).setup();
        // This screen reports a failure with a different toast from the earlier screens.
        waitToast("网络异常，稍后重试！");
        Activity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        View root = top.getWindow().getDecorView();
        waitFor(root, "加载失败，请检查网络");
        System.setProperty("okgo.baseUrl", backend.baseUrl());
        click(root, "重新加载");
        // After the base URL is restored, 重新加载 loads the 3 ranking types.
        waitCount((RecyclerView) top.findViewById(R.id.rcl_top), 3);
        assertNotNull(find(root, "星河剑主"));
    }

    @Test
    public void promotionsReloadAfterFailureThenOpenBook() throws Exception {
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        Activity promos = Robolectric.buildActivity(ExerciseActivity.class).setup().get();
        View root = promos.getWindow().getDecorView();
        waitFor(root, "加载失败，请检查网络");
        System.setProperty("okgo.baseUrl", backend.baseUrl());
        click(root, "重新加载");
        // After the reload, clicking 古言专题 shows its slogan and starts a screen with bookid 10.
        click(root, "古言专题");
        assertNotNull(find(root, "御剑星河，问道九天"));
        assertEquals(10, next(promos).getIntExtra("bookid", 0));
    }
}
