/*
 * Static pass-throughs to android.util.Log at error and info level.
 */
package com.branovia.yiyue.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
