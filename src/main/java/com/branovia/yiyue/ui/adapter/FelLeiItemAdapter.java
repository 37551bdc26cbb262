/*
 * Shows one category group in a RecyclerView. Position 0 is a header row with the Titlei name, and
 * each later position shows one ClassItemsBean as a cover image, name and book count.
 * getItemViewType, onBindViewHolder and getItemCount share the one-row offset for the header: list
 * index equals position minus one, and the row count is list size plus one. Tapping the container
 * of a category row, as set up in onBindViewHolder, opens FenleiErjiActivity with that item's id
 * and name.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.FenleiSY;
import com.branovia.yiyue.bean.Titlei;
import com.branovia.yiyue.ui.activity.FenleiErjiActivity;

import java.util.List;

public class FelLeiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FenleiSY.DataBean.ClassItemsBean> listDatas;

    /**
     * View-type codes: ITEMTYPE_TITLE is returned only for position 0, and ITEMTYPE_XIAOLEI for
     * every other position.
     */
    private int ITEMTYPE_TITLE = 0;
    private int ITEMTYPE_XIAOLEI = 1;

    private View view;
    private Context mcontext;
    private Titlei title;

    public FelLeiItemAdapter(Context context, List<FenleiSY.DataBean.ClassItemsBean> list, Titlei titlei) {
        this.listDatas = list;
        this.mcontext = context;
        this.title = titlei;
    }

    /**
     * Example: with three categories, positions 0, 1, 2 and 3 give types 0, 1, 1 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEMTYPE_TITLE : ITEMTYPE_XIAOLEI;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The layout inflated here decides the holder class, and onBindViewHolder tells the rows
        // apart by that class with instanceof.
        if (viewType == ITEMTYPE_TITLE) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_item_title, parent, false);
            holder = new TitleHolder(view);
        } else {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_item_liebiao, parent, false);
            holder = new LeibiaoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeibiaoViewHolder) {
            // Position 1 maps to list index 0 because the header takes position 0, and
            // getItemCount keeps position - 1 inside the list. skipMemoryCache(true) makes Glide
            // skip its memory cache for these covers, so each bind loads the image again.
            LeibiaoViewHolder viewHolder = (LeibiaoViewHolder) holder;
            // 第0项是标题，数据下标减一
            final FenleiSY.DataBean.ClassItemsBean bean = listDatas.get(position - 1);
            //Glide显示图片
            Glide.with(mcontext).load(bean.getClassifyPic()).skipMemoryCache(true).crossFade().into(viewHolder.ivShuben);
            viewHolder.tvLeiming.setText(bean.getName());
            // The count gets the suffix 本, so a count of 12 shows as 12本.
            viewHolder.tvZshu.setText(bean.getBookNumber() + "本");
            // bean is final so the anonymous listener captures this row's item. The listener is
            // set again on every bind, so a recycled row opens the item it shows now.
            viewHolder.reFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // FenleiErjiActivity receives the category id under the key flId and its name
                    // under title.
                    Intent intent = new Intent(mcontext, FenleiErjiActivity.class);
                    intent.putExtra("flId", bean.getId());
                    intent.putExtra("title", bean.getName());
                    mcontext.startActivity(intent);
                }
            });
        } else if (holder instanceof TitleHolder) {
            TitleHolder viewHolder = (TitleHolder) holder;
            viewHolder.tvTitleName.setText(title.getName());

        }

    }


    @Override
    public int getItemCount() {
        // The extra row is the header. An empty list still gives one row, and three items give
        // four.
        return listDatas.size() + 1;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_titleName)
        TextView tvTitleName;

        public TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    class LeibiaoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_shuben)
        ImageView ivShuben;
        @Bind(R.id.tv_leiming)
        TextView tvLeiming;
        @Bind(R.id.tv_zshu)
        TextView tvZshu;
        @Bind(R.id.re_fl)
        RelativeLayout reFl;

        public LeibiaoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            reFl.setOnClickListener(this);
        }

        /**
         * getAdapterPosition counts the header, so the first category reports 1. It can be
         * RecyclerView.NO_POSITION while the adapter is being updated.
         */
        @Override
        public void onClick(View view) {
            if (mFLOnItemClickListener != null) {
                mFLOnItemClickListener.onFLItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnFLItemClickListener {
        void onFLItemClick(View view, int position);
    }

    private OnFLItemClickListener mFLOnItemClickListener;

    /**
     * Stores the listener that LeibiaoViewHolder.onClick calls. onClick checks for null, so
     * passing null stops the calls.
     */
    public void setmYbOnItemClickListener(OnFLItemClickListener mFLOnItemClickListener) {
        this.mFLOnItemClickListener = mFLOnItemClickListener;
    }

}
