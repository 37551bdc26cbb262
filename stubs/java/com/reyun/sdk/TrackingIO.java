// Stand-in for the Reyun TrackingIO SDK (com.reyun.sdk), not served by any reachable registry: written from this app's callers.
package com.reyun.sdk;

/** Nothing is reported. */
public class TrackingIO {
    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }
}
