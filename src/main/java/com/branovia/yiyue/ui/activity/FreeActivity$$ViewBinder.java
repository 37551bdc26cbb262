/*
 * Looks up views in a FreeActivity layout by resource id, stores them in the activity's fields and
 * attaches click handlers that call the activity's onClick. The source is the object views are
 * searched in, either the activity or a root view, as the Finder decides. bind must run after the
 * layout is inflated and before the fields are read. unbind sets the stored fields back to null
 * but leaves the listeners on the views, so any later click still reaches the target.
 */
package com.branovia.yiyue.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.widget.DropDownMenu;

/**
 * The type bound lets a subclass of FreeActivity use this binder while the target keeps its
 * FreeActivity fields and onClick overloads.
 */
public class FreeActivity$$ViewBinder<T extends FreeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a view of the wrong type makes findRequiredView or
   * castView throw, and the quoted description names the field or method in the error message. A
   * layout change that drops any of these ids therefore breaks binding at startup rather than
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup so that a listener attached right after an assignment
    // goes on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.free_banner, "field 'freeBanner'");
    target.freeBanner = finder.castView(view, R.id.free_banner, "field 'freeBanner'");
    view = finder.findRequiredView(source, R.id.tv_free_name_one, "field 'tvFreeNameOne'");
    target.tvFreeNameOne = finder.castView(view, R.id.tv_free_name_one, "field 'tvFreeNameOne'");
    // The first three images are both stored and clickable, so the description names the field and
    // the method and an error points at both.
    view = finder.findRequiredView(source, R.id.iv_free_one, "field 'ivFreeOne' and method 'onClick'");
    target.ivFreeOne = finder.castView(view, R.id.iv_free_one, "field 'ivFreeOne'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onClick once. The clicked view is passed on so one onClick can tell the
    // images apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free_title_one, "field 'tvFreeTitleOne'");
    target.tvFreeTitleOne = finder.castView(view, R.id.tv_free_title_one, "field 'tvFreeTitleOne'");
    view = finder.findRequiredView(source, R.id.iv_free_two, "field 'ivFreeTwo' and method 'onClick'");
    target.ivFreeTwo = finder.castView(view, R.id.iv_free_two, "field 'ivFreeTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free_title_two, "field 'tvFreeTitleTwo'");
    target.tvFreeTitleTwo = finder.castView(view, R.id.tv_free_title_two, "field 'tvFreeTitleTwo'");
    view = finder.findRequiredView(source, R.id.iv_free_three, "field 'ivFreeThree' and method 'onClick'");
    target.ivFreeThree = finder.castView(view, R.id.iv_free_three, "field 'ivFreeThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_free_title_three, "field 'tvFreeTitleThree'");
    target.tvFreeTitleThree = finder.castView(view, R.id.tv_free_title_three, "field 'tvFreeTitleThree'");
    view = finder.findRequiredView(source, R.id.tv_free_name_two, "field 'tvFreeNameTwo'");
    target.tvFreeNameTwo = finder.castView(view, R.id.tv_free_name_two, "field 'tvFreeNameTwo'");
    // Images four to six get no listener of their own. Clicks for those items come from the
    // rl_free_four to rl_free_six rows bound near the end.
    view = finder.findRequiredView(source, R.id.iv_free_four, "field 'ivFreeFour'");
    target.ivFreeFour = finder.castView(view, R.id.iv_free_four, "field 'ivFreeFour'");
    view = finder.findRequiredView(source, R.id.tv_free_title_four, "field 'tvFreeTitleFour'");
    target.tvFreeTitleFour = finder.castView(view, R.id.tv_free_title_four, "field 'tvFreeTitleFour'");
    view = finder.findRequiredView(source, R.id.tv_free_content_four, "field 'tvFreeContentFour'");
    target.tvFreeContentFour = finder.castView(view, R.id.tv_free_content_four, "field 'tvFreeContentFour'");
    view = finder.findRequiredView(source, R.id.tv_free_author_four, "field 'tvFreeAuthorFour'");
    target.tvFreeAuthorFour = finder.castView(view, R.id.tv_free_author_four, "field 'tvFreeAuthorFour'");
    view = finder.findRequiredView(source, R.id.iv_free_five, "field 'ivFreeFive'");
    target.ivFreeFive = finder.castView(view, R.id.iv_free_five, "field 'ivFreeFive'");
    view = finder.findRequiredView(source, R.id.tv_free_title_five, "field 'tvFreeTitleFive'");
    target.tvFreeTitleFive = finder.castView(view, R.id.tv_free_title_five, "field 'tvFreeTitleFive'");
    view = finder.findRequiredView(source, R.id.tv_free_content_five, "field 'tvFreeContentFive'");
    target.tvFreeContentFive = finder.castView(view, R.id.tv_free_content_five, "field 'tvFreeContentFive'");
    view = finder.findRequiredView(source, R.id.tv_free_author_five, "field 'tvFreeAuthorFive'");
    target.tvFreeAuthorFive = finder.castView(view, R.id.tv_free_author_five, "field 'tvFreeAuthorFive'");
    view = finder.findRequiredView(source, R.id.iv_free_six, "field 'ivFreeSix'");
    target.ivFreeSix = finder.castView(view, R.id.iv_free_six, "field 'ivFreeSix'");
    view = finder.findRequiredView(source, R.id.tv_free_title_six, "field 'tvFreeTitleSix'");
    target.tvFreeTitleSix = finder.castView(view, R.id.tv_free_title_six, "field 'tvFreeTitleSix'");
    view = finder.findRequiredView(source, R.id.tv_free_content_six, "field 'tvFreeContentSix'");
    target.tvFreeContentSix = finder.castView(view, R.id.tv_free_content_six, "field 'tvFreeContentSix'");
    view = finder.findRequiredView(source, R.id.tv_free_author_six, "field 'tvFreeAuthorSix'");
    target.tvFreeAuthorSix = finder.castView(view, R.id.tv_free_author_six, "field 'tvFreeAuthorSix'");
    // The progress bar and scroll view are stored so the activity can switch between them while
    // content loads.
    view = finder.findRequiredView(source, R.id.pro_free, "field 'proFree'");
    target.proFree = finder.castView(view, R.id.pro_free, "field 'proFree'");
    view = finder.findRequiredView(source, R.id.scl_free, "field 'sclFree'");
    target.sclFree = finder.castView(view, R.id.scl_free, "field 'sclFree'");
    // The title bar is never stored in a field, so unbind has nothing to clear for it. Its
    // listener stays on the view.
    view = finder.findRequiredView(source, R.id.rl_titleBar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler calls the no-argument onClick overload, so the title bar's click does not
        // hand its view to the activity.
        target.onClick();
      }
    });
    // Rows four to six pass the clicked row to the same onClick(View) used by the first three
    // images, so that method must handle these ids too.
    view = finder.findRequiredView(source, R.id.rl_free_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_free_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_free_six, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 24 fields assigned in bind so the activity holds no views after teardown. Listeners
   * are not removed, and calling bind again reassigns every field.
   */
  @Override
  public void unbind(T target) {
    target.dropDownMenu = null;
    target.freeBanner = null;
    target.tvFreeNameOne = null;
    target.ivFreeOne = null;
    target.tvFreeTitleOne = null;
    target.ivFreeTwo = null;
    target.tvFreeTitleTwo = null;
    target.ivFreeThree = null;
    target.tvFreeTitleThree = null;
    target.tvFreeNameTwo = null;
    target.ivFreeFour = null;
    target.tvFreeTitleFour = null;
    target.tvFreeContentFour = null;
    target.tvFreeAuthorFour = null;
    target.ivFreeFive = null;
    target.tvFreeTitleFive = null;
    target.tvFreeContentFive = null;
    target.tvFreeAuthorFive = null;
    target.ivFreeSix = null;
    target.tvFreeTitleSix = null;
    target.tvFreeContentSix = null;
    target.tvFreeAuthorSix = null;
    // These two fields are cleared last, in the same order bind assigned them, which keeps the two
    // lists easy to compare when a field is added.
    target.proFree = null;
    target.sclFree = null;
  }
}
