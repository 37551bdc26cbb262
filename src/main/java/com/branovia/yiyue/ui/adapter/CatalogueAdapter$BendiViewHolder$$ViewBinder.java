/*
 * Fills the catalogueTv and tvBiaoshi fields of a CatalogueAdapter.BendiViewHolder by looking each
 * view up by ID and casting it to the field's type. Both are required, so a missing ID throws
 * during binding. unbind sets both fields back to null.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class CatalogueAdapter$BendiViewHolder$$ViewBinder<T extends CatalogueAdapter.BendiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalogue_tv, "field 'catalogueTv'");
    target.catalogueTv = finder.castView(view, R.id.catalogue_tv, "field 'catalogueTv'");
    view = finder.findRequiredView(source, R.id.tv_biaoshi, "field 'tvBiaoshi'");
    target.tvBiaoshi = finder.castView(view, R.id.tv_biaoshi, "field 'tvBiaoshi'");
  }

  @Override
  public void unbind(T target) {
    target.catalogueTv = null;
    target.tvBiaoshi = null;
  }
}
