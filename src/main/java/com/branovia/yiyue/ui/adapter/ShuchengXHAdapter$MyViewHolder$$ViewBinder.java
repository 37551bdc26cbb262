/*
 * Attaches the cover image, two text views and the clickable row layout of
 * ShuchengXHAdapter.MyViewHolder by id in bind. unbind clears the same four fields.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengXHAdapter$MyViewHolder$$ViewBinder<T extends ShuchengXHAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shu, "field 'ivShu'");
        target.ivShu = finder.castView(view, R.id.iv_shu, "field 'ivShu'");
        view = finder.findRequiredView(source, R.id.tv_shuming, "field 'tvShuming'");
        target.tvShuming = finder.castView(view, R.id.tv_shuming, "field 'tvShuming'");
        // Unlike the ShuchengAdapter holder, tv_jieji here fills a field named tvJieji. The two
        // binders are kept in step with their own holder classes.
        view = finder.findRequiredView(source, R.id.tv_jieji, "field 'tvJieji'");
        target.tvJieji = finder.castView(view, R.id.tv_jieji, "field 'tvJieji'");
        view = finder.findRequiredView(source, R.id.le_cnxh, "field 'leCnxh'");
        target.leCnxh = finder.castView(view, R.id.le_cnxh, "field 'leCnxh'");
    }

    @Override
    public void unbind(T target) {
        // Must mirror bind field for field.
        target.ivShu = null;
        target.tvShuming = null;
        target.tvJieji = null;
        target.leCnxh = null;
    }
}
