/*
 * Attaches the four views of ShuchengYuebAdapter.MyViewHolder by id: the row container, two text
 * views and the cover image. It clears them again in unbind.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branovia.yiyue.R;

public class ShuchengYuebAdapter$MyViewHolder$$ViewBinder<T extends ShuchengYuebAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup and cast is paired with the same id and field description. If the layout
        // changes an id, both calls on that pair must change.
        view = finder.findRequiredView(source, R.id.rl_yuebang, "field 'rlYuebang'");
        target.rlYuebang = finder.castView(view, R.id.rl_yuebang, "field 'rlYuebang'");
        view = finder.findRequiredView(source, R.id.tv_shuName, "field 'tvShuName'");
        target.tvShuName = finder.castView(view, R.id.tv_shuName, "field 'tvShuName'");
        view = finder.findRequiredView(source, R.id.tv_zuozhe, "field 'tvZuozhe'");
        target.tvZuozhe = finder.castView(view, R.id.tv_zuozhe, "field 'tvZuozhe'");
        view = finder.findRequiredView(source, R.id.iv_shumian, "field 'ivShumian'");
        target.ivShumian = finder.castView(view, R.id.iv_shumian, "field 'ivShumian'");
    }

    @Override
    public void unbind(T target) {
        // Releases the row layout, both text views and the image in the order bind set them.
        target.rlYuebang = null;
        target.tvShuName = null;
        target.tvZuozhe = null;
        target.ivShumian = null;
    }
}
