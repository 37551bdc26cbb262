/*
 * Fills the TopALLFragment's list and swipe-refresh fields from views found by id in source, and
 * nulls them again on unbind.
 */
package com.branovia.yiyue.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class TopALLFragment$$ViewBinder<T extends com.branovia.yiyue.ui.fragement.TopALLFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup requires its id in source, and castView converts the View to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.rcl_top_all, "field 'rclTopAll'");
        target.rclTopAll = finder.castView(view, R.id.rcl_top_all, "field 'rclTopAll'");
        view = finder.findRequiredView(source, R.id.swp_top_all, "field 'swpTopAll'");
        target.swpTopAll = finder.castView(view, R.id.swp_top_all, "field 'swpTopAll'");
    }

    /**
     * After this the fields are null until bind runs again, so fragment code must not use them in
     * between.
     */
    @Override public void unbind(T target) {
        target.rclTopAll = null;
        target.swpTopAll = null;
    }
}
