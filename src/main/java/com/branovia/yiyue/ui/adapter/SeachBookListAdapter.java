/*
 * Shows book search results: for each SeachBook.DataBean, the base adapter hands convert a row
 * holder, which receives the title, summary and author text and a cover image that Glide loads
 * from item.cover.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.SeachBook;

import java.util.List;

/**
 * 搜索小说结果的adapter
 */
public class SeachBookListAdapter extends BaseQuickAdapter<SeachBook.DataBean, BaseViewHolder> {


    public SeachBookListAdapter(@LayoutRes int layoutResId, @Nullable List<SeachBook.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeachBook.DataBean item) {
        helper.setText(R.id.tv_seach_book_title, item.title)
                .setText(R.id.tv_seach_book_summary, item.summary)
                .setText(R.id.tv_seach_book_author, item.author);
        // mContext is the base adapter's context; book_place shows while the cover loads and also
        // replaces it if the load fails, so a row has an image either way.
        Glide.with(mContext).load(item.cover)
                .error(R.drawable.book_place)
                .placeholder(R.drawable.book_place).into((ImageView) helper.getView(R.id.iv_seach_book_cover));
    }
}
