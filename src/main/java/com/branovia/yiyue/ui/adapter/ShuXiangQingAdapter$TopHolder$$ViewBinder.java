/*
 * Binds the six views of the top row into a TopHolder: the cover image, and the title, rating,
 * author, word-count and status texts. bind looks up each id with findRequiredView, which fails
 * with the given field description when the id is missing. castView then converts the view to the
 * field's type, and unbind sets the same six fields back to null.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuXiangQingAdapter$TopHolder$$ViewBinder<T extends ShuXiangQingAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shumian, "field 'ivShumian'");
    target.ivShumian = finder.castView(view, R.id.iv_shumian, "field 'ivShumian'");
    view = finder.findRequiredView(source, R.id.tv_shuming, "field 'tvShuming'");
    target.tvShuming = finder.castView(view, R.id.tv_shuming, "field 'tvShuming'");
    view = finder.findRequiredView(source, R.id.tv_pingfen, "field 'tvPingfen'");
    target.tvPingfen = finder.castView(view, R.id.tv_pingfen, "field 'tvPingfen'");
    view = finder.findRequiredView(source, R.id.tv_zuozhe, "field 'tvZuozhe'");
    target.tvZuozhe = finder.castView(view, R.id.tv_zuozhe, "field 'tvZuozhe'");
    view = finder.findRequiredView(source, R.id.tv_zishu, "field 'tvZishu'");
    target.tvZishu = finder.castView(view, R.id.tv_zishu, "field 'tvZishu'");
    view = finder.findRequiredView(source, R.id.tv_zhuantai, "field 'tvZhuantai'");
    target.tvZhuantai = finder.castView(view, R.id.tv_zhuantai, "field 'tvZhuantai'");
  }

  /**
   * Clears the references taken in bind, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.ivShumian = null;
    target.tvShuming = null;
    target.tvPingfen = null;
    target.tvZuozhe = null;
    target.tvZishu = null;
    target.tvZhuantai = null;
  }
}
