package com.branovia.yiyue.ui.fragement;

import android.view.KeyEvent;

/**
 * 用于提供keyDown的事件到Fragment中去
 */

public interface IFragmentKeyDownHandled {
    void excueOnKeyDown(int keyCode, KeyEvent event);
}
