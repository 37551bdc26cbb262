/*
 * Stores the activity's RecyclerView in its topRcl field when bind runs and clears that field when
 * unbind runs.
 */
package com.branovia.yiyue.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class TopActivity$$ViewBinder<T extends TopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if rcl_top is absent, and the description string names the field in
    // that error.
    view = (View) finder.findRequiredView(source, R.id.rcl_top, "field 'topRcl'");
    target.topRcl = (RecyclerView) finder.castView(view, R.id.rcl_top, "field 'topRcl'");
  }

  @Override
  public void unbind(T target) {
    target.topRcl = null;
  }
}
