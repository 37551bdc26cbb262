/*
 * Wires a TitleHolder's two views by resource id: bind finds each required view in the source and
 * casts it into the holder's field, and unbind sets both fields back to null.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShubxqTuijinAdapter$TitleHolder$$ViewBinder<T extends ShubxqTuijinAdapter.TitleHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used by findRequiredView and castView for their error messages
        // when the id is absent or of the wrong type.
        view = finder.findRequiredView(source, R.id.tv_shuName, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_shuName, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.iv_shumian, "field 'ivShumian'");
        target.ivShumian = finder.castView(view, R.id.iv_shumian, "field 'ivShumian'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleName = null;
        target.ivShumian = null;
    }
}
