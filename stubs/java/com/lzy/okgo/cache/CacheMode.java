// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any reachable registry: written from this app's callers.
package com.lzy.okgo.cache;

/**
 * Unlike OkGo, there is no DEFAULT or IF_NONE_CACHE_REQUEST mode.
 */
public enum CacheMode {
    /** network only, nothing stored */
    NO_CACHE,
    /** network first; when it fails, the stored answer goes to onCacheSuccess instead of onError */
    REQUEST_FAILED_READ_CACHE,
    /** the stored answer (if any) goes to onCacheSuccess, then the network answer to onSuccess */
    FIRST_CACHE_THEN_REQUEST
}
