/*
 * Wires MainActivity: it stores the tab bar and the ViewPager, and sends taps on the search,
 * history, user and settings views to the single onClick(View).
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_tab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.main_tab, "field 'mainTab'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainViewpager'");
    target.mainViewpager = finder.castView(view, R.id.main_viewpager, "field 'mainViewpager'");
    // All four listeners pass the tapped view through, so MainActivity has to tell the buttons
    // apart by view id.
    view = finder.findRequiredView(source, R.id.main_search, "method 'onClick'");
    // Debouncing drops taps that arrive in quick succession, which keeps one press from opening a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled; the four button listeners are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mainTab = null;
    target.mainViewpager = null;
  }
}
