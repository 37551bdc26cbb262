// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any reachable registry: written from this app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No QQ or WeChat client here: getPlatformInfo reports onStart, then onError. A test may call
 * completeForTest first; the next getPlatformInfo then completes once with that data.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sTestUser;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test switch only; a null uid switches it off. */
    public static void completeForTest(String uid, String name, String iconurl) {
        Map<String, String> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        user.put("iconurl", iconurl);
        sTestUser = uid == null ? null : user;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user = sTestUser;
        sTestUser = null;
        listener.onStart(platform);
        if (user != null) {
            listener.onComplete(platform, 0, user);
        } else {
            listener.onError(platform, 0, new Throwable("no " + platform + " client to sign in with"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
