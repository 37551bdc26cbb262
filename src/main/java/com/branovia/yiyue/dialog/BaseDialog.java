/*
 * Minimal dialog contract for showing, dismissing and querying visibility.
 */
package com.branovia.yiyue.dialog;

public interface BaseDialog {

    void show();

    void dismiss();

    /**
     * Returns a boxed Boolean, so an implementation may return null.
     */
    Boolean isShow();

}
