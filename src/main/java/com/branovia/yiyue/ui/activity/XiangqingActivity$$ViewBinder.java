/*
 * Fills the activity's view fields from its layout by resource ID, checking each view's type as it
 * is stored, and gives seven of those views click listeners that all call the activity's single
 * onClick. bind must run before the activity touches any of the thirteen fields. unbind sets every
 * field back to null so the activity stops referring to the views.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class XiangqingActivity$$ViewBinder<T extends XiangqingActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    // castView casts the found view to the field's declared type and fails with the same
    // description if the types do not match.
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    // The description names both the field and onClick because this view is stored and also given
    // a click listener below.
    view = finder.findRequiredView(source, R.id.rl_xiazai, "field 'rlXiazai' and method 'onClick'");
    target.rlXiazai = finder.castView(view, R.id.rl_xiazai, "field 'rlXiazai'");
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on a button runs
    // onClick once; the activity then tells the buttons apart by the ID of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pinglun, "field 'rlPinglun' and method 'onClick'");
    target.rlPinglun = finder.castView(view, R.id.rl_pinglun, "field 'rlPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chongzhi, "field 'rlChongzhi' and method 'onClick'");
    target.rlChongzhi = finder.castView(view, R.id.rl_chongzhi, "field 'rlChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shujia, "field 'rlShujia' and method 'onClick'");
    target.rlShujia = finder.castView(view, R.id.rl_shujia, "field 'rlShujia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // frame1, ivShujia, lineBottom and LlCouwu are only stored; they get no click listener.
    view = finder.findRequiredView(source, R.id.frame_1, "field 'frame1'");
    target.frame1 = finder.castView(view, R.id.frame_1, "field 'frame1'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYuedu is the seventh and last view given a listener; every listener forwards to the same
    // target.onClick.
    view = finder.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onClick'");
    target.tvYuedu = finder.castView(view, R.id.tv_yuedu, "field 'tvYuedu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shujia, "field 'ivShujia'");
    target.ivShujia = finder.castView(view, R.id.iv_shujia, "field 'ivShujia'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = finder.castView(view, R.id.line_bottom, "field 'lineBottom'");
    view = finder.findRequiredView(source, R.id.Ll_couwu, "field 'LlCouwu'");
    target.LlCouwu = finder.castView(view, R.id.Ll_couwu, "field 'LlCouwu'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all thirteen fields lets the views be released; any use of them after unbind meets
    // null.
    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.rlXiazai = null;
    target.rlPinglun = null;
    target.rlChongzhi = null;
    target.rlShujia = null;
    target.frame1 = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvYuedu = null;
    target.ivShujia = null;
    target.lineBottom = null;
    target.LlCouwu = null;
  }
}
