/*
 * Exercises sign-in, registration and password reset against the test backend, and provides static
 * helpers that the other screen tests import. login builds the screen, fills both fields and taps
 * the button without waiting. signIn then waits for the screen to finish, which these tests treat
 * as the sign of success. The account 13800000000/123456 is expected to come back as 易阅书友.
 * Third-party login is steered with UMShareAPI.completeForTest, reset in a finally block so later
 * tests see no completed client.
 */
package com.branovia.yiyue.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.branovia.yiyue.AppTest;
import com.branovia.yiyue.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** Sign-in (LoginActivity), register and password reset; the sign-in the other screen tests go through. */
public class LoginTest extends AppTest {
    /**
     * Returns without waiting, so a caller can wait for the screen to finish on success or for a
     * toast on refusal.
     */
    static LoginActivity login(String mobile, String passwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_username, mobile);
        type(login, R.id.edt_login_passwd, passwd);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Signs in through the login screen, as the app's screens send the user there. */
    static void signIn() throws Exception {
        // Relies on the login screen finishing itself once the server accepts the credentials.
        waitFinished(login("13800000000", "123456"));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void waitFinished(final Activity activity) throws Exception {
        // Polls the activity's isFinishing rather than its result, so it also serves the register
        // and reset screens.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void passwordLoginKeepsUserAcrossRestart() throws Exception {
        LoginActivity login = login("13800000000", "123456");
        waitFinished(login);
        // RESULT_OK is what the opening screen receives on success; ReadTest hands the same code
        // back to the reader.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // a new MyApp on the same storage (a restart) still has the user
        MyApp fresh = new MyApp();
        // attachBaseContext is protected, so reflection attaches the running app's base context to
        // the new MyApp. This gives it the same storage before onCreate loads the saved user.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(fresh, MyApp.getInstance().getBaseContext());
        fresh.onCreate();
        assertEquals("易阅书友", fresh.getLoginUser().userName);
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        // A filled mobile with an empty password is enough to be refused.
        LoginActivity login = login("13800000000", "");
        waitToast("请输入帐号或密码");
        assertFalse(login.isFinishing());
        assertNull(MyApp.getInstance().getLoginUser());
    }

    @Test
    public void thirdPartyLoginFailsWithoutClientThenSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no completed client set, the QQ tap fails authentication and nobody is signed in.
        click(login.findViewById(R.id.iv_login_qq));
        waitToast("信息认证失败,请重新登录");
        assertFalse(login.isFinishing());
        assertNull(MyApp.getInstance().getLoginUser());
        // with a client that completes: offline the screen says so and stays usable, then /api/u/ol signs the user in
        try {
            // Port 1 on localhost makes the server call after a completed third-party login fail.
            System.setProperty("okgo.baseUrl", "http://127.0.0.1:1");
            UMShareAPI.completeForTest("qq-openid", "QQ书友", "http://q.example/head.png");
            click(login.findViewById(R.id.iv_login_qq));
            waitToast("网络有问题，请稍后重试！");
            // The loading dialog must be closed after the failure so the screen stays usable.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            System.setProperty("okgo.baseUrl", backend.baseUrl());
            UMShareAPI.completeForTest("qq-openid", "QQ书友", "http://q.example/head.png");
            click(login.findViewById(R.id.iv_login_qq));
            waitFinished(login);
        } finally {
            // Clears the completed client so tests that run later start from the failing default.
            UMShareAPI.completeForTest(null, null, null);
        }
        assertEquals("易阅书友", MyApp.getInstance().getLoginUser().userName);
    }

    @Test
    public void registerSignsInAndResetPasswordDoesNot() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // title_forward on the login screen opens registration.
        click(login.findViewById(R.id.title_forward));
        Activity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.register_mobile, "13900000000");
        type(register, R.id.register_passwd, "654321");
        click(register.findViewById(R.id.register_submit));
        waitFinished(register);
        assertEquals("易阅书友", MyApp.getInstance().getLoginUser().userName);

        // Signing out first means the null check at the end shows that a reset does not sign
        // anyone in.
        MyApp.getInstance().clearUser();
        click(login.findViewById(R.id.tv_login_forget));
        Activity reset = Robolectric.buildActivity(GetPasswdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("找回密码", ((TextView) reset.findViewById(R.id.title_text)).getText().toString());
        type(reset, R.id.register_mobile, "13900000000");
        type(reset, R.id.register_passwd, "654321");
        click(reset.findViewById(R.id.register_submit));
        waitFinished(reset);
        assertNull(MyApp.getInstance().getLoginUser());
    }
}
