/*
 * Looks up three views by resource id in source, casts each to its target field's type, and
 * assigns them to the ShuJiaFragment; unbind clears the same fields, so bind must run before they
 * are read.
 */
package com.branovia.yiyue.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuJiaFragment$$ViewBinder<T extends com.branovia.yiyue.ui.fragement.ShuJiaFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if source lacks the id, so a layout
        // missing any of these ids stops binding there.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
        view = finder.findRequiredView(source, R.id.Ll_wushu, "field 'LlWushu'");
        target.LlWushu = finder.castView(view, R.id.Ll_wushu, "field 'LlWushu'");
    }

    /**
     * Nulling the fields releases the views so the fragment keeps no reference to a discarded
     * hierarchy.
     */
    @Override public void unbind(T target) {
        target.mRecyclerview = null;
        target.mSwipeLayout = null;
        target.LlWushu = null;
    }
}
