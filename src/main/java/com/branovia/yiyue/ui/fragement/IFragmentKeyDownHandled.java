/*
 * Contract for handing a key-down event's code and KeyEvent to a fragment.
 */
package com.branovia.yiyue.ui.fragement;

import android.view.KeyEvent;

/**
 * 用于提供keyDown的事件到Fragment中去
 */

public interface IFragmentKeyDownHandled {
    void executeOnKeyDown(int keyCode, KeyEvent event);
}
