/*
 * Wires BanbenGxActivity's four view fields to their layout views through ButterKnife's Finder,
 * and clears them again on unbind. The two buttons, tuichu and quxiao, both forward clicks to the
 * activity's single onClick, which tells them apart by view id.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class BanbenGxActivity$$ViewBinder<T extends BanbenGxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a missing view
    // shows up here rather than as a later null.
    view = finder.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onClick'");
    target.tuichu = finder.castView(view, R.id.tuichu, "field 'tuichu'");
    // The debouncing listener drops repeat clicks in quick succession, so a double tap is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onClick'");
    target.quxiao = finder.castView(view, R.id.quxiao, "field 'quxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qx, "field 'rlQx'");
    target.rlQx = finder.castView(view, R.id.rl_qx, "field 'rlQx'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tuichu = null;
    target.quxiao = null;
    target.rlQx = null;
    target.tvName = null;
  }
}
