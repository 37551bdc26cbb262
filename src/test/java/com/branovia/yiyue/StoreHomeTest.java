/*
 * Checks the ShuChengFragment tab of MainActivity. Once the rows load, each section is reached by
 * its adapter position: 1 banner, 2 entry buttons, 3 a featured item, 4 the first book, 5 a grid,
 * 6 a second list. Each click is checked through the next started activity. The test ends by
 * making the next-page request fail and checking that the existing rows stay.
 */
package com.branovia.yiyue;

import static com.branovia.yiyue.ShelfTest.list;
import static com.branovia.yiyue.ShelfTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.branovia.yiyue.ui.activity.ExerciseActivity;
import com.branovia.yiyue.ui.activity.FenleiSYActivity;
import com.branovia.yiyue.ui.activity.FreeActivity;
import com.branovia.yiyue.ui.activity.MainActivity;
import com.branovia.yiyue.ui.activity.TopActivity;
import com.branovia.yiyue.ui.activity.WanzhenbdActivity;
import com.branovia.yiyue.ui.fragement.ShuChengFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job 3: the bookstore tab (ShuChengFragment in MainActivity). */
public class StoreHomeTest extends AppTest {

    @Test
    public void storeShowsBannersSectionsNextPageAndEntries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        RecyclerView store = list(main, ShuChengFragment.class);
        waitText(store, 4, R.id.tv_shuming, "凤鸣长安");
        BGABanner banner = (BGABanner) row(store, 1).findViewById(R.id.banner_guide_content);
        // The banner holds 2 items; moving to item 1 before clicking its image view makes the
        // click open bookid 7.
        assertEquals(2, banner.getItemCount());
        banner.setCurrentItem(1);
        banner.getItemImageView(1).performClick();
        assertEquals(7, shadowOf(main).getNextStartedActivity().getIntExtra("bookid", 0));
        assertTrue(text(row(store, 3), R.id.tv_miaoshu1).startsWith("少年林澈"));
        row(store, 3).findViewById(R.id.re_zhongbang).performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("bookid", 0));
        RecyclerView grid = (RecyclerView) row(store, 5).findViewById(R.id.ybRecyclerview);
        assertEquals(6, grid.getAdapter().getItemCount());
        RecyclerView liked = (RecyclerView) row(store, 6).findViewById(R.id.mRecyclerview);
        assertEquals(4, liked.getAdapter().getItemCount());
        assertEquals("午夜档案室", text(row(liked, 0), R.id.tv_shuming));

        // entry buttons
        int[] ids = {R.id.line_fenlei, R.id.line_paihang, R.id.line_mianfei, R.id.line_shudan};
        // This array runs parallel to ids: a click on ids[i] must start opens[i], for all four
        // entries.
        Class<?>[] opens = {FenleiSYActivity.class, TopActivity.class, FreeActivity.class, ExerciseActivity.class};
        for (int i = 0; i < ids.length; i++) {
            row(store, 2).findViewById(ids[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        row(store, 5).findViewById(R.id.tv_ckbd).performClick();
        assertEquals(WanzhenbdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // scrolling to the end asks for the next page (the server has only one); its error keeps the rows
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        // The list goes back to the top and idles briefly, then smooth-scrolls to the last
        // position, 6. The 3-second idle lets the scroll finish and reach the end.
        store.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        store.smoothScrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitToast("网络异常，稍后重试！");
        // The count stays 7 (positions 0 to 6): the failed page adds nothing and removes nothing.
        assertEquals(7, store.getAdapter().getItemCount());
        assertEquals("凤鸣长安", text(row(store, 4), R.id.tv_shuming));
    }
}
