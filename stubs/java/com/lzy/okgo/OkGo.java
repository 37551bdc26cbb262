// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any reachable registry: written from this app's callers.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Requests go out through OkHttp; the system property okgo.baseUrl, read at each request,
 * sends them to another scheme/host/port with the app's own path and query.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    /** Keeps the application for the cache database okgo_cache.db; may be called again. */
    public static void init(Application app) {
        BaseRequest.init(app);
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Cancels the pending requests with this tag; their callbacks no longer run. */
    public void cancelTag(Object tag) {
        BaseRequest.cancelTag(tag);
    }
}
