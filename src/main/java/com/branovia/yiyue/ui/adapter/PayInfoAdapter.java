/*
 * Fills each row of a payment list from a PayInfo.DataBean: the BaseQuickAdapter base inflates
 * layoutResId for every row and calls convert with that row's item, which writes money, content
 * and time into three text views.
 */
package com.branovia.yiyue.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.PayInfo;

import java.util.List;

public class PayInfoAdapter extends BaseQuickAdapter<PayInfo.DataBean, BaseViewHolder> {


    public PayInfoAdapter(@LayoutRes int layoutResId, @Nullable List<PayInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayInfo.DataBean item) {
        // setText returns the holder, so the three calls chain; each field is shown exactly as
        // stored, with no formatting.
        helper.setText(R.id.tv_pay_num, item.money)
                .setText(R.id.tv_pay_content, item.content)
                .setText(R.id.tv_pay_time, item.time);


    }
}
