/*
 * Binds four views of the user info screen to fields of the target and sends clicks from four
 * views to its one onClick method. btnInfoOpenvip is both a field and a click source; the other
 * three clickable views are looked up only to attach listeners, and unbind clears only the fields,
 * not the listeners.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_info_time, "field 'tvInfoTime'");
    target.tvInfoTime = (TextView) finder.castView(view, R.id.tv_info_time, "field 'tvInfoTime'");
    // This lookup's description names both the field and the method because the one view serves
    // both bindings.
    view = (View) finder.findRequiredView(source, R.id.btn_info_openvip, "field 'btnInfoOpenvip' and method 'onClick'");
    target.btnInfoOpenvip = (Button) finder.castView(view, R.id.btn_info_openvip, "field 'btnInfoOpenvip'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled;
    // the clicked view is passed on so onClick can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_monenum, "field 'tvMonenum'");
    target.tvMonenum = (TextView) finder.castView(view, R.id.tv_monenum, "field 'tvMonenum'");
    view = (View) finder.findRequiredView(source, R.id.tv_info_overtime, "field 'tvInfoOvertime'");
    target.tvInfoOvertime = (TextView) finder.castView(view, R.id.tv_info_overtime, "field 'tvInfoOvertime'");
    // No cast is needed here because only setOnClickListener, a View method, is used on this view.
    view = (View) finder.findRequiredView(source, R.id.btn_info_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_info_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_info_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvInfoTime = null;
    target.btnInfoOpenvip = null;
    target.tvMonenum = null;
    target.tvInfoOvertime = null;
  }
}
