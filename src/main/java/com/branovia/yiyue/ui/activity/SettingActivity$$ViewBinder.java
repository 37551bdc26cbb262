/*
 * Wires the settings screen's views into an activity. bind looks up each id in source and stores
 * five views in the target's fields. It attaches a debouncing listener to seven views, all calling
 * one onClick that must branch on the view id. btn_loginout and rl_zidonggoumai are both stored
 * and clickable, while the five rl_setting rows are clickable only. unbind nulls just the five
 * fields and leaves the listeners attached to the views.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class SettingActivity$$ViewBinder<T extends com.branovia.yiyue.ui.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener reaches its view only through its click
    // argument, so reassigning the local does not affect it.
    View view;
    // A missing id or a wrong view type throws here, naming the field in the message, so the
    // layout must contain every id below.
    view = finder.findRequiredView(source, R.id.tv_setting_notice, "field 'tvSettingNotice'");
    target.tvSettingNotice = finder.castView(view, R.id.tv_setting_notice, "field 'tvSettingNotice'");
    view = finder.findRequiredView(source, R.id.tv_setting_cache, "field 'tvSettingCache'");
    target.tvSettingCache = finder.castView(view, R.id.tv_setting_cache, "field 'tvSettingCache'");
    view = finder.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onClick'");
    target.btnLoginout = finder.castView(view, R.id.btn_loginout, "field 'btnLoginout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_goumai, "field 'tvSettingGoumai'");
    target.tvSettingGoumai = finder.castView(view, R.id.tv_setting_goumai, "field 'tvSettingGoumai'");
    view = finder.findRequiredView(source, R.id.rl_zidonggoumai, "field 'rlZidonggoumai' and method 'onClick'");
    target.rlZidonggoumai = finder.castView(view, R.id.rl_zidonggoumai, "field 'rlZidonggoumai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows have no field. Only their clicks matter, and each click is passed to onClick as
    // p0.
    view = finder.findRequiredView(source, R.id.rl_setting_notice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views after unbinding. Views bound
   * only for clicks have no field to clear.
   */
  @Override public void unbind(T target) {
    target.tvSettingNotice = null;
    target.tvSettingCache = null;
    target.btnLoginout = null;
    target.tvSettingGoumai = null;
    target.rlZidonggoumai = null;
  }
}
