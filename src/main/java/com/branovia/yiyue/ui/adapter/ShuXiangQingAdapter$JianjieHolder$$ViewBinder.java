/*
 * Copies the three views of a summary row into a JianjieHolder: bind looks up each id in the row
 * layout, casts it to the field's type and stores it, and unbind clears the same fields.
 * ButterKnife.bind in the holder's constructor runs this class, so the fields are set before the
 * constructor attaches click listeners.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuXiangQingAdapter$JianjieHolder$$ViewBinder<T extends ShuXiangQingAdapter.JianjieHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'");
    target.tvJianjie = finder.castView(view, R.id.tv_jianjie, "field 'tvJianjie'");
    view = finder.findRequiredView(source, R.id.iv_zhishi, "field 'ivZhishi'");
    target.ivZhishi = finder.castView(view, R.id.iv_zhishi, "field 'ivZhishi'");
    view = finder.findRequiredView(source, R.id.tv_chakanmulu, "field 'tvChakanmulu'");
    target.tvChakanmulu = finder.castView(view, R.id.tv_chakanmulu, "field 'tvChakanmulu'");
  }

  @Override public void unbind(T target) {
    target.tvJianjie = null;
    target.ivZhishi = null;
    target.tvChakanmulu = null;
  }
}
