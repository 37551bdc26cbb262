/*
 * Binds a ShuJiaAdapter.TuijianHolder's tvTuijian and li_tuijian fields to the views with ids
 * tv_tuijian and li_tuijian, and unbind sets both fields back to null.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuJiaAdapter$TuijianHolder$$ViewBinder<T extends ShuJiaAdapter.TuijianHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian'");
    target.tvTuijian = finder.castView(view, R.id.tv_tuijian, "field 'tvTuijian'");
    // The field name li_tuijian keeps its underscore to match the holder's field, and it appears
    // as written in the error text.
    view = finder.findRequiredView(source, R.id.li_tuijian, "field 'li_tuijian'");
    target.li_tuijian = finder.castView(view, R.id.li_tuijian, "field 'li_tuijian'");
  }

  @Override public void unbind(T target) {
    target.tvTuijian = null;
    target.li_tuijian = null;
  }
}
