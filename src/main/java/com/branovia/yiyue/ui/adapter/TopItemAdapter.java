/*
 * Renders TopItem.DataBean rows through BaseQuickAdapter. convert puts the item's three ranking
 * texts into their views and loads rankingPic into the row image with Glide.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.TopItem;

import java.util.List;

public class TopItemAdapter extends BaseQuickAdapter<TopItem.DataBean,BaseViewHolder> {
    public TopItemAdapter(@LayoutRes int layoutResId, @Nullable List<TopItem.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopItem.DataBean item) {
        // rankingOne, rankingTwo and rankingThree fill tv_top_one, tv_top_two and tv_top_three in
        // that order.
        helper.setText(R.id.tv_top_one,item.rankingOne)
                .setText(R.id.tv_top_two,item.rankingTwo)
                .setText(R.id.tv_top_three,item.rankingThree);
        // Glide ties the request to mContext. With no placeholder, a reused row keeps its old
        // image until this load finishes.
        Glide.with(mContext)
                .load(item.rankingPic)
                .into((ImageView) helper.getView(R.id.iv_top_pic));
    }
}
