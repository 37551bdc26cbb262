/*
 * Stores the six views of one list row into a BandanAdapter.ListViewHolder, looking each up by ID
 * and casting it to the field's type. All six are required, so a row layout without one of these
 * IDs throws during binding. unbind sets all six fields to null.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class BandanAdapter$ListViewHolder$$ViewBinder<T extends BandanAdapter.ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shupi, "field 'ivShupi'");
    target.ivShupi = finder.castView(view, R.id.iv_shupi, "field 'ivShupi'");
    view = finder.findRequiredView(source, R.id.tv_shuming, "field 'tvShuming'");
    target.tvShuming = finder.castView(view, R.id.tv_shuming, "field 'tvShuming'");
    view = finder.findRequiredView(source, R.id.tv_leibie, "field 'tvLeibie'");
    target.tvLeibie = finder.castView(view, R.id.tv_leibie, "field 'tvLeibie'");
    view = finder.findRequiredView(source, R.id.tv_zuozhe, "field 'tvZuozhe'");
    target.tvZuozhe = finder.castView(view, R.id.tv_zuozhe, "field 'tvZuozhe'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'");
    target.tvJianjie = finder.castView(view, R.id.tv_jianjie, "field 'tvJianjie'");
    // rlLa1 must be bound here because the holder's constructor registers its click listener on it
    // right after binding.
    view = finder.findRequiredView(source, R.id.rl_la1, "field 'rlLa1'");
    target.rlLa1 = finder.castView(view, R.id.rl_la1, "field 'rlLa1'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's views are null until bind runs again.
    target.ivShupi = null;
    target.tvShuming = null;
    target.tvLeibie = null;
    target.tvZuozhe = null;
    target.tvJianjie = null;
    target.rlLa1 = null;
  }
}
