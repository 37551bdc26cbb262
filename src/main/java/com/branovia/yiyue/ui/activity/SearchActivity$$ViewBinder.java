/*
 * Wires a search screen's views into an activity. bind finds each view by resource id in source
 * and casts it into a target field, and it routes clicks on three views to one onClick, which must
 * tell them apart by view id. unbind later nulls the stored fields.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class SearchActivity$$ViewBinder<T extends com.branovia.yiyue.ui.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView fails if the view isn't the field's type.
    view = finder.findRequiredView(source, R.id.edt_seach, "field 'edtSeach'");
    target.edtSeach = finder.castView(view, R.id.edt_seach, "field 'edtSeach'");
    view = finder.findRequiredView(source, R.id.rcl_history, "field 'rclHistory'");
    target.rclHistory = finder.castView(view, R.id.rcl_history, "field 'rclHistory'");
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = finder.castView(view, R.id.tv_clean, "field 'tvClean'");
    // DebouncingOnClickListener drops taps that arrive before the previous tap's re-enable has run
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcl_booklist, "field 'rclBooklist'");
    target.rclBooklist = finder.castView(view, R.id.rcl_booklist, "field 'rclBooklist'");
    view = finder.findRequiredView(source, R.id.swip_booklist, "field 'swipBooklist'");
    target.swipBooklist = finder.castView(view, R.id.swip_booklist, "field 'swipBooklist'");
    // The back and search views get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtSeach = null;
    target.rclHistory = null;
    target.tvClean = null;
    target.rclBooklist = null;
    target.swipBooklist = null;
  }
}
