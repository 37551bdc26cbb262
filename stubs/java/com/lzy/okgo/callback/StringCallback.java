// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any reachable registry: written from this app's callers.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Every method runs on the main thread. */
public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onCacheSuccess(String s, Call call) {
    }

    /** A failure or a non-2xx answer; response is null when there was no answer. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Runs last, after success (e null) or error (s null). */
    public void onAfter(String s, Exception e) {
    }
}
