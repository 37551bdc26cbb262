/*
 * Stores WanzhenbdActivity's TabLayout and ViewPager fields when bound and nulls both on unbind.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class WanzhenbdActivity$$ViewBinder<T extends WanzhenbdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wzbd_tab, "field 'wzbdTab'");
    target.wzbdTab = finder.castView(view, R.id.wzbd_tab, "field 'wzbdTab'");
    view = finder.findRequiredView(source, R.id.wzbd_viewpager, "field 'wzbdViewpager'");
    target.wzbdViewpager = finder.castView(view, R.id.wzbd_viewpager, "field 'wzbdViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.wzbdTab = null;
    target.wzbdViewpager = null;
  }
}
