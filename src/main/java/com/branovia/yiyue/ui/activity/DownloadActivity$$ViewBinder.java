/*
 * Connects DownloadActivity to its layout: bind looks up nine views by resource id, casts each to
 * the type of the matching target field and stores it, and sends taps on the download button to
 * the activity's onClick. unbind later clears those same nine fields so the activity stops holding
 * the views. bind must run after the activity's layout exists, because every lookup is required.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class DownloadActivity$$ViewBinder<T extends com.branovia.yiyue.ui.activity.DownloadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id makes Butter Knife throw, with the quoted field
    // text in its message, instead of leaving the field null.
    View view;
    view = finder.findRequiredView(source, R.id.rcl_down, "field 'rclDown'");
    target.rclDown = finder.castView(view, R.id.rcl_down, "field 'rclDown'");
    view = finder.findRequiredView(source, R.id.tv_chapter, "field 'tvChapter'");
    target.tvChapter = finder.castView(view, R.id.tv_chapter, "field 'tvChapter'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'");
    target.tvGold = finder.castView(view, R.id.tv_gold, "field 'tvGold'");
    view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onClick'");
    target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.swip_down, "field 'swipDown'");
    target.swipDown = finder.castView(view, R.id.swip_down, "field 'swipDown'");
    view = finder.findRequiredView(source, R.id.tv_down_num, "field 'tvDownNum'");
    target.tvDownNum = finder.castView(view, R.id.tv_down_num, "field 'tvDownNum'");
    view = finder.findRequiredView(source, R.id.tv_down_count, "field 'tvDownCount'");
    target.tvDownCount = finder.castView(view, R.id.tv_down_count, "field 'tvDownCount'");
    view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown'");
    target.rlDown = finder.castView(view, R.id.rl_down, "field 'rlDown'");
  }

  @Override
  public void unbind(T target) {
    target.rclDown = null;
    target.tvChapter = null;
    target.tvPrice = null;
    target.tvGold = null;
    target.btnDown = null;
    target.swipDown = null;
    target.tvDownNum = null;
    target.tvDownCount = null;
    target.rlDown = null;
  }
}
