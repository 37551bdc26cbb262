/*
 * Connects the four views of a FelLeiItemAdapter category row to the holder's fields: the cover
 * image, the name and count text views, and the RelativeLayout container. The holder's constructor
 * calls bind before it attaches a click listener to reFl, so reFl is set by then. unbind nulls all
 * four fields.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class FelLeiItemAdapter$LeibiaoViewHolder$$ViewBinder<T extends FelLeiItemAdapter.LeibiaoViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in the source view and cast to the field's declared type. A missing id or
   * a different widget type fails here rather than later in onBindViewHolder.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_shuben, "field 'ivShuben'");
    target.ivShuben = (ImageView) finder.castView(view, R.id.iv_shuben, "field 'ivShuben'");
    view = (View) finder.findRequiredView(source, R.id.tv_leiming, "field 'tvLeiming'");
    target.tvLeiming = (TextView) finder.castView(view, R.id.tv_leiming, "field 'tvLeiming'");
    view = (View) finder.findRequiredView(source, R.id.tv_zshu, "field 'tvZshu'");
    target.tvZshu = (TextView) finder.castView(view, R.id.tv_zshu, "field 'tvZshu'");
    view = (View) finder.findRequiredView(source, R.id.re_fl, "field 'reFl'");
    target.reFl = (RelativeLayout) finder.castView(view, R.id.re_fl, "field 'reFl'");
  }

  @Override public void unbind(T target) {
    target.ivShuben = null;
    target.tvLeiming = null;
    target.tvZshu = null;
    target.reFl = null;
  }
}
