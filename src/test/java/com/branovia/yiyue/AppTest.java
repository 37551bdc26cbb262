package com.branovia.yiyue;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branovia.yiyue.backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Base of the app's tests: the local backend runs in-process and OkGo is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.start();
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
}
