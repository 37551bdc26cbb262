// Stand-in for the Umeng push SDK (com.umeng.message), not served by any reachable registry: written from this app's callers.
package com.umeng.message;

import android.content.Context;

/** No push service here: only the enabled state is kept. */
public class PushAgent {
    private static PushAgent sInstance;
    private final Context mContext;
    private boolean mEnabled = true;

    private PushAgent(Context context) {
        mContext = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void enable(IUmengCallback callback) {
        mEnabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        mEnabled = false;
        callback.onSuccess();
    }
}
