/*
 * Shows recommended novels in a RecyclerView, one row per list entry, with its title and cover
 * image. The list passed to the constructor is read directly, so its size and order set the rows.
 * Every position maps to one view type, which inflates item_shuben_tujin into a TitleHolder. Taps
 * on the cover go to the listener set by setmYbOnItemClickListener.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.ShujiXq;

import java.util.List;

public class ShubxqTuijinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private View view;
    private List<ShujiXq.DataBean.NovelTypeBean.NovelsBean> listDatas;
    //定义RecyclerView的条目类型
    private int ITEMTYPE_XIAOLEI = 1;

    private OnFLItemClickListener mFLOnItemClickListener;

    public ShubxqTuijinAdapter(List<ShujiXq.DataBean.NovelTypeBean.NovelsBean> listDatas, Context context) {
        this.listDatas = listDatas;
        this.mcontext = context;
    }

    //判断条目类型
    @Override
    public int getItemViewType(int position) {
        // Both branches return the same type, so every row, position 0 included, uses the title
        // layout.
        if (position == 0) {
            return ITEMTYPE_XIAOLEI;

        } else {
            return ITEMTYPE_XIAOLEI;
        }
    }

    //加载布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only this type is inflated; any other viewType gets null.
        if (viewType == ITEMTYPE_XIAOLEI) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shuben_tujin, parent, false);
            TitleHolder holder = new TitleHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            TitleHolder viewHolder = (TitleHolder) holder;
            // The position comes from the range getItemCount reports, so it indexes listDatas
            // directly.
            final ShujiXq.DataBean.NovelTypeBean.NovelsBean bean = listDatas.get(position);
            viewHolder.tvTitleName.setText(bean.getTitle());
            // The cover load skips the memory cache and shows the same drawable while loading and
            // on failure.
            Glide.with(mcontext).load(bean.getCover())
                    .placeholder(R.drawable.f0137x183).skipMemoryCache(true).crossFade()
                    .error(R.drawable.f0137x183).into(viewHolder.ivShumian);

        }

    }

    //获取条目总数
    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * 给RecyclerView条目设置点击监听的接口
     */
    public interface OnFLItemClickListener {
        void onFLItemClick(View view, int position);
    }

    public void setmYbOnItemClickListener(OnFLItemClickListener mYbOnItemClickListener) {
        this.mFLOnItemClickListener = mYbOnItemClickListener;
    }

    //标题的RecyclerView的ViewHolder
    class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the cover image gets a click listener; the title text has none.
            ivShumian.setOnClickListener(this);
        }

        @Bind(R.id.tv_shuName)
        TextView tvTitleName;
        @Bind(R.id.iv_shumian)
        ImageView ivShumian;

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener has been set.
            if (mFLOnItemClickListener != null) {
                // getAdapterPosition gives the holder's position at click time, not the position
                // it was bound at.
                mFLOnItemClickListener.onFLItemClick(v, getAdapterPosition());

            }
        }
    }

}
