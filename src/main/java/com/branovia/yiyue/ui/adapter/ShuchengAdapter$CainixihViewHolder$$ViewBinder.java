/*
 * Connects a CainixihViewHolder's two fields to the views in its row layout and clears them again;
 * bind runs when the holder's constructor calls ButterKnife.bind(this, itemView), with that item
 * view as the source.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengAdapter$CainixihViewHolder$$ViewBinder<T extends ShuchengAdapter.CainixihViewHolder>  implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws if the id is absent from the source, so the row layout must
        // contain both ids.
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");

        view = finder.findRequiredView(source, R.id.le_cnxh, "field 'leCnxh'");
        target.leCnxh = finder.castView(view, R.id.le_cnxh, "field 'leCnxh'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
        target.leCnxh = null;
    }
}
