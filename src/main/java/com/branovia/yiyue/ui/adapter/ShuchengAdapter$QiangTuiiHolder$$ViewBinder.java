/*
 * Fills the thirteen view fields of a QiangTuiiHolder row from the item view that the holder
 * passes to ButterKnife.bind, then releases them in unbind. Each of the three entries has a cover
 * image, a title and a summary text, plus a RelativeLayout that the holder makes clickable. Ll_qt
 * is the container that onBindViewHolder shows or hides as a whole. bind must finish before the
 * holder's constructor adds its click listeners.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengAdapter$QiangTuiiHolder$$ViewBinder<T extends ShuchengAdapter.QiangTuiiHolder>  implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_shu1, "field 'ivShu1'");
        target.ivShu1 = finder.castView(view, R.id.iv_shu1, "field 'ivShu1'");

        view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
        target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");

        view = finder.findRequiredView(source, R.id.tv_miaoshu1, "field 'tvMiaoshu1'");
        target.tvMiaoshu1 = finder.castView(view, R.id.tv_miaoshu1, "field 'tvMiaoshu1'");

        view = finder.findRequiredView(source, R.id.re_toutiao, "field 'reToutiao'");
        target.reToutiao = finder.castView(view, R.id.re_toutiao, "field 'reToutiao'");

        view = finder.findRequiredView(source, R.id.iv_shu2, "field 'ivShu2'");
        target.ivShu2 = finder.castView(view, R.id.iv_shu2, "field 'ivShu2'");

        view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
        target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");

        view = finder.findRequiredView(source, R.id.tv_miaoshu2, "field 'tvMiaoshu2'");
        target.tvMiaoshu2 = finder.castView(view, R.id.tv_miaoshu2, "field 'tvMiaoshu2'");

        view = finder.findRequiredView(source, R.id.re_zuixin, "field 'reZuixin'");
        target.reZuixin = finder.castView(view, R.id.re_zuixin, "field 'reZuixin'");

        view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
        target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");

        view = finder.findRequiredView(source, R.id.tv_miaoshu3, "field 'tvMiaoshu3'");
        target.tvMiaoshu3 = finder.castView(view, R.id.tv_miaoshu3, "field 'tvMiaoshu3'");

        view = finder.findRequiredView(source, R.id.iv_shu3, "field 'ivShu3'");
        target.ivShu3 = finder.castView(view, R.id.iv_shu3, "field 'ivShu3'");

        view = finder.findRequiredView(source, R.id.re_zhongbang, "field 'reZhongbang'");
        target.reZhongbang = finder.castView(view, R.id.re_zhongbang, "field 'reZhongbang'");

        // Ll_qt is bound last but is the outer container; onBindViewHolder hides it when the first
        // data entry has fewer than three sour items.
        view = finder.findRequiredView(source, R.id.Ll_qt, "field 'Ll_qt'");
        target.Ll_qt = finder.castView(view, R.id.Ll_qt, "field 'Ll_qt'");
    }

    @Override
    public void unbind(T target) {
        target.ivShu1 = null;
        target.tvTitle1 = null;
        target.tvMiaoshu1 = null;
        target.reToutiao = null;
        target.ivShu2 = null;
        target.tvTitle2 = null;
        target.tvMiaoshu2 = null;
        target.reZuixin = null;
        target.tvTitle3 = null;
        target.tvMiaoshu3 = null;
        target.ivShu3 = null;
        target.reZhongbang = null;
        target.Ll_qt = null;
    }
}
