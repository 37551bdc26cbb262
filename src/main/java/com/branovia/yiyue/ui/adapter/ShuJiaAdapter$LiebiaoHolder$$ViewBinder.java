/*
 * Attaches the four views of a ShuJiaAdapter.LiebiaoHolder row to its fields: bind finds each one
 * by id in source, casts it to the field's type and assigns it, and unbind clears all four.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuJiaAdapter$LiebiaoHolder$$ViewBinder<T extends ShuJiaAdapter.LiebiaoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view or activity being searched; a missing id makes findRequiredView throw, with
   * the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_shuben, "field 'ivShuben'");
    target.ivShuben = finder.castView(view, R.id.iv_shuben, "field 'ivShuben'");
    view = finder.findRequiredView(source, R.id.tv_shuname, "field 'tvShuname'");
    target.tvShuname = finder.castView(view, R.id.tv_shuname, "field 'tvShuname'");
    view = finder.findRequiredView(source, R.id.le_shuben, "field 'leShuben'");
    target.leShuben = finder.castView(view, R.id.le_shuben, "field 'leShuben'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
  }

  /**
   * Clears the same four fields that bind sets, so any field added to bind must also be nulled
   * here.
   */
  @Override public void unbind(T target) {
    target.ivShuben = null;
    target.tvShuname = null;
    target.leShuben = null;
    target.ibClose = null;
  }
}
