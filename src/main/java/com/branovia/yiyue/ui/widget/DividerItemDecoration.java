/*
 * Support-library DividerItemDecoration under this package's name, only forwarding its constructor
 * and adding no behaviour.
 */
package com.branovia.yiyue.ui.widget;

import android.content.Context;

public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
