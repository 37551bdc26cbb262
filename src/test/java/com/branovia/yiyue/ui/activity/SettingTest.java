/*
 * Covers settings, feedback and the update prompt. The settings tests check the toggles stored in
 * PreferenceUtils, cache size and clearing, the help and about pages, and logout. The feedback
 * tests check empty, too-long and failed sends. settings builds the screen directly, while
 * feedback opens FeedbackActivity from the settings row so it gets the intent settings sends.
 * prompt waits until MainActivity has started an activity and builds the BanbenGxActivity from it.
 * The two backend.setVersions calls give the optional and the forced prompt.
 */
package com.branovia.yiyue.ui.activity;

import static com.branovia.yiyue.ui.activity.LoginTest.signIn;
import static com.branovia.yiyue.ui.activity.LoginTest.type;
import static com.branovia.yiyue.ui.activity.LoginTest.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.branovia.yiyue.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

/** Settings, feedback and the update prompt. */
public class SettingTest extends AppTest {

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private FeedbackActivity feedback() {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.rl_setting_feedback));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void settingsTogglesCachePagesAndLogout() throws Exception {
        signIn();
        File junk = new File(MyApp.getContext().getCacheDir(), "junk");
        FileOutputStream out = new FileOutputStream(junk);
        // 2048 bytes is shown as 2.0KB (2048 / 1024).
        out.write(new byte[2048]);
        out.close();
        final SettingActivity settings = settings();
        assertEquals("2.0KB", text(settings, R.id.tv_setting_cache));
        // Notifications start on; turning them off also disables the push agent.
        assertEquals("已开启", text(settings, R.id.tv_setting_notice));
        click(settings.findViewById(R.id.rl_setting_notice));
        assertEquals("已关闭", text(settings, R.id.tv_setting_notice));
        assertFalse(PreferenceUtils.getBoolean("isOpenNotice", true));
        assertFalse(MyApp.getInstance().getmPushAgent().isEnabled());
        click(settings.findViewById(R.id.rl_zidonggoumai));
        assertEquals("已开启", text(settings, R.id.tv_setting_goumai));
        assertTrue(PreferenceUtils.getBoolean("isgoumai", false));
        click(settings.findViewById(R.id.rl_setting_clear));
        // Clearing deletes the cache file and resets the shown size to 0.0Byte.
        assertEquals("0.0Byte", text(settings, R.id.tv_setting_cache));
        assertFalse(junk.exists());

        click(settings.findViewById(R.id.rl_setting_help));
        WebActivity help = Robolectric.buildActivity(WebActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("帮助中心", text(help, R.id.title_text));
        assertEquals("http://web.example/yyxsfx/bzzx.html", shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(settings.findViewById(R.id.rl_setting_about));
        assertEquals("http://web.example/yyxsfx/gywm.html?1.0", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        click(settings.findViewById(R.id.btn_loginout));
        // Logout finishes asynchronously, so the test waits for the user to become null before
        // checking the button.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApp.getInstance().getLoginUser() == null;
            }
        });
        assertEquals(View.GONE, settings.findViewById(R.id.btn_loginout).getVisibility());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = feedback();
        type(feedback, R.id.edt_feed_content, "希望增加夜间模式");
        click(feedback.findViewById(R.id.title_forward));
        waitFinished(feedback);
        // The backend received exactly one feedback text, this one.
        assertEquals(Collections.singletonList("希望增加夜间模式"), backend.feedback());
    }

    @Test
    public void emptyAndTooLongFeedbackRefused() throws Exception {
        FeedbackActivity feedback = feedback();
        click(feedback.findViewById(R.id.title_forward));
        waitToast("填写反馈意见后再来提交吧~");
        // 201 characters are refused as too long, and the counter shows the full length.
        char[] text = new char[201];
        Arrays.fill(text, '书');
        type(feedback, R.id.edt_feed_content, new String(text));
        assertEquals("201", text(feedback, R.id.tv_feed_num));
        click(feedback.findViewById(R.id.title_forward));
        waitToast("字数超过限制值~");
        assertFalse(feedback.isFinishing());
        assertTrue(backend.feedback().isEmpty());
    }

    @Test
    public void feedbackNetworkErrorShowsToast() throws Exception {
        FeedbackActivity feedback = feedback();
        // Stopping the backend makes the send fail, so the screen stays open with a toast.
        backend.stop();
        type(feedback, R.id.edt_feed_content, "打不开");
        click(feedback.findViewById(R.id.title_forward));
        waitToast("网络故障，请重试");
        assertFalse(feedback.isFinishing());
    }

    /** The update prompt that the start opens once the server has answered. */
    private static BanbenGxActivity prompt(final MainActivity main) throws Exception {
        // peekNextStartedActivity leaves the intent in place, and getNextStartedActivity takes it
        // only once it exists.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BanbenGxActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BanbenGxActivity.class, intent).setup().get();
    }

    @Test
    public void updatePromptFromTheStartInBothModes() throws Exception {
        backend.setVersions(2, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BanbenGxActivity optional = prompt(main);
        assertEquals("当前版本过低，是否下载新版本？", text(optional, R.id.tv_name));
        click(optional.findViewById(R.id.tuichu));
        // The store link names the app's package.
        assertEquals("market://details?id=com.branovia.yiyue", shadowOf(optional).getNextStartedActivity().getDataString());
        click(optional.findViewById(R.id.quxiao));
        assertTrue(optional.isFinishing());
        // The optional prompt closes only itself.
        assertFalse(main.isFinishing());

        // below the lowest supported version: back is refused, 取消 closes the whole app
        backend.setVersions(3, 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BanbenGxActivity forced = prompt(main);
        // Opening settings gives a second screen that the forced 取消 must also close.
        click(main.findViewById(R.id.main_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("当前版本将不再维护，请下载新版本！", text(forced, R.id.tv_name));
        // Back is refused with a toast, and the prompt stays open.
        forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitToast("请下载最新版本，旧版本将不再维护");
        assertFalse(forced.isFinishing());
        click(forced.findViewById(R.id.quxiao));
        assertTrue(forced.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }
}
