/*
 * Shows a list of WzBdBean.DataBean items in a RecyclerView as rows that each hold a cover image
 * and four text fields. Every position reports the text-row type, so every row is inflated from
 * fenlei_shumu_item and bound from the item at the same index. A tap on a row's rlLa1 is passed,
 * with the row's current adapter position, to the listener given through setmOnItemClickListener.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.WzBdBean;

import java.util.List;

public class BandanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two type values must differ so onCreateViewHolder can tell a text row from a footer.
     */
    public static int ITEMTYPE_FOOTER = 1;
    public static int ITEMTYPE_ITEM_WENZI = 2;
    /**
     * Kept as passed, not copied; changes the caller makes to this list appear after the adapter
     * is notified.
     */
    private List<WzBdBean.DataBean> list;
    private Context context;
    /**
     * May be null; row taps do nothing until a listener is set.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemViewType(int position) {
        return ITEMTYPE_ITEM_WENZI;
    }

    public BandanAdapter(List<WzBdBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEMTYPE_ITEM_WENZI) {
            // attachToRoot is false so RecyclerView adds the row itself, while parent still
            // supplies its layout params.
            View v = LayoutInflater.from(context).inflate(R.layout.fenlei_shumu_item, parent, false);
            viewHolder = new ListViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.listview_footer, parent, false);
            viewHolder = new BandanAdapter.FooterViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only text rows are filled; position indexes the list directly, so position 0 shows
        // list.get(0).
        if (holder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            WzBdBean.DataBean bean = list.get(position);
            // The placeholder shows while the cover loads and the error drawable if it fails;
            // skipMemoryCache(true) stops Glide from reusing a decoded cover held in memory, and
            // crossFade fades the image in.
            Glide.with(context).load(bean.getCover())
                    .placeholder(R.drawable.f2143x213)
                    .skipMemoryCache(true)
                    .crossFade()
                    .error(R.drawable.f143x213)
                    .into(listViewHolder.ivShupi);
            listViewHolder.tvShuming.setText(bean.getTitle());
            listViewHolder.tvJianjie.setText(bean.getSummary());
            listViewHolder.tvZuozhe.setText(bean.getAuthor());
            // tvLeibie shows the bean's name.
            listViewHolder.tvLeibie.setText(bean.getName());
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read for every count.
        return list.size();
    }

    //item的点击事件类
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Holders read this field at click time, so a new listener also applies to rows that
        // already exist.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * view is the tapped rlLa1 and position is the row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llfoot;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The footer finds ll_foot with findViewById instead of ButterKnife.
            llfoot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
        }

    }

    /**
     * An inner class, not static, so onClick can read the adapter's current listener.
     */
    class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_shupi)
        ImageView ivShupi;
        @Bind(R.id.tv_shuming)
        TextView tvShuming;
        @Bind(R.id.tv_leibie)
        TextView tvLeibie;
        @Bind(R.id.tv_zuozhe)
        TextView tvZuozhe;
        @Bind(R.id.tv_jianjie)
        TextView tvJianjie;
        @Bind(R.id.rl_la1)
        RelativeLayout rlLa1;

        public ListViewHolder(View itemView) {
            super(itemView);
            // rlLa1 is null until ButterKnife.bind has run, so the listener is set only after it.
            ButterKnife.bind(this, itemView);
            rlLa1.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position, and
                // RecyclerView.NO_POSITION (-1) if the row is no longer bound to an item.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
