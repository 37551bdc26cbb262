/*
 * Binds ExerciseActivity's one required RecyclerView field from the layout in bind, throwing if
 * the rcl_exercise id is absent, and sets that field back to null in unbind.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ExerciseActivity$$ViewBinder<T extends com.branovia.yiyue.ui.activity.ExerciseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcl_exercise, "field 'exerciseRcl'");
    target.exerciseRcl = finder.castView(view, R.id.rcl_exercise, "field 'exerciseRcl'");
  }

  @Override
  public void unbind(T target) {
    target.exerciseRcl = null;
  }
}
