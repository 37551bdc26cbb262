/*
 * Connects a PayCenterActivity to the views of its layout through ButterKnife. bind looks up
 * nineteen view ids in source, stores five of the views in fields of the target, and attaches a
 * click listener to sixteen views, each of which forwards to the target's single onClick(View).
 * unbind clears those five fields on the same target. bind needs a source whose layout already
 * contains every one of these ids.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

/**
 * The type parameter lets one binder serve PayCenterActivity or any subclass, and bind writes the
 * target's fields directly, so those fields cannot be private.
 */
public class PayCenterActivity$$ViewBinder<T extends PayCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call raises an exception if its id is absent from source, with the
   * description string in the message, so a layout missing any of these ids fails during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to store
    // it or attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.edt_pay_ceneter, "field 'edtPayCeneter'");
    // castView casts to the declared type of edtPayCeneter, so a layout widget of the wrong class
    // fails here rather than at first use.
    target.edtPayCeneter = finder.castView(view, R.id.edt_pay_ceneter, "field 'edtPayCeneter'");
    // This view is both stored in a field and given a listener, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.btn_pay_center_custom, "field 'btnPayCenterCustom' and method 'onClick'");
    target.btnPayCenterCustom = finder.castView(view, R.id.btn_pay_center_custom, "field 'btnPayCenterCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double
      // tap reaches onClick once rather than twice.
      @Override public void doClick(View p0) {
        // p0 is the view that was clicked, so onClick must tell the sixteen sources apart by its
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center_alipay, "field 'ivCenterAlipay'");
    target.ivCenterAlipay = finder.castView(view, R.id.iv_center_alipay, "field 'ivCenterAlipay'");
    view = finder.findRequiredView(source, R.id.iv_center_wechat, "field 'ivCenterWechat'");
    target.ivCenterWechat = finder.castView(view, R.id.iv_center_wechat, "field 'ivCenterWechat'");
    view = finder.findRequiredView(source, R.id.rl_pay_center_wechat, "field 'rlPayCenterWechat' and method 'onClick'");
    target.rlPayCenterWechat = finder.castView(view, R.id.rl_pay_center_wechat, "field 'rlPayCenterWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only to attach a listener and no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_pay_center_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_center_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_center_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_center_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_center_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_center_six, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_center_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel icon shares the same onClick as the payment rows and buttons rather than having a
    // handler of its own.
    view = finder.findRequiredView(source, R.id.iv_pay_center_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_center_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_center_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_center_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_center_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_center_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_center_six, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five field references set in bind are cleared. The listeners attached there stay on
   * their views and still reference target.
   */
  @Override public void unbind(T target) {
    target.edtPayCeneter = null;
    target.btnPayCenterCustom = null;
    target.ivCenterAlipay = null;
    target.ivCenterWechat = null;
    target.rlPayCenterWechat = null;
  }
}
