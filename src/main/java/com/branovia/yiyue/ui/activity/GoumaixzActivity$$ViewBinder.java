/*
 * Links GoumaixzActivity to its layout: it stores the price TextView in the activity's field and
 * routes taps on the confirm button to onClick().
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class GoumaixzActivity$$ViewBinder<T extends GoumaixzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goumai_price, "field 'goumaiPrice'");
    target.goumaiPrice = finder.castView(view, R.id.goumai_price, "field 'goumaiPrice'");
    // The button needs no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.goumai_ok, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two purchase
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the view field is cleared; the click listener stays on the button.
   */
  @Override
  public void unbind(T target) {
    target.goumaiPrice = null;
  }
}
