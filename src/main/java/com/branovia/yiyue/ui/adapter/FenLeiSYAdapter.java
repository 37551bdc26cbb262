/*
 * Shows one row per top-level category from the given list, each row holding a two-column grid of
 * that category's class items under a full-width title cell. Every row uses the same view type.
 * Binding refills the holder's own item list, which its inner FelLeiItemAdapter shares, and hides
 * rows whose category has no items. Clicks in an inner grid pass through the holder to the
 * listener set on this adapter.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.FenleiSY;
import com.branovia.yiyue.bean.Titlei;

import java.util.ArrayList;
import java.util.List;

public class FenLeiSYAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View view;
    private List<FenleiSY.DataBean> mlist;
    private Context mcontext;
    public static int ITEMTYPE_DALEI = 1;
    private OnItemClickListener mOnItemClickListener;



    /**
     * The list is stored as given and read on every bind and count.
     */
    public FenLeiSYAdapter(List<FenleiSY.DataBean> mlist,Context mcontext) {
        this.mlist = mlist;
        this.mcontext=mcontext;

    }

    /**
     * Every position maps to ITEMTYPE_DALEI, so onCreateViewHolder always takes its inflating
     * branch.
     */
    @Override
    public int getItemViewType(int position) {

            return  ITEMTYPE_DALEI;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_DALEI) {
                view = LayoutInflater.from(mcontext).inflate(R.layout.item_fenlei_dalei, parent, false);
                holder = new FenleiHolder(view);
            }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FenleiHolder) {
                final FenleiHolder viewHolder = (FenleiHolder) holder;
                // Clearing before addAll matters because a recycled holder still holds the
                // previous row's items, and the inner adapter reads this same list.
                viewHolder.ChildsList.clear();
                viewHolder.ChildsList.addAll(mlist.get(position).getClassItems());
                if(viewHolder.ChildsList.size()>0){
                    viewHolder.title.setName(mlist.get(position).getName());
                    // Setting the adapter again makes the grid lay out again from the refilled
                    // list and title.
                    viewHolder.ybRecyclerview.setAdapter(viewHolder.adapter);
                    viewHolder.leYenban.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.leYenban.setVisibility(View.GONE);
                }

            }
        }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class FenleiHolder extends RecyclerView.ViewHolder implements FelLeiItemAdapter.OnFLItemClickListener {

        private FelLeiItemAdapter adapter;
        @Bind(R.id.ybRecyclerview)
        RecyclerView ybRecyclerview;
        private List<FenleiSY.DataBean.ClassItemsBean> ChildsList;
        private Titlei title;
        private GridLayoutManager mLayoutManager;
        @Bind(R.id.le_yenban)
        LinearLayout leYenban;

        public FenleiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The list and title are created once per holder and handed to the inner adapter;
            // onBindViewHolder later changes their contents in place rather than replacing them.
            ChildsList = new ArrayList<>();
            title = new Titlei();//标题头
            adapter = new FelLeiItemAdapter(mcontext,ChildsList, title);
            // With two columns, position 0 spans both so the title cell is full width, and items
            // 1, 2, 3 onward fill one column each, two per line.
            mLayoutManager = new GridLayoutManager(ybRecyclerview.getContext(), 2);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() { //获取跨度
                @Override
                public int getSpanSize(int position) {

                        //position 为 0 时占2列，其余占一列

                    return  position <1 ? 2:1;

                }
            });
            ybRecyclerview.setLayoutManager(mLayoutManager);
            adapter.setmYbOnItemClickListener(this);

        }

        @Override
        public void onFLItemClick(View view, int position) {
            // Forwards the position inside the inner grid, not this row's position; the listener
            // must be set before any click arrives.
            mOnItemClickListener.onFLItemClick(position);
        }
    }



    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onFLItemClick(int position);
    }
}
