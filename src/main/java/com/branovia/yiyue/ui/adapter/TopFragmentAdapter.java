/*
 * Renders TopFragmentItem.DataBean rows through BaseQuickAdapter. For each item, the base adapter
 * calls convert with a holder for the layout id given to the constructor. convert copies author,
 * summary, title and name into four text views and loads the cover with Glide.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.TopFragmentItem;

import java.util.List;

public class TopFragmentAdapter extends BaseQuickAdapter<TopFragmentItem.DataBean,BaseViewHolder> {
    public TopFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<TopFragmentItem.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopFragmentItem.DataBean item) {
        // setText returns the holder, so the four calls chain. The item's name field goes into the
        // tv_top_frg_type view.
        helper.setText(R.id.tv_top_frg_author,item.author)
                .setText(R.id.tv_top_frg_content,item.summary)
                .setText(R.id.tv_top_frg_name,item.title)
                .setText(R.id.tv_top_frg_type,item.name);
        //照片
        Glide.with(mContext)
                .load(item.cover)
                .into((ImageView) helper.getView(R.id.iv_top_frg_pic));
    }
}
