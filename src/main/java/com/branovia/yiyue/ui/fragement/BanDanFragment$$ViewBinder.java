/*
 * Connects a BanDanFragment's list and pull-to-refresh fields to views found by id in a source, so
 * bind must run before the fragment touches them.
 */
package com.branovia.yiyue.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class BanDanFragment$$ViewBinder<T extends BanDanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description only feeds the error ButterKnife raises when a required
        // view is absent.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields releases the views once the layout is gone.
        target.mRecyclerview = null;
        target.mSwipeLayout = null;
    }
}
