/*
 * Stores the history list's RecyclerView in LiulangActivity's field when bound and clears that
 * field on unbind.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class LiulangActivity$$ViewBinder<T extends LiulangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.liulang_recycler, "field 'liulangRecycler'");
    target.liulangRecycler = finder.castView(view, R.id.liulang_recycler, "field 'liulangRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.liulangRecycler = null;
  }
}
