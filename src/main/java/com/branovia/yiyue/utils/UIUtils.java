/*
 * Starts the given activity class with a plain explicit Intent, with no extras or flags.
 */
package com.branovia.yiyue.utils;

import android.content.Context;
import android.content.Intent;

public class UIUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
