/*
 * Wires the two views of a LiulangAdapter.WangluoViewHolder to its fields: bind looks each one up
 * by resource id in source and casts it to the field's type, and unbind sets both fields back to
 * null so the holder drops its view references.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class LiulangAdapter$WangluoViewHolder$$ViewBinder<T extends LiulangAdapter.WangluoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in its message; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.wangluo_tv, "field 'wangluoTv'");
    target.wangluoTv = finder.castView(view, R.id.wangluo_tv, "field 'wangluoTv'");
    view = finder.findRequiredView(source, R.id.wangluo_biaoshi, "field 'wangluoBiaoshi'");
    target.wangluoBiaoshi = finder.castView(view, R.id.wangluo_biaoshi, "field 'wangluoBiaoshi'");
  }

  @Override public void unbind(T target) {
    target.wangluoTv = null;
    target.wangluoBiaoshi = null;
  }
}
