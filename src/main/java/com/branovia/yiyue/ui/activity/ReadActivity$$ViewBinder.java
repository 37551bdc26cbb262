/*
 * Wires ReadActivity: it stores the scroll container and the content view, and sends taps on the
 * previous and next controls to onClick(View).
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class ReadActivity$$ViewBinder<T extends ReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.read_scroll, "field 'readScroll'");
    target.readScroll = finder.castView(view, R.id.read_scroll, "field 'readScroll'");
    view = finder.findRequiredView(source, R.id.read_content, "field 'readContent'");
    target.readContent = finder.castView(view, R.id.read_content, "field 'readContent'");
    // Both controls share one handler and pass the tapped view, so the activity must check the
    // view id to know the direction.
    view = finder.findRequiredView(source, R.id.read_prev, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.read_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the two view fields only; the click listeners remain attached.
   */
  @Override
  public void unbind(T target) {
    target.readScroll = null;
    target.readContent = null;
  }
}
