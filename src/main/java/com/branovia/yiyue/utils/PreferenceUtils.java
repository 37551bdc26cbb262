/*
 * Reads and writes booleans in the app's default SharedPreferences, fetched through MyApp's
 * context on every call.
 */
package com.branovia.yiyue.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.branovia.yiyue.ui.activity.MyApp;

public class PreferenceUtils {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but getBoolean sees the new value at once.
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
