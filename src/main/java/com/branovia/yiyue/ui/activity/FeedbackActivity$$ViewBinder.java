/*
 * Looks up the feedback screen's text input and counter views by id and stores them in the
 * activity's fields, then clears those fields on unbind.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing either id fails here instead of leaving a field
   * null, and the quoted field name is used in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_feed_content, "field 'edtFeedContent'");
    target.edtFeedContent = finder.castView(view, R.id.edt_feed_content, "field 'edtFeedContent'");
    view = finder.findRequiredView(source, R.id.tv_feed_num, "field 'tvFeedNum'");
    target.tvFeedNum = finder.castView(view, R.id.tv_feed_num, "field 'tvFeedNum'");
  }

  /**
   * Nulling the fields drops the view references, so the target no longer holds them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.edtFeedContent = null;
    target.tvFeedNum = null;
  }
}
