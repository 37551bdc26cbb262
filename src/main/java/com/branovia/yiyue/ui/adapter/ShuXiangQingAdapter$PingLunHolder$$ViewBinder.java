/*
 * Fills the twelve view fields of a comment row in PingLunHolder from the inflated item layout,
 * and clears them again in unbind. Each field goes through the same two calls in bind.
 * findRequiredView fetches the view by id and fails with the quoted field description if the
 * layout lacks it. castView then casts the view to the field's declared type. So every id listed
 * here must exist in the comment row layout, including the placeholder, title and footer
 * containers that onBindViewHolder shows or hides.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuXiangQingAdapter$PingLunHolder$$ViewBinder<T extends ShuXiangQingAdapter.PingLunHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pinglunshu, "field 'tvPinglunshu'");
    target.tvPinglunshu = finder.castView(view, R.id.tv_pinglunshu, "field 'tvPinglunshu'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_tou, "field 'ivTou'");
    target.ivTou = finder.castView(view, R.id.iv_tou, "field 'ivTou'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tvNeirong'");
    target.tvNeirong = finder.castView(view, R.id.tv_neirong, "field 'tvNeirong'");
    view = finder.findRequiredView(source, R.id.tv_shijin, "field 'tvShijin'");
    target.tvShijin = finder.castView(view, R.id.tv_shijin, "field 'tvShijin'");
    view = finder.findRequiredView(source, R.id.tv_fenzhi, "field 'tvFenzhi'");
    target.tvFenzhi = finder.castView(view, R.id.tv_fenzhi, "field 'tvFenzhi'");
    view = finder.findRequiredView(source, R.id.iv_huifu, "field 'ivHuifu'");
    target.ivHuifu = finder.castView(view, R.id.iv_huifu, "field 'ivHuifu'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.rl_dibu, "field 'rlDibu'");
    target.rlDibu = finder.castView(view, R.id.rl_dibu, "field 'rlDibu'");
    // castView returns the type of the target field, so tv_pl receives the LinearLayout declared
    // in PingLunHolder.
    view = finder.findRequiredView(source, R.id.tv_pl, "field 'tv_pl'");
    target.tv_pl = finder.castView(view, R.id.tv_pl, "field 'tv_pl'");
    view = finder.findRequiredView(source, R.id.rl_neirong, "field 'rl_neirong'");
    target.rl_neirong = finder.castView(view, R.id.rl_neirong, "field 'rl_neirong'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder no longer references the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.tvPinglunshu = null;
    target.llTitle = null;
    target.ivTou = null;
    target.tvName = null;
    target.tvNeirong = null;
    target.tvShijin = null;
    target.tvFenzhi = null;
    target.ivHuifu = null;
    target.relativeLayout = null;
    target.rlDibu = null;
    target.tv_pl = null;
    target.rl_neirong = null;
  }
}
