/*
 * Connects PayInfoActivity's fields and click handling to its inflated layout through ButterKnife.
 * bind looks up each required view by id with the Finder, casts it into the matching activity
 * field, and routes clicks on two views to the activity's single onClick through debouncing
 * listeners. unbind clears the five fields afterwards. bind must run before the activity reads
 * these fields.
 */
package com.branovia.yiyue.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class PayInfoActivity$$ViewBinder<T extends PayInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click listener, so the description string
    // names the field and the method for the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_payinfo_back, "field 'ivPayinfoBack' and method 'onClick'");
    target.ivPayinfoBack = finder.castView(view, R.id.iv_payinfo_back, "field 'ivPayinfoBack'");
    // DebouncingOnClickListener drops clicks that follow one it has just handled, so a quick
    // double tap reaches onClick once. Both listeners call the same onClick, which must tell the
    // views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payinfo_year, "field 'tvPayinfoYear'");
    target.tvPayinfoYear = finder.castView(view, R.id.tv_payinfo_year, "field 'tvPayinfoYear'");
    view = finder.findRequiredView(source, R.id.iv_payinfo_select, "field 'ivPayinfoSelect'");
    target.ivPayinfoSelect = finder.castView(view, R.id.iv_payinfo_select, "field 'ivPayinfoSelect'");
    view = finder.findRequiredView(source, R.id.rl_payinfo_titleBar, "field 'rlPayinfoTitleBar'");
    target.rlPayinfoTitleBar = finder.castView(view, R.id.rl_payinfo_titleBar, "field 'rlPayinfoTitleBar'");
    view = finder.findRequiredView(source, R.id.rcl_payinfo, "field 'rclPayinfo'");
    target.rclPayinfo = finder.castView(view, R.id.rcl_payinfo, "field 'rclPayinfo'");
    // ll_payinfo_select gets only a click listener and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_payinfo_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivPayinfoBack = null;
    target.tvPayinfoYear = null;
    target.ivPayinfoSelect = null;
    target.rlPayinfoTitleBar = null;
    target.rclPayinfo = null;
  }
}
