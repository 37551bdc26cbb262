/*
 * Shows a list of amount choices, each row displaying its item's number, and draws one row with
 * the juxing2 background and the rest with juxing1, picked by comparing the row's position to
 * selectPosition. A tap on a row's llL1 area goes to the registered OnItemClickListener with the
 * current adapter position. The adapter never changes the selection itself: the listener's owner
 * calls setSelet and then refreshes the list so the backgrounds are redrawn.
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
import com.branovia.yiyue.bean.DaShBean;

import java.util.List;

public class DashangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DaShBean.ChooseBean> mList;

    /**
     * getItemViewType returns this for every position, so the check in onCreateViewHolder always
     * passes.
     */
    public static int ITEMTYPE_LIST = 0;
    /**
     * Holds only the most recently inflated row.
     */
    private View view;
    private Context mcontext;
    // 表示选中的position
    private int selectPosition = 0;




    public DashangAdapter(List<DaShBean.ChooseBean> list,Context context) {
        this.mList = list;
        this.mcontext = context;
    }

    @Override
    public int getItemViewType(int position) {
            return ITEMTYPE_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // For any other view type the method returns null, which cannot happen while
        // getItemViewType returns only ITEMTYPE_LIST.
        if (viewType == ITEMTYPE_LIST) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_dashang, parent, false);
            holder = new DashangHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DashangHolder) {
            DashangHolder viewHolder = (DashangHolder) holder;
            // Prefixing "" makes the number a CharSequence; passing the int directly would pick
            // TextView.setText(int), which treats it as a string resource id.
            viewHolder.tvQianshu.setText("" + mList.get(position).getNum());

            // selectPosition starts at 0, so the first row is highlighted until setSelet picks
            // another index; setSelet(-1) would leave every row plain.
            if(selectPosition ==position){
                viewHolder.llL1.setBackgroundResource(R.drawable.juxing2);
            }else{
                viewHolder.llL1.setBackgroundResource(R.drawable.juxing1);
            }


        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class DashangHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_qianshu)TextView tvQianshu;
        @Bind(R.id.ll_l1)LinearLayout llL1;

        public DashangHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only llL1 reacts to taps, not the rest of the item view.
            llL1.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
                // (-1) while the adapter is updating, so listeners receive that value unchecked.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * Only stores the index; rows change only when they are bound again.
     */
    public void setSelet(int selet) {
        this.selectPosition = selet;
    }


    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
