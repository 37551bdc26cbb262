/*
 * Shows a flat list of labels, one clickable text row per entry. The row whose position equals
 * fenxz.getXuanz() is colored R.color.zhuti, and every other row R.color.font7. The adapter never
 * changes fenxz itself and reads it only while binding. The caller must update fenxz and have the
 * rows rebound to move the highlight. A tap on the text reports the adapter position to the
 * listener set through setmYbOnItemClickListener.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.Fenxz;

import java.util.List;

public class FelLeiXiaoLItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw List: each entry is shown through string concatenation with "", so any object type works
     * and a null entry shows as the text null.
     */
    private List listDatas;
    private int ITEMTYPE_XIAOLEI = 1;
    private View view;
    private Context mcontext;
    private Fenxz fenxz;

    public FelLeiXiaoLItemAdapter(Fenxz fenxz, List list, Context context) {
        this.listDatas = list;
        this.mcontext = context;
        this.fenxz = fenxz;
    }

    /**
     * Only one type is ever returned, so onCreateViewHolder always takes its single branch and
     * never returns null.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEMTYPE_XIAOLEI;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_XIAOLEI) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_item_lbname, parent, false);
            holder = new TitleHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            TitleHolder viewHolder = (TitleHolder) holder;
            viewHolder.tvTitleName.setText(listDatas.get(position) + "");
            // Both branches set a color because holders are recycled, and a row that was
            // highlighted must get the plain color back when it is bound at another position.
            // Example: with getXuanz() equal to 2, only position 2 gets zhuti.
            if (position == fenxz.getXuanz()) {
                viewHolder.tvTitleName.setTextColor(mcontext.getResources().getColor(R.color.zhuti));
            }else{
                viewHolder.tvTitleName.setTextColor(mcontext.getResources().getColor(R.color.font7));
            }
        }
    }

    @Override
    public int getItemCount() {
        return listDatas.size() ;
    }

    class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.bt_titleName)
        TextView tvTitleName;

        public TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            // Only the text view gets the listener, so taps on other parts of the row layout are
            // not reported.
            tvTitleName.setOnClickListener(this);
        }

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
     * Replaces any earlier listener. With null, onClick skips the call and taps are ignored.
     */
    public void setmYbOnItemClickListener(OnFLItemClickListener mFLOnItemClickListener) {
        this.mFLOnItemClickListener = mFLOnItemClickListener;
    }

}
