/*
 * Wires RegisterActivity: it stores the mobile and password inputs and sends submit taps to the
 * no-argument onClick().
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_mobile, "field 'edtRegisterMobile'");
    target.edtRegisterMobile = finder.castView(view, R.id.register_mobile, "field 'edtRegisterMobile'");
    view = finder.findRequiredView(source, R.id.register_passwd, "field 'edtRegisterPasswd'");
    target.edtRegisterPasswd = finder.castView(view, R.id.register_passwd, "field 'edtRegisterPasswd'");
    // The handler takes no view, so submit is the only control routed to it; it reads the two
    // stored inputs instead.
    view = finder.findRequiredView(source, R.id.register_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * After unbind the input fields are null, so they must not be read once the activity is torn
   * down.
   */
  @Override
  public void unbind(T target) {
    target.edtRegisterMobile = null;
    target.edtRegisterPasswd = null;
  }
}
