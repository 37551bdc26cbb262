/*
 * Shows a book detail screen as one RecyclerView list: four fixed rows (cover and metadata,
 * summary, reading stats, recommended books) followed by comment rows. getItemViewType maps
 * positions 0 to 3 to the fixed types and every later position to the comment type.
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder fills it from Toplist,
 * isShow, bjList and mlist. Clicks from the summary row, the comment placeholder and the nested
 * horizontal recommendation list all go to the single OnItemClickListener, which must be set
 * through setmOnItemClickListener.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.branovia.yiyue.bean.IsShow;
import com.branovia.yiyue.bean.ShujiXq;
import com.branovia.yiyue.bean.Xqjianjie;

import java.text.DecimalFormat;
import java.util.List;

public class ShuXiangQingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comment data, one row each starting at position zhanwei; an empty list still yields one
     * placeholder comment row.
     */
    private List<ShujiXq.DataBean.CommentsBean> mlist;
    /**
     * Handed to the nested adapter when each TuiJinHolder is created; its size at bind time
     * decides whether the recommendation block is shown.
     */
    private List<ShujiXq.DataBean.NovelTypeBean.NovelsBean> bjList;
    private Context mcontext;
    /**
     * Supplies every fixed row and the comment total shown in the first comment row's title.
     */
    private Xqjianjie Toplist;
    /**
     * Holds only the most recently inflated item view and is overwritten on every
     * onCreateViewHolder call.
     */
    private View view;
    /**
     * Read only in onBindViewHolder, so a change to it shows up only after the summary row is
     * bound again.
     */
    private IsShow isShow;

    // number of header rows shown before the comment list
    private int zhanwei = 4;

    public ShuXiangQingAdapter(Xqjianjie Toplist, List<ShujiXq.DataBean.NovelTypeBean.NovelsBean> bjList, List<ShujiXq.DataBean.CommentsBean> mlist, IsShow isShow, Context mcontext) {
        this.mlist = mlist;
        this.mcontext = mcontext;
        this.isShow = isShow;
        this.Toplist = Toplist;
        this.bjList = bjList;
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder matches them; the first four
     * correspond one to one with positions 0 to 3.
     */
    public static int ITEMTYPE_TOUBU = 0;
    public static int ITEMTYPE_JIANJIE = 1;
    public static int ITEMTYPE_YUEDU = 2;
    public static int ITEMTYPE_TUIJIANG = 3;
    public static int ITEMTYPE_PINGLUN = 4;

    @Override
    public int getItemViewType(int position) {
        // Every position from 4 on is a comment row, which is why zhanwei is 4. For example,
        // position 3 gives the recommendation row and position 6 gives a comment.
        return position == 0 ? ITEMTYPE_TOUBU :
                position == 1 ? ITEMTYPE_JIANJIE : position == 2 ? ITEMTYPE_YUEDU :
                        position == 3 ? ITEMTYPE_TUIJIANG : ITEMTYPE_PINGLUN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside the five constants; getItemViewType never returns
        // such a value.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_TOUBU) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.shuben_xq_neirong, parent, false);
            holder = new TopHolder(view);
        } else if (viewType == ITEMTYPE_JIANJIE) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.shuben_xq_jianjie, parent, false);
            holder = new JianjieHolder(view);
        } else if (viewType == ITEMTYPE_YUEDU) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.shuben_xq_yuedu, parent, false);
            holder = new YueduHolder(view);
        } else if (viewType == ITEMTYPE_TUIJIANG) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.shuben_xq_tuijing, parent, false);
            holder = new TuiJinHolder(view);
        } else if (viewType == ITEMTYPE_PINGLUN) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_sbxq_pinglun, parent, false);
            holder = new PingLunHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is chosen from the holder's class, which matches the type getItemViewType
        // gave its position.
        if (holder instanceof PingLunHolder) {
            PingLunHolder viewHolder = (PingLunHolder) holder;
            // With no comments, the single row at position 4 shows the tv_pl placeholder and the
            // title and hides the content and footer. Every visibility is set in both branches
            // because holders are recycled between positions.
            if (mlist.size() == 0) {
                viewHolder.tv_pl.setVisibility(View.VISIBLE);
                viewHolder.rl_neirong.setVisibility(View.GONE);
                viewHolder.llTitle.setVisibility(View.VISIBLE);
                viewHolder.rlDibu.setVisibility(View.GONE);
            } else {
                viewHolder.rl_neirong.setVisibility(View.VISIBLE);
                viewHolder.tv_pl.setVisibility(View.GONE);
                // Comment index is position minus the header count: position 4 reads mlist[0] and
                // position 6 reads mlist[2].
                ShujiXq.DataBean.CommentsBean bean = mlist.get(position - zhanwei);
                // Only the first comment row shows the title, and its total comes from
                // Toplist.getCount() rather than mlist.size().
                if (position == 4) {
                    viewHolder.llTitle.setVisibility(View.VISIBLE);
                    viewHolder.tvPinglunshu.setText("(" + Toplist.getCount() + "条)");
                } else {
                    viewHolder.llTitle.setVisibility(View.GONE);
                }
                // The footer appears only on the last comment row: with 3 comments, that is
                // position 3 + 4 - 1 = 6.
                if (position == (mlist.size() + zhanwei - 1)) {
                    viewHolder.rlDibu.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlDibu.setVisibility(View.GONE);
                }
                // skipMemoryCache(true) makes Glide bypass its memory cache for the avatar on
                // every bind.
                Glide.with(mcontext).load(bean.getUser().getHeadPic()).skipMemoryCache(true).crossFade().into(viewHolder.ivTou);
                viewHolder.tvName.setText(bean.getUser().getUserName());
                viewHolder.tvNeirong.setText(bean.getCmContent());
                viewHolder.tvShijin.setText(bean.getCmTime());
                viewHolder.tvFenzhi.setText(bean.getCmGrade() + "");
            }
        } else if (holder instanceof TopHolder) {
            TopHolder viewHolder = (TopHolder) holder;
            // Shows the placeholder drawable while the cover loads and the error drawable if the
            // load fails.
            Glide.with(mcontext)
                    .load(Toplist.getCover())
                    .placeholder(R.drawable.f0166x222)
                    .skipMemoryCache(true)
                    .crossFade()
                    .error(R.drawable.f1166x222)
                    .into(viewHolder.ivShumian);
            viewHolder.tvPingfen.setText("评分：" + Toplist.getGrade() + "分");
            viewHolder.tvShuming.setText(Toplist.getTitle());
            viewHolder.tvZishu.setText("字数：" + Toplist.getWordCount() + "万");
            viewHolder.tvZhuantai.setText("状态：" + Toplist.getIsFull());
            viewHolder.tvZuozhe.setText("作者：" + Toplist.getAuthor());
        } else if (holder instanceof JianjieHolder) {
            JianjieHolder viewHolder = (JianjieHolder) holder;
            viewHolder.tvJianjie.setText(Toplist.getSummary());
            // Expanded shows up to 10 lines with the shouqi icon; collapsed shows 3 lines with the
            // zhankai icon.
            if (isShow.isShow()) {
                viewHolder.ivZhishi.setImageResource(R.drawable.shouqi);
                viewHolder.tvJianjie.setMaxLines(10);
            } else {
                viewHolder.ivZhishi.setImageResource(R.drawable.zhankai);
                viewHolder.tvJianjie.setMaxLines(3);
            }
        } else if (holder instanceof YueduHolder) {
            YueduHolder viewHolder = (YueduHolder) holder;
            // Below 10000 the raw number is shown. Otherwise it is divided by 10000.0 and
            // formatted with two decimals plus the 万 prefix, so 25000 becomes "2.50万阅币".
            if ((Toplist.getRed()) < 10000) {
                viewHolder.tvBishu.setText(Toplist.getRed() + "阅币");
            } else {
                DecimalFormat df = new DecimalFormat("#.00");
                viewHolder.tvBishu.setText(df.format((Toplist.getRed()) / 10000.0) + "万阅币");
            }
            // The same threshold and "#.00" format apply to the collection count, so 12300 becomes
            // "1.23万人阅读".
            if ((Toplist.getCollectionCount()) < 10000) {
                viewHolder.tvDushu.setText((Toplist.getCollectionCount()) + "人阅读");
            } else {
                DecimalFormat df = new DecimalFormat("#.00");
                viewHolder.tvDushu.setText(df.format((Toplist.getCollectionCount()) / 10000.0) + "万人阅读");
            }
        } else if (holder instanceof TuiJinHolder) {
            TuiJinHolder viewHolder = (TuiJinHolder) holder;
            viewHolder.tvbinji.setText(Toplist.getName());
            // The nested adapter, already created with bjList in the holder's constructor, is
            // attached only when bjList has entries; otherwise the whole leYenban block is hidden.
            if (bjList.size() > 0) {
                viewHolder.recyclerview.setAdapter(viewHolder.adapter);
                viewHolder.leYenban.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leYenban.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // 3 comments give 3 + 4 = 7 rows; no comments give 4 + 1 = 5, the extra row being the
        // placeholder.
        return mlist.size() > 0 ? mlist.size() + zhanwei : zhanwei + 1;
    }

    class TopHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shumian)
        ImageView ivShumian;
        @Bind(R.id.tv_shuming)
        TextView tvShuming;
        @Bind(R.id.tv_pingfen)
        TextView tvPingfen;
        @Bind(R.id.tv_zuozhe)
        TextView tvZuozhe;
        @Bind(R.id.tv_zishu)
        TextView tvZishu;
        @Bind(R.id.tv_zhuantai)
        TextView tvZhuantai;

        public TopHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated binder; every field access must come
            // after this call.
            ButterKnife.bind(this, itemView);
        }
    }

    class JianjieHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_jianjie)
        TextView tvJianjie;
        @Bind(R.id.iv_zhishi)
        ImageView ivZhishi;
        @Bind(R.id.tv_chakanmulu)
        TextView tvChakanmulu;

        public JianjieHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the summary text and tvChakanmulu report through the same onClick, so a
            // receiver tells them apart by the view passed.
            tvJianjie.setOnClickListener(this);
            tvChakanmulu.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position at click time; the click is
                // dropped while no listener is set.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    class YueduHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_bishu)
        TextView tvBishu;
        @Bind(R.id.tv_dushu)
        TextView tvDushu;

        public YueduHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TuiJinHolder extends RecyclerView.ViewHolder implements ShubxqTuijinAdapter.OnFLItemClickListener {
        @Bind(R.id.tv_binji)
        TextView tvbinji;
        @Bind(R.id.ybRecyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.le_yenban)
        LinearLayout leYenban;
        private LinearLayoutManager linearLayoutManager;
        /**
         * Created once per holder, and it receives the list reference bjList held at that moment.
         */
        private ShubxqTuijinAdapter adapter;

        public TuiJinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerview.setFocusable(false);
            // The nested adapter reports clicks back to this holder, which forwards them through
            // onFLItemClick.
            adapter = new ShubxqTuijinAdapter(bjList, mcontext);
            linearLayoutManager = new LinearLayoutManager(mcontext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            adapter.setmYbOnItemClickListener(this);
        }

        @Override
        public void onFLItemClick(View view, int position) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onFLTwoItemClick(position);
            }
        }
    }

    class PingLunHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;
        @Bind(R.id.tv_pinglunshu)
        TextView tvPinglunshu;
        @Bind(R.id.iv_tou)
        ImageView ivTou;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_neirong)
        TextView tvNeirong;
        @Bind(R.id.tv_shijin)
        TextView tvShijin;
        @Bind(R.id.tv_fenzhi)
        TextView tvFenzhi;
        @Bind(R.id.iv_huifu)
        ImageView ivHuifu;
        @Bind(R.id.rl_dibu)
        RelativeLayout rlDibu;
        @Bind(R.id.tv_pl)
        LinearLayout tv_pl;
        @Bind(R.id.rl_neirong)
        RelativeLayout rl_neirong;

        public PingLunHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the placeholder is clickable, so onItemClick from this holder reports position
            // 4 when the list is empty.
            tv_pl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Every holder reads this field when a click happens, so setting it after the rows are created
     * still takes effect.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * onItemClick receives the clicked view and this adapter's position; onFLTwoItemClick receives
     * only the index in the recommendation list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onFLTwoItemClick(int possition);
    }


}
