/*
 * Connects PinLunActivity's rating bar and comment input to its fields by id through ButterKnife's
 * Finder. unbind nulls both fields. No click handlers are attached.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class PinLunActivity$$ViewBinder<T extends PinLunActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are looked up as required, so a layout missing either id makes bind fail instead
    // of leaving a field null.
    view = finder.findRequiredView(source, R.id.rb_pinfen, "field 'rbPinfen'");
    target.rbPinfen = finder.castView(view, R.id.rb_pinfen, "field 'rbPinfen'");
    view = finder.findRequiredView(source, R.id.edt_fapinglun, "field 'edtFapinglun'");
    target.edtFapinglun = finder.castView(view, R.id.edt_fapinglun, "field 'edtFapinglun'");
  }

  @Override public void unbind(T target) {
    target.rbPinfen = null;
    target.edtFapinglun = null;
  }
}
