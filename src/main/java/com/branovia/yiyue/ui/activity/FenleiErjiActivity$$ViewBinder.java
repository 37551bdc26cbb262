/*
 * Finds a RecyclerView, its SwipeRefreshLayout and a FrameLayout by id and assigns them to
 * FenleiErjiActivity's fields, and unbind nulls all three again.
 */
package com.branovia.yiyue.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class FenleiErjiActivity$$ViewBinder<T extends FenleiErjiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id or a view of the wrong type makes binding fail at once,
   * and the quoted field name appears in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.frame_1, "field 'frame1'");
    target.frame1 = finder.castView(view, R.id.frame_1, "field 'frame1'");
  }

  /**
   * Clearing all three fields releases the view references that the target held after binding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.frame1 = null;
  }
}
