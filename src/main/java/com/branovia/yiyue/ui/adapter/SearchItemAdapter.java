/*
 * Binds each History search-history record to one list row, putting its content into the view with
 * id text; the row layout is the resource id passed to the constructor.
 */
package com.branovia.yiyue.ui.adapter;

import com.branovia.yiyue.R;
import com.branovia.yiyue.db.History;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchItemAdapter extends BaseQuickAdapter<History, BaseViewHolder> {

    public SearchItemAdapter(int layoutResId, List<History> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, History item) {
        helper.setText(R.id.text, item.getContent());
    }
}
