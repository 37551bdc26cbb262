/*
 * Assigns the two text views of the reading-stats row, tvBishu and tvDushu, to a YueduHolder after
 * findRequiredView and castView check their ids and types; unbind clears both so the holder stops
 * referencing them.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuXiangQingAdapter$YueduHolder$$ViewBinder<T extends ShuXiangQingAdapter.YueduHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bishu, "field 'tvBishu'");
    target.tvBishu = finder.castView(view, R.id.tv_bishu, "field 'tvBishu'");
    view = finder.findRequiredView(source, R.id.tv_dushu, "field 'tvDushu'");
    target.tvDushu = finder.castView(view, R.id.tv_dushu, "field 'tvDushu'");
  }

  @Override public void unbind(T target) {
    target.tvBishu = null;
    target.tvDushu = null;
  }
}
