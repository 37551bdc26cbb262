/*
 * Feeds a RecyclerView chapter list from two sources: BookCatalogue entries fill the first
 * positions, and MuluBean.DataBean entries are rendered for the positions after them. The item
 * count is the larger list's size, getItemViewType picks the holder kind from the position, and
 * onBindViewHolder fills that holder. For the second kind, onBindViewHolder looks up DownHistory
 * rows through LitePal to choose a status label. Clicks on either text view of a row go to the
 * listener set through setmOnItemClickListener, and setCharter marks which first-kind row gets the
 * highlight colour.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.Config;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.MuluBean;
import com.branovia.yiyue.db.BookCatalogue;
import com.branovia.yiyue.db.DownHistory;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    //列表数据
    private List<BookCatalogue> bookCatalogueList;
    private List<MuluBean.DataBean> mlist;
    //控制字体颜色
    private int currentCharter = 0;
    //设置字体样式
    private Typeface typeface;
    private Config config;
    private OnItemClickListener mOnItemClickListener;
    public static int ITEMTYPE_BENDIMULU = 1;
    public static int ITEMTYPE_WANGLUOMULU = 2;

    /**
     * Stores both lists as given; neither may be null, since getItemCount and getItemViewType read
     * their sizes.
     */
    public CatalogueAdapter(Context context, List<BookCatalogue> bookCatalogueList, List<MuluBean.DataBean> mlist) {
        super();
        mContext = context;

        this.bookCatalogueList = bookCatalogueList;

        config = Config.getInstance();
        typeface = config.getTypeface();

        this.mlist = mlist;
    }

    //设置viewtype的方法
    @Override
    public int getItemViewType(int position) {
        // Positions 0 to bookCatalogueList.size()-1 are the first kind; with 3 BookCatalogue
        // entries, position 3 onward gets ITEMTYPE_WANGLUOMULU.
        if (position < bookCatalogueList.size()) {
            return ITEMTYPE_BENDIMULU;
        } else {
            return ITEMTYPE_WANGLUOMULU;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEMTYPE_BENDIMULU) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cataloguelistview_item, parent, false);
            viewHolder = new CatalogueAdapter.BendiViewHolder(v);
        } else if (viewType == ITEMTYPE_WANGLUOMULU) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cataloguelistview_item2, parent, false);
            viewHolder = new CatalogueAdapter.WangluoViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, parent, false);
            viewHolder = new CatalogueAdapter.FooterViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BendiViewHolder) {
            BendiViewHolder bendiHolder = (BendiViewHolder) holder;
            BookCatalogue bean = bookCatalogueList.get(position);
            bendiHolder.catalogueTv.setText(bean.getBookCatalogue());
            // Both branches set the colour, so a recycled holder that once showed the current
            // chapter loses the highlight; after setCharter(4), only position 4 uses
            // R.color.zhuti.
            if (currentCharter == position) {
                bendiHolder.catalogueTv.setTextColor(mContext.getResources().getColor(R.color.zhuti));
                bendiHolder.tvBiaoshi.setTextColor(mContext.getResources().getColor(R.color.zhuti));
            } else {
                bendiHolder.catalogueTv.setTextColor(mContext.getResources().getColor(R.color.read_textColor));
                bendiHolder.tvBiaoshi.setTextColor(mContext.getResources().getColor(R.color.read_textColor));
            }
        } else if (holder instanceof WangluoViewHolder) {
            WangluoViewHolder wangluoHolder = (WangluoViewHolder) holder;
            MuluBean.DataBean bean = mlist.get(position);
            // Runs a LitePal query on every bind; any DownHistory row whose chapterId matches this
            // chapter's id marks it downloaded, and that label takes precedence over price and
            // purchase state.
            List<DownHistory> zjList = DataSupport.where("chapterId==?", "" + bean.getId())
                    .find(DownHistory.class);
            if (zjList.size() > 0) {
                wangluoHolder.wangluoBiaoshi.setText("已下载");
            } else {
                // Only chapters with no download record reach here: price 0 shows the free label,
                // an unbought chapter priced 5 shows "5阅币", and a bought one shows the purchased
                // label.
                if (mlist.get(position).getPrice() == 0) {
                    wangluoHolder.wangluoBiaoshi.setText("免费");
                } else {
                    if (!mlist.get(position).isBuy()) {
                        wangluoHolder.wangluoBiaoshi.setText("" + mlist.get(position).getPrice() + "阅币");
                    } else {
                        wangluoHolder.wangluoBiaoshi.setText("已购买");
                    }
                }
            }
            wangluoHolder.wangluoTv.setText("        " + mlist.get(position).getChapterName());
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id follows the slot rather than the chapter shown in it.
        return i;
    }

    @Override
    public int getItemCount() {
        // The larger list sets the count, so 10 BookCatalogue entries and 4 MuluBean entries give
        // 10 rows.
        if (bookCatalogueList.size() > mlist.size()) {
            return bookCatalogueList.size();
        } else {
            return mlist.size();
        }
    }

    //设置当前章节的位置
    public void setCharter(int charter) {
        // Only stores the position and sends no notify call, so the new highlight appears once
        // rows are bound again.
        currentCharter = charter;
    }

    //item的点击事件类
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the clicked text view and the holder's adapter position, which is
     * RecyclerView.NO_POSITION when the holder no longer has one.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llfoot;

        public FooterViewHolder(View itemView) {
            super(itemView);
            llfoot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
        }

    }

    /**
     * Holder for positions below bookCatalogueList.size(); ButterKnife fills its fields before the
     * click listeners are attached, so both text views report clicks.
     */
    class BendiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.catalogue_tv)
        TextView catalogueTv;
        @Bind(R.id.tv_biaoshi)
        TextView tvBiaoshi;

        public BendiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            catalogueTv.setOnClickListener(this);
            tvBiaoshi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holder for positions from bookCatalogueList.size() upward; its fields are filled by its
     * ViewBinder, and it routes clicks the same way as BendiViewHolder.
     */
    class WangluoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.wangluo_tv)
        TextView wangluoTv;
        @Bind(R.id.wangluo_biaoshi)
        TextView wangluoBiaoshi;

        public WangluoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            wangluoTv.setOnClickListener(this);
            wangluoBiaoshi.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
