/*
 * Looks up the tab strip and view pager of the list activity by id and assigns them to topListTab
 * and topListVp; unbind sets both fields back to null.
 */
package com.branovia.yiyue.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class TopListActivity$$ViewBinder<T extends TopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_list_tab, "field 'topListTab'");
    target.topListTab = (TabLayout) finder.castView(view, R.id.top_list_tab, "field 'topListTab'");
    view = (View) finder.findRequiredView(source, R.id.top_list_vp, "field 'topListVp'");
    // castView reports a wrong view type with the same field description instead of failing with a
    // bare cast error.
    target.topListVp = (ViewPager) finder.castView(view, R.id.top_list_vp, "field 'topListVp'");
  }

  @Override
  public void unbind(T target) {
    target.topListTab = null;
    target.topListVp = null;
  }
}
