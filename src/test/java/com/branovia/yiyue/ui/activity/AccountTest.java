/*
 * Exercises the account screens after LoginTest.signIn: balance and VIP on UserInfoActivity, paged
 * pay records with a year filter on PayInfoActivity, payment on PayActivity and PayCenterActivity,
 * and tips on DashangActivity. Server state is set before a screen opens, through
 * backend.setApproval and direct HTTP calls. PayTask.approveForTest is a static switch that is
 * turned back off in a finally block, so later tests start unapproved.
 */
package com.branovia.yiyue.ui.activity;

import static com.branovia.yiyue.ui.activity.LoginTest.signIn;
import static com.branovia.yiyue.ui.activity.LoginTest.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.PayInfo;
import com.branovia.yiyue.ui.adapter.PayInfoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Account, pay records, VIP and recharge, tips. */
public class AccountTest extends AppTest {

    /**
     * The shadow's queue of started intents is consumed, so each call returns the next activity
     * started after the previous check.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private UserInfoActivity account() throws Exception {
        signIn();
        final UserInfoActivity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A balance of "1000.0" marks the point where the user data has loaded; later
                // assertions rely on that amount.
                return "1000.0".equals(text(account, R.id.tv_monenum));
            }
        });
        return account;
    }

    @Test
    public void accountShowsBalanceAndVip() throws Exception {
        UserInfoActivity account = account();
        assertEquals("3", text(account, R.id.tv_info_time));
        assertEquals("2027-06-30", text(account, R.id.tv_info_overtime));
        click(account.findViewById(R.id.btn_info_openvip));
        assertEquals(PayActivity.class.getName(), started(account));
        click(account.findViewById(R.id.btn_info_pay));
        assertEquals(PayCenterActivity.class.getName(), started(account));
    }

    private static List<String> contents(RecyclerView list) {
        List<String> contents = new ArrayList<>();
        // Reads content from the adapter's data, not from views, so rows that are not laid out are
        // included too.
        for (PayInfo.DataBean row : ((PayInfoAdapter) list.getAdapter()).getData()) {
            contents.add(row.content);
        }
        return contents;
    }

    @Test
    public void payRecordsPageFromFirstOpeningAndByYear() throws Exception {
        UserInfoActivity account = account();
        // 19 approved tips on the server: this year's spending (t=2) is 21 rows, two full pages of 10, then the rest
        backend.setApproval(true);
        for (int i = 0; i < 19; i++) {
            // Each request is opened and closed only for its server-side effect: one approved tip
            // of 10 on book 1.
            new URL(backend.baseUrl() + "/api/n/upRed?id=1&red=10").openStream().close();
        }
        click(account.findViewById(R.id.rl_info_buy));
        Intent intent = shadowOf(account).getNextStartedActivity();
        PayInfoActivity records;
        // Holding the backend's monitor across setup and a 100 ms idle keeps the first page's
        // answer back until the screen has drawn.
        synchronized (backend) { // the server answers after the screen's first frame, as on a phone
            records = Robolectric.buildActivity(PayInfoActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.rcl_payinfo);
        // Paging works in steps: 10 rows, then scrolling to the last row (9) loads 10 more to make
        // 20, then scrolling to 19 loads the last 1 to make 21.
        waitCount(list, 10);
        row(list, 0);
        list.scrollToPosition(9);
        waitCount(list, 20);
        list.scrollToPosition(19);
        waitCount(list, 21);
        assertTrue(contents(list).contains("购买了小说章节《星河剑主》第三章 下山"));
        // The recharge record is absent because the list shows spending only.
        assertFalse(contents(list).contains("充值1000阅币"));

        click(records.findViewById(R.id.ll_payinfo_select));
        // The popup's content view is looked up once and clicked again at the second opening
        // below.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_year_02));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return contents(list).equals(Collections.singletonList("购买了小说章节《凤鸣长安》第三章 宫宴"));
            }
        });
        // Choosing tv_year_02 shows the current calendar year minus one, followed by 年.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1) + "年", text(records, R.id.tv_payinfo_year));
        // the year picked again: a new first page, then the rest
        click(records.findViewById(R.id.ll_payinfo_select));
        click(popup.findViewById(R.id.tv_year_01));
        // Picking this year again restarts paging from a first page of 10.
        waitCount(list, 10);
        list.scrollToPosition(9);
        waitCount(list, 20);
    }

    @Test
    public void vipByAlipayUnpaidUnlessApproved() throws Exception {
        PayActivity vip = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(vip.findViewById(R.id.btn_pay_one));
        // Without approval the payment is cancelled with a toast and the screen stays open; the
        // second click below succeeds and finishes the screen.
        waitToast("支付宝不可用，支付已取消");
        assertFalse(vip.isFinishing());
        PayTask.approveForTest(true);
        try {
            click(vip.findViewById(R.id.btn_pay_one));
            waitToast("充值成功");
            waitFinished(vip);
        } finally {
            PayTask.approveForTest(false);
        }
    }

    @Test
    public void rechargeByWechatHasNoClient() throws Exception {
        PayCenterActivity recharge = Robolectric.buildActivity(PayCenterActivity.class).setup().get();
        // Typing only "." leaves no valid amount, so the custom-amount button is disabled.
        LoginTest.type(recharge, R.id.edt_pay_ceneter, ".");
        assertFalse(recharge.findViewById(R.id.btn_pay_center_custom).isEnabled());
        // After the rl_pay_center_wechat option is chosen, the first preset finishes the screen,
        // because the test environment has no client for that option.
        click(recharge.findViewById(R.id.rl_pay_center_wechat));
        click(recharge.findViewById(R.id.btn_pay_center_one));
        waitFinished(recharge);
    }

    @Test
    public void alipayNetworkErrorShowsToast() throws Exception {
        // The request must fail from the start, so the base URL is switched before the screen is
        // built.
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
        PayCenterActivity recharge = Robolectric.buildActivity(PayCenterActivity.class).setup().get();
        click(recharge.findViewById(R.id.btn_pay_center_two));
        waitToast("网络连接失败，请稍后重试");
    }

    @Test
    public void tipBalancePresetsAndRefusals() throws Exception {
        signIn();
        final DashangActivity tip = Robolectric.buildActivity(DashangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashangActivity.class).putExtra("Shubenid", 1)).setup().get();
        final RecyclerView presets = (RecyclerView) tip.findViewById(R.id.recyclerview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for both the balance and 6 preset children ensures that the amounts and
                // the presets are both ready before getChildAt is used.
                return "1000.0".equals(text(tip, R.id.tv_shenyu)) && presets.getChildCount() == 6;
            }
        });
        assertEquals("2000", text(presets.getChildAt(4), R.id.tv_qianshu));
        click(presets.getChildAt(4).findViewById(R.id.ll_l1));
        assertEquals("2000", text(tip, R.id.edt_pay_ceneter));
        click(tip.findViewById(R.id.btn_pay_center_custom));
        // The preset at index 4 fills in 2000, which exceeds the balance of 1000, so the tip is
        // refused before any request.
        waitToast("剩余金额不足，请充值！");
        LoginTest.type(tip, R.id.edt_pay_ceneter, ".");
        click(tip.findViewById(R.id.btn_pay_center_custom));
        // "." fails the amount check and shows a different toast than the balance check.
        waitToast("请输入正确的打赏数量");
        click(presets.getChildAt(0).findViewById(R.id.ll_l1));
        click(tip.findViewById(R.id.btn_pay_center_custom));
        // Preset 0 passes both checks and reaches the server, whose refusal shows a failure toast
        // and leaves the screen open.
        waitToast("红包打赏失败，请重试");
        assertFalse(tip.isFinishing());
    }
}
