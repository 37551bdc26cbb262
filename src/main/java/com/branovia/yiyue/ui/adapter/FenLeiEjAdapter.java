/*
 * Builds a category list in which positions 0, 1 and 2 are filter rows and every later position is
 * a book row. Each filter row shows a horizontal nested list of chooseType values read from the
 * matching tlist entry; a book row shows mlist.get(position - 3). All three nested adapters share
 * the one Fenxz, and each bind stores that row's current value into its xuanz before attaching the
 * adapter. Clicks go to a single OnItemClickListener, using a separate method for each filter row
 * and onItemClick for books.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.branovia.yiyue.bean.FenLeiT;
import com.branovia.yiyue.bean.FenleiEJ;
import com.branovia.yiyue.bean.Fenxz;

import java.util.ArrayList;
import java.util.List;

public class FenLeiEjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the most recently inflated row; onCreateViewHolder overwrites it for each new holder
     * and it is only read there.
     */
    private View view;
    private List<FenleiEJ.DataBean> mlist;
    private Context mcontext;
    /**
     * getItemViewType returns these values and onCreateViewHolder matches on them to choose the
     * layout and holder class.
     */
    public static int ITEMTYPE_LEIBIE = 0;
    public static int ITEMTYPE_FEIYONG = 1;
    public static int ITEMTYPE_ZHUANGT = 2;
    public static int ITEMTYPE_LIST = 3;
    public static int ITEMTYPE_FOOTER = 7;//最底部
    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed to every nested choice adapter, so a value set on it while one row is bound is also
     * what the other rows' adapters see.
     */
    private Fenxz fenxz;
    /**
     * Only indexes 0, 1 and 2 are read, one per filter row; each entry's getLz() list supplies
     * that row's choice values.
     */
    private List<FenLeiT.DataBean> tlist;

    /**
     * Keeps the caller's list objects themselves, so the item count and the rows follow whatever
     * those lists hold at bind time.
     */
    public FenLeiEjAdapter(List<FenLeiT.DataBean> tlist, List<FenleiEJ.DataBean> mlist, Fenxz fenxz, Context mcontext) {
        this.mlist = mlist;
        this.mcontext = mcontext;
        this.fenxz = fenxz;
        this.tlist = tlist;
    }

    /**
     * The type depends only on position, e.g. 0 → LEIBIE, 1 → FEIYONG, 2 → ZHUANGT, 7 → LIST.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEMTYPE_LEIBIE : position == 1 ? ITEMTYPE_FEIYONG :
                position == 2 ? ITEMTYPE_ZHUANGT : ITEMTYPE_LIST;
    }

    /**
     * All three filter types inflate the same layout; the holder class alone decides which
     * listener method their clicks reach. A viewType that matches no branch returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_LEIBIE) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_item_leibie, parent, false);
            holder = new XiaoleiHolder(view);
        } else if (viewType == ITEMTYPE_FEIYONG) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_item_leibie, parent, false);
            holder = new ShoufeiHolder(view);
        } else if (viewType == ITEMTYPE_ZHUANGT) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_item_leibie, parent, false);
            holder = new GengXinHolder(view);
        } else if (viewType == ITEMTYPE_LIST) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.fenlei_shumu_item, parent, false);
            holder = new ShubiaoViewHolder(view);
        }else if (viewType == ITEMTYPE_FOOTER) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.listview_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }


    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's ChildsList is the same list object its nested adapter displays, so it is
        // cleared and refilled on every bind; without the clear, a recycled holder would show the
        // choices twice.
        if (holder instanceof XiaoleiHolder) {
            final XiaoleiHolder viewHolder = (XiaoleiHolder) holder;
            viewHolder.ChildsList.clear();
            // The size guard keeps a short tlist from throwing; with tlist.size() == 2, for
            // example, rows 0 and 1 fill and row 2 stays empty and is hidden.
            if(tlist.size()>0){
                for (int i=0;i<tlist.get(0).getLz().size();i++){
                    viewHolder.ChildsList.add(tlist.get(0).getLz().get(i).getChooseType());
                }
            }
            if (viewHolder.ChildsList.size() > 0) {
                // Sets the shared selection to this row's value before attaching the adapter, so
                // the nested list is drawn with the category row's current choice.
                fenxz.setXuanz(fenxz.getLeibie());
                // Attaching the adapter again makes the nested list redraw from the refilled
                // ChildsList.
                viewHolder.ybRecyclerview.setAdapter(viewHolder.adapter);
                viewHolder.leYenban.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leYenban.setVisibility(View.GONE);
            }

        } else if (holder instanceof ShoufeiHolder) {
            final ShoufeiHolder viewHolder = (ShoufeiHolder) holder;
            viewHolder.ChildsList.clear();
            if(tlist.size()>1) {
                for (int i = 0; i < tlist.get(1).getLz().size(); i++) {
                    viewHolder.ChildsList.add(tlist.get(1).getLz().get(i).getChooseType());
                }
            }
            if (viewHolder.ChildsList.size() > 0) {
                // Same sequence as the first row, but reading tlist entry 1 and the shoufei value.
                fenxz.setXuanz(fenxz.getShoufei());
                viewHolder.ybRecyclerview.setAdapter(viewHolder.adapter);
                viewHolder.leYenban.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leYenban.setVisibility(View.GONE);
            }
        } else if (holder instanceof GengXinHolder) {
            final GengXinHolder viewHolder = (GengXinHolder) holder;
            viewHolder.ChildsList.clear();
            if(tlist.size()>2){
                for (int i=0;i<tlist.get(2).getLz().size();i++){
                    viewHolder.ChildsList.add(tlist.get(2).getLz().get(i).getChooseType());
                }
            }
            if (viewHolder.ChildsList.size() > 0) {
                // Same sequence again, using tlist entry 2 and the zhuangtai value.
                fenxz.setXuanz(fenxz.getZhuangtai());
                viewHolder.ybRecyclerview.setAdapter(viewHolder.adapter);
                viewHolder.leYenban.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leYenban.setVisibility(View.GONE);
            }
        } else if (holder instanceof ShubiaoViewHolder) {
            final ShubiaoViewHolder viewHolder = (ShubiaoViewHolder) holder;
            // Skips the three filter rows, so position 3 maps to mlist.get(0) and position 4 to
            // mlist.get(1).
            FenleiEJ.DataBean bean = mlist.get(position - 3);
            // The cover is loaded without Glide's memory cache and fades in when ready.
            Glide.with(mcontext).load(bean.getCover())
                    .skipMemoryCache(true).crossFade().into(viewHolder.ivShupi);
            viewHolder.tvShuming.setText(bean.getTitle());
            viewHolder.tvJianjie.setText(bean.getSummary());
            viewHolder.tvZuozhe.setText(bean.getAuthor());
            viewHolder.tvLeibie.setText(bean.getClassify());

        }
    }

    @Override
    public int getItemCount() {
        // The three filter rows are always counted, even when mlist is empty; 10 books give 13
        // rows.
        return mlist.size() + 3;
    }

    /**
     * Handles the first filter row and owns its nested choice adapter and ChildsList. Clicks on a
     * choice are reported through onFLItemClick.
     */
    class XiaoleiHolder extends RecyclerView.ViewHolder implements FelLeiXiaoLItemAdapter.OnFLItemClickListener{

        @Bind(R.id.recyclerview)
        RecyclerView ybRecyclerview;
        private ArrayList ChildsList;
        private FelLeiXiaoLItemAdapter adapter;
        @Bind(R.id.le_yenban)
        RelativeLayout leYenban;
        private LinearLayoutManager linearLayoutManager;

        public XiaoleiHolder(View itemView) {
            super(itemView);
            // Binding has to run first, because the next lines configure ybRecyclerview.
            ButterKnife.bind(this, itemView);
            ChildsList = new ArrayList<>();
            // The adapter gets the same ChildsList instance that onBindViewHolder refills later.
            adapter = new FelLeiXiaoLItemAdapter(fenxz, ChildsList, mcontext);
            linearLayoutManager = new LinearLayoutManager(mcontext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ybRecyclerview.setLayoutManager(linearLayoutManager);
            adapter.setmYbOnItemClickListener(this);
        }

        @Override
        public void onFLItemClick(View view, int position) {
            // Passes the choice's index within the nested list, not this row's adapter position.
            mOnItemClickListener.onFLItemClick(position);
        }
    }


    /**
     * Handles the second filter row and is set up like XiaoleiHolder, but its choice clicks go to
     * onFLTwoItemClick.
     */
    class ShoufeiHolder extends RecyclerView.ViewHolder implements FelLeiXiaoLItemAdapter.OnFLItemClickListener{

        @Bind(R.id.recyclerview)
        RecyclerView ybRecyclerview;
        private ArrayList ChildsList;
        private FelLeiXiaoLItemAdapter adapter;
        @Bind(R.id.le_yenban)
        RelativeLayout leYenban;
        private LinearLayoutManager linearLayoutManager;

        public ShoufeiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ChildsList = new ArrayList<>();
            adapter = new FelLeiXiaoLItemAdapter(fenxz, ChildsList, mcontext);
            linearLayoutManager = new LinearLayoutManager(mcontext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ybRecyclerview.setLayoutManager(linearLayoutManager);
            adapter.setmYbOnItemClickListener(this);
        }
        @Override
        public void onFLItemClick(View view, int position) {
            mOnItemClickListener.onFLTwoItemClick(position);
        }
    }


    /**
     * Handles the third filter row, with its choice clicks going to onFLThreeItemClick.
     */
    class GengXinHolder extends RecyclerView.ViewHolder implements FelLeiXiaoLItemAdapter.OnFLItemClickListener{

        @Bind(R.id.recyclerview)
        RecyclerView ybRecyclerview;
        private ArrayList ChildsList;
        private FelLeiXiaoLItemAdapter adapter;
        @Bind(R.id.le_yenban)
        RelativeLayout leYenban;
        private LinearLayoutManager linearLayoutManager;

        public GengXinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ChildsList = new ArrayList<>();
            adapter = new FelLeiXiaoLItemAdapter(fenxz, ChildsList, mcontext);
            linearLayoutManager = new LinearLayoutManager(mcontext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ybRecyclerview.setLayoutManager(linearLayoutManager);
            adapter.setmYbOnItemClickListener(this);
        }

        @Override
        public void onFLItemClick(View view, int position) {
            mOnItemClickListener.onFLThreeItemClick(position);
        }
    }


    /**
     * Handles one book row; only the rlLa1 container reacts to taps.
     */
    class ShubiaoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public ShubiaoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlLa1.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }


    /**
     * Holds only the inflated footer layout; onBindViewHolder has no branch for it, so nothing is
     * bound.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The three filter holders call this listener without checking for null, so set it before
     * those rows can be tapped. Book rows skip the call while it is null.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The three filter methods receive an index into that row's nested choice list. onItemClick
     * receives the outer adapter position, which includes the three filter rows.
     */
    public interface OnItemClickListener {
        void onFLItemClick(int position);
        void onFLTwoItemClick(int position);
        void onFLThreeItemClick(int position);
        void onItemClick(View view, int postion);
    }
}
