/*
 * Binds the single title text view of the FelLeiItemAdapter header row, which onBindViewHolder
 * fills with the Titlei name, and drops that reference on unbind.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class FelLeiItemAdapter$TitleHolder$$ViewBinder<T extends FelLeiItemAdapter.TitleHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_titleName, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_titleName, "field 'tvTitleName'");
  }

  @Override public void unbind(T target) {
    target.tvTitleName = null;
  }
}
