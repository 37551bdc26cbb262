/*
 * Shows reading-history entries in a RecyclerView, newest first, each row holding a time and a
 * book name. The constructor keeps the caller's list, onBindViewHolder reads it from the back, and
 * a tap on either text in a row goes through WangluoViewHolder to the listener set with
 * setmOnItemClickListener, carrying the adapter position rather than the list index.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.db.LiuLangList;

import java.util.List;

/**
 * 浏览历史的adapter
 */
public class LiulangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static int ITEMTYPE_WANGLUOMULU = 0;
    private Context mContext;
    private List<LiuLangList> mlist;
    private OnItemClickListener mOnItemClickListener;

    public LiulangAdapter(Context mContext, List<LiuLangList> myLiulanlist) {
        this.mContext = mContext;
        this.mlist = myLiulanlist;
    }


    @Override
    public int getItemViewType(int position) {

        // Every position reports this single type, so onCreateViewHolder takes its first branch
        // for every row.
        return ITEMTYPE_WANGLUOMULU;
    }

    /**
     * 创建 holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEMTYPE_WANGLUOMULU) {
            View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.liulanglishi_item, parent, false);
            viewHolder = new WangluoViewHolder(itemLayout);
        } else {
            View footer = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            viewHolder = new FooterViewHolder(footer);
        }
        return viewHolder;
    }


    /**
     * 设置数据(倒序显示,最新的在前)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WangluoViewHolder) {
            final WangluoViewHolder wangluoHolder = (WangluoViewHolder) holder;
            // The index is reversed. With 5 entries, position 0 binds mlist.get(4) and position 4
            // binds mlist.get(0), so a listener given pos must read mlist.get(size - 1 - pos) to
            // find the tapped entry.
            LiuLangList bean = mlist.get(mlist.size() - 1 - position);
            wangluoHolder.wangluoBiaoshi.setText(bean.getTime());
            wangluoHolder.wangluoTv.setText(" " + bean.getBookName());
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same entry gets a different id once a newer entry is
        // added in front of it.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is exactly the number of history entries, with no extra row, so an empty list
        // shows nothing.
        return mlist.size();
    }


    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View views, int pos);
    }

    //设置接口
    public void setmOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }


    class WangluoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.wangluo_tv)
        TextView wangluoTv;
        @Bind(R.id.wangluo_biaoshi)
        TextView wangluoBiaoshi;

        public WangluoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both text views share this holder as their click listener, so a tap on either
            // reports the same row.
            wangluoTv.setOnClickListener(this);
            wangluoBiaoshi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or the list is being re-laid out.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * 底部foot
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llfoot;

        public FooterViewHolder(View itemView) {
            super(itemView);
            llfoot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
        }
    }

}
