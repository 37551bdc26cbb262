/*
 * Finds two required views of a ShoufeiHolder's item view, the grid with id recyclerview and the
 * layout le_yenban, casts them into the holder's fields, and nulls both fields on unbind.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class FenLeiEjAdapter$ShoufeiHolder$$ViewBinder<T extends FenLeiEjAdapter.ShoufeiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the item layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'ybRecyclerview'");
    target.ybRecyclerview = finder.castView(view, R.id.recyclerview, "field 'ybRecyclerview'");
    view = finder.findRequiredView(source, R.id.le_yenban, "field 'leYenban'");
    target.leYenban = finder.castView(view, R.id.le_yenban, "field 'leYenban'");
  }

  @Override
  public void unbind(T target) {
    target.ybRecyclerview = null;
    target.leYenban = null;
  }
}
