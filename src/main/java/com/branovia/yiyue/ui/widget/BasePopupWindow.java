/*
 * A PopupWindow preset to full width and content-wrapping height; no content view, background or
 * focus is set here.
 */
package com.branovia.yiyue.ui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
