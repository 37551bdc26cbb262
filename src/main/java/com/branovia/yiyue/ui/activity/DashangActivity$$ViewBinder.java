/*
 * Binds DashangActivity's seven view fields to their layout views through ButterKnife's Finder and
 * nulls them on unbind. Three of the views, tvChongzhi, btnPayCenterCustom and reL3, also get a
 * debouncing click listener that forwards to the activity's single onClick, so that method must
 * tell them apart by view id. The other four are bound as fields only.
 */
package com.branovia.yiyue.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branovia.yiyue.R;

public class DashangActivity$$ViewBinder<T extends DashangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its quoted description if the id is missing from the
    // source, so layout ids and fields must stay in step.
    view = finder.findRequiredView(source, R.id.tv_shenyu, "field 'tvShenyu'");
    // castView casts the found view to the field's declared type and fails with the description if
    // the layout element is of another class.
    target.tvShenyu = finder.castView(view, R.id.tv_shenyu, "field 'tvShenyu'");
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onClick'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.edt_pay_ceneter, "field 'edtPayCeneter'");
    target.edtPayCeneter = finder.castView(view, R.id.edt_pay_ceneter, "field 'edtPayCeneter'");
    view = finder.findRequiredView(source, R.id.btn_pay_center_custom, "field 'btnPayCenterCustom' and method 'onClick'");
    target.btnPayCenterCustom = finder.castView(view, R.id.btn_pay_center_custom, "field 'btnPayCenterCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_l3, "field 'reL3' and method 'onClick'");
    target.reL3 = finder.castView(view, R.id.re_l3, "field 'reL3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
    target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
  }

  /**
   * Nulling every bound field lets the views be released once the activity unbinds, and any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvShenyu = null;
    target.tvChongzhi = null;
    target.mRecyclerview = null;
    target.edtPayCeneter = null;
    target.btnPayCenterCustom = null;
    target.reL3 = null;
    target.relativeLayout2 = null;
  }
}
