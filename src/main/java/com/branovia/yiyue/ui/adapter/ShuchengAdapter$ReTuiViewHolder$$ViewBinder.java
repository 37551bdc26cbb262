/*
 * Attaches the views of ShuchengAdapter.ReTuiViewHolder. bind looks up each required view in
 * source by id, casts it to the field's declared type and stores it on the holder. unbind nulls
 * those same five fields, so the holder no longer keeps its item views.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengAdapter$ReTuiViewHolder$$ViewBinder<T extends ShuchengAdapter.ReTuiViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when source has no view with
        // this id. A layout missing any of these ids therefore stops binding here instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_shu, "field 'ivShu'");
        target.ivShu = finder.castView(view, R.id.iv_shu, "field 'ivShu'");
        view = finder.findRequiredView(source, R.id.tv_shuming, "field 'tvShuming'");
        target.tvShuming = finder.castView(view, R.id.tv_shuming, "field 'tvShuming'");
        // The id tv_jieji fills the field named tvJiajie, and the description string repeats that
        // field name. Renaming the field means changing the assignment and both strings.
        view = finder.findRequiredView(source, R.id.tv_jieji, "field 'tvJiajie'");
        target.tvJiajie = finder.castView(view, R.id.tv_jieji, "field 'tvJiajie'");
        view = finder.findRequiredView(source, R.id.re_retui, "field 'reRetui'");
        target.reRetui = finder.castView(view, R.id.re_retui, "field 'reRetui'");
        view = finder.findRequiredView(source, R.id.Li_rt, "field 'Li_rt'");
        target.Li_rt = finder.castView(view, R.id.Li_rt, "field 'Li_rt'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set. A field added to bind needs a matching line here.
        target.ivShu = null;
        target.tvShuming = null;
        target.tvJiajie = null;
        target.reRetui = null;
        target.Li_rt = null;
    }
}
