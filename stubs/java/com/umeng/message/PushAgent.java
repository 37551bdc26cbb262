// Stand-in for the Umeng push SDK (com.umeng.message), not served by any reachable registry: written from this app's callers.
package com.umeng.message;

import android.content.Context;

/** No push service here: only the enabled state is kept. */
public class PushAgent {
    private boolean mEnabled = true;

    /** MyApp asks once per application and keeps the agent, so each call gives a fresh one. */
    public static PushAgent getInstance(Context context) {
        return new PushAgent();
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
