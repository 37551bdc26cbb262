/*
 * Binds the pay screen's views to fields of a PayActivity and routes clicks on the four pay
 * buttons, the cancel icon and both payment rows to the activity's one onClick method. ButterKnife
 * calls bind once the layout exists, passing a Finder and the source to search, and calls unbind
 * later to drop the view references. All seven listeners forward the clicked view unchanged, so
 * that view is the only thing telling the clicks apart.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails immediately with the quoted description if the id is missing from
   * the layout. Each cast fails in the same way if the view does not match the field's declared
   * type. So a layout change shows up when bind runs, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_one, "field 'tvPayOne'");
    target.tvPayOne = finder.castView(view, R.id.tv_pay_one, "field 'tvPayOne'");
    view = finder.findRequiredView(source, R.id.btn_pay_one, "field 'btnPayOne' and method 'onClick'");
    target.btnPayOne = finder.castView(view, R.id.btn_pay_one, "field 'btnPayOne'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_two, "field 'tvPayTwo'");
    target.tvPayTwo = finder.castView(view, R.id.tv_pay_two, "field 'tvPayTwo'");
    view = finder.findRequiredView(source, R.id.btn_pay_two, "field 'btnPayTwo' and method 'onClick'");
    target.btnPayTwo = finder.castView(view, R.id.btn_pay_two, "field 'btnPayTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_three, "field 'tvPayThree'");
    target.tvPayThree = finder.castView(view, R.id.tv_pay_three, "field 'tvPayThree'");
    view = finder.findRequiredView(source, R.id.btn_pay_three, "field 'btnPayThree' and method 'onClick'");
    target.btnPayThree = finder.castView(view, R.id.btn_pay_three, "field 'btnPayThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This pay button has no matching text view, unlike the first three.
    view = finder.findRequiredView(source, R.id.btn_pay_four, "field 'btnPayFour' and method 'onClick'");
    target.btnPayFour = finder.castView(view, R.id.btn_pay_four, "field 'btnPayFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.rl_pay_overtime, "field 'rlPayOvertime'");
    target.rlPayOvertime = finder.castView(view, R.id.rl_pay_overtime, "field 'rlPayOvertime'");
    view = finder.findRequiredView(source, R.id.iv_pay_cancel, "field 'ivPayCancel' and method 'onClick'");
    target.ivPayCancel = finder.castView(view, R.id.iv_pay_cancel, "field 'ivPayCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two image views are bound as fields only; they get no click handler here.
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.rl_pay_wechat, "field 'rlPayWechat' and method 'onClick'");
    target.rlPayWechat = finder.castView(view, R.id.rl_pay_wechat, "field 'rlPayWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is looked up only to attach the click handler; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_pay_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind filled to null so the activity no longer holds the views. The
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvPayOne = null;
    target.btnPayOne = null;
    target.tvPayTwo = null;
    target.btnPayTwo = null;
    target.tvPayThree = null;
    target.btnPayThree = null;
    target.btnPayFour = null;
    target.tvPayTime = null;
    target.rlPayOvertime = null;
    target.ivPayCancel = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.rlPayWechat = null;
  }
}
