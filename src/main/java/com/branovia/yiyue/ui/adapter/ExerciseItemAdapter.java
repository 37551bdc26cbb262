/*
 * Fills each exercise row of a BaseQuickAdapter list. The item's title and summary go into two
 * text views. Glide loads the cover into the main image, center-cropped and with a placeholder
 * until it arrives, and loads the top-left badge image into a second image view.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.ExerciseItem;

import java.util.List;

/**
 * 项目名称：YIYUE
 */
public class ExerciseItemAdapter extends BaseQuickAdapter<ExerciseItem.DataBean, BaseViewHolder> {
    /**
     * The base adapter inflates this layout id for every row and holds the list passed here.
     */
    public ExerciseItemAdapter(@LayoutRes int layoutResId, @Nullable List<ExerciseItem.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseItem.DataBean item) {

        // setText returns the helper, so both texts are set in one chain; mContext is the base
        // adapter's context, which both Glide calls use.
        helper.setText(R.id.tv_exercise_name, item.title).setText(R.id.tv_exercise_content, item.summary);
        // 推荐列表的背景图
        Glide.with(mContext).load(item.cover).centerCrop().placeholder(R.drawable.exercise_place).into((ImageView) helper.getView(R.id.iv_exercise_pic));
        // 推荐列表的角标
        Glide.with(mContext).load(item.left_top_pic).centerCrop().into((ImageView) helper.getView(R.id.iv_exercise_caorner));


    }
}
