/*
 * Looks up the nested list, its surrounding block and the heading text of the recommendation row,
 * and assigns them to a TuiJinHolder; bind fails if any id is absent, and unbind nulls all three.
 * The RecyclerView comes from R.id.ybRecyclerview and goes into the field recyclerview, so the
 * view id and the field name differ.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuXiangQingAdapter$TuiJinHolder$$ViewBinder<T extends ShuXiangQingAdapter.TuiJinHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ybRecyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.ybRecyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.le_yenban, "field 'leYenban'");
    target.leYenban = finder.castView(view, R.id.le_yenban, "field 'leYenban'");
    view = finder.findRequiredView(source, R.id.tv_binji, "field 'tvbinji'");
    target.tvbinji = finder.castView(view, R.id.tv_binji, "field 'tvbinji'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.leYenban = null;
    target.tvbinji = null;
  }
}
