// Stand-in for the Umeng push SDK (com.umeng.message), not served by any reachable registry: written from this app's callers.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
