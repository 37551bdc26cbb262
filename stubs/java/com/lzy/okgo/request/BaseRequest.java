// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any reachable registry: written from this app's callers.
package com.lzy.okgo.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Self-typed builder shared by GetRequest and PostRequest; also holds the client, the pending calls and the cache. */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final String CACHE_DB = "okgo_cache.db";
    /**
     * A plain OkHttp client with OkHttp's default timeouts, whereas OkGo builds its own client
     * whose timeouts default to 60 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** calls whose callbacks have not all run yet */
    private static final Set<Call> PENDING = Collections.synchronizedSet(new HashSet<Call>());
    private static Context sContext;
    private static SQLiteDatabase sCache;

    private final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The OkHttp request for the (possibly rewritten) url with the params. */
    protected abstract Request build(HttpUrl url);

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** The OkHttp call, sent to okgo.baseUrl (scheme, host, port) when that property is set; okserver uses it too. */
    public Call newCall() {
        HttpUrl target = HttpUrl.get(url);
        // OkGo itself reads no such property and sends each request to the url it was given; only
        // this stub swaps in the scheme, host and port.
        String base = System.getProperty("okgo.baseUrl");
        if (base != null && base.length() > 0) {
            HttpUrl b = HttpUrl.get(base);
            target = target.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
        }
        return CLIENT.newCall(build(target).newBuilder().tag(tag).build());
    }

    public void execute(final StringCallback callback) {
        final String key = url + new TreeMap<>(params);
        final Call call = newCall();
        PENDING.add(call);
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            final String cached = readCache(key);
            if (cached != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onCacheSuccess(cached, call);
                        }
                    }
                });
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(c, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    failed(c, response, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    failed(c, response, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                if (cacheMode != CacheMode.NO_CACHE) {
                    writeCache(key, body);
                }
                deliver(c, callback, body, response, null, false);
            }

            private void failed(Call c, Response response, Exception e) {
                String cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? readCache(key) : null;
                if (cached != null) {
                    deliver(c, callback, cached, null, null, true);
                } else {
                    deliver(c, callback, null, response, e, false);
                }
            }
        });
    }

    /** On the main thread: onSuccess, onCacheSuccess (fromCache) or onError (e), then onAfter; nothing once cancelled. */
    private static void deliver(final Call call, final StringCallback callback, final String body,
                                final Response response, final Exception e, final boolean fromCache) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!PENDING.remove(call)) { // cancelled
                    return;
                }
                if (e != null) {
                    callback.onError(call, response, e);
                } else if (fromCache) {
                    callback.onCacheSuccess(body, call);
                } else {
                    callback.onSuccess(body, call, response);
                }
                callback.onAfter(body, e);
            }
        });
    }

    /** Called by OkGo.cancelTag. */
    public static void cancelTag(Object tag) {
        synchronized (PENDING) {
            for (Iterator<Call> it = PENDING.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    it.remove();
                }
            }
        }
    }

    /** Called by OkGo.init: the cache database lives in this context. */
    public static synchronized void init(Context context) {
        if (sCache != null) {
            sCache.close();
            sCache = null;
        }
        sContext = context;
    }

    private static synchronized SQLiteDatabase cacheDb() {
        // the settings screen may delete the database file
        if (sCache != null && !sContext.getDatabasePath(CACHE_DB).exists()) {
            sCache.close();
            sCache = null;
        }
        if (sCache == null) {
            sCache = sContext.openOrCreateDatabase(CACHE_DB, Context.MODE_PRIVATE, null);
            sCache.execSQL("CREATE TABLE IF NOT EXISTS cache (cache_key TEXT PRIMARY KEY, body TEXT)");
        }
        return sCache;
    }

    private static synchronized String readCache(String key) {
        Cursor cursor = cacheDb().rawQuery("SELECT body FROM cache WHERE cache_key = ?", new String[]{key});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static synchronized void writeCache(String key, String body) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("body", body);
        cacheDb().insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
