/*
 * Binds the holder's tvQianshu text view and llL1 layout from the inflated item view, and unbind
 * nulls both so the holder keeps no views afterwards.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class DashangAdapter$DashangHolder$$ViewBinder<T extends DashangAdapter.DashangHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on an id missing from the source, and castView fails on a wrong widget
   * type, so a layout change shows up here at bind time.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_qianshu, "field 'tvQianshu'");
    target.tvQianshu = (TextView) finder.castView(view, R.id.tv_qianshu, "field 'tvQianshu'");
    view = (View) finder.findRequiredView(source, R.id.ll_l1, "field 'llL1'");
    target.llL1 = (LinearLayout) finder.castView(view, R.id.ll_l1, "field 'llL1'");
  }

  @Override public void unbind(T target) {
    target.tvQianshu = null;
    target.llL1 = null;
  }
}
