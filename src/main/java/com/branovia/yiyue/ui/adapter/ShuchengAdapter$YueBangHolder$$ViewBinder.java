/*
 * Attaches the three views of ShuchengAdapter.YueBangHolder from source by id in bind, and clears
 * the same three fields in unbind.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengAdapter$YueBangHolder$$ViewBinder<T extends ShuchengAdapter.YueBangHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // castView casts the found view to the field's declared type, here a RecyclerView. If the
        // layout holds another class under this id, it fails with the given description.
        view = finder.findRequiredView(source, R.id.ybRecyclerview, "field 'ybRecyclerview'");
        target.ybRecyclerview = finder.castView(view, R.id.ybRecyclerview, "field 'ybRecyclerview'");
        view = finder.findRequiredView(source, R.id.tv_ckbd, "field 'tvCkbd'");
        target.tvCkbd = finder.castView(view, R.id.tv_ckbd, "field 'tvCkbd'");
        view = finder.findRequiredView(source, R.id.le_yenban, "field 'leYenban'");
        target.leYenban = finder.castView(view, R.id.le_yenban, "field 'leYenban'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each field bind assigned, so a holder kept after unbind holds no view references.
        target.ybRecyclerview = null;
        target.tvCkbd = null;
        target.leYenban = null;
    }
}
