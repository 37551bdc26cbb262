/*
 * Binds a MuluActivity's swipe-refresh layout and RecyclerView to its fields by id. bind fills
 * both fields and unbind sets both back to null.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class MuluActivity$$ViewBinder<T extends com.branovia.yiyue.ui.activity.MuluActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View swipeView;
        swipeView = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        // castView fails if the view under swipeLayout is not a SwipeRefreshLayout, and the
        // message names mSwipeLayout.
        target.mSwipeLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.castView(swipeView, R.id.swipeLayout, "field 'mSwipeLayout'");
        View recyclerView;
        recyclerView = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (android.support.v7.widget.RecyclerView) finder.castView(recyclerView, R.id.recyclerview, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the activity must not touch either field again until bind runs.
        target.mSwipeLayout = null;
        target.mRecyclerview = null;
    }
}
