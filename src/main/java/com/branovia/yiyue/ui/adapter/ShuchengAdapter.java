/*
 * Feeds a RecyclerView screen made of three fixed header rows followed by one row per entry of a
 * data list. Rows 0 to 2 are a spacer, an image banner driven by a separate image list, and a
 * category strip. From row 3 on, row p shows mlist entry p minus 3, so getItemViewType,
 * getItemCount and onBindViewHolder all rely on the shared offset zanwei. The two list-style row
 * kinds refill a nested adapter's list, and every click inside the holders is forwarded to the one
 * OnItemClickListener set through setmOnItemClickListener.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.ShuChengBean;

import java.util.ArrayList;
import java.util.List;

public class ShuchengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the most recently inflated row; onCreateViewHolder overwrites it on every call
     * and reads it right away.
     */
    private View view;
    /**
     * Entries shown from row 3 on. The constructor keeps the caller's list, not a copy, and the
     * list must not be null because getItemCount reads its size.
     */
    private List<ShuChengBean.DataBean> mlist;
    /**
     * Raw list of banner models passed straight to BGABanner.setData; each element is handed to
     * Glide.load.
     */
    private ArrayList mImagelist;
    private Context mcontext;
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder compares against; each one
     * maps to one layout and one holder class.
     */
    public static int ITEMTYPE_ZHANWEI =0;
    public static int ITEMTYPE_LUBOTU =1;
    public static int ITEMTYPE_FENLEI =2;
    public static int ITEMTYPE_QIANGTUI =3;
    public static int ITEMTYPE_RETUI =4;
    public static int ITEMTYPE_YUEBANG =5;
    public static int ITEMTYPE_CAINIXIHUANG =6;
    public static int ITEMTYPE_FOOTER =7;
    /**
     * Number of leading rows with no mlist entry. getItemCount adds it and the list-row binds
     * subtract it, so the mlist index is position - 3.
     */
    private int  zanwei=3;

    public ShuchengAdapter(List<ShuChengBean.DataBean> mlist, ArrayList mImagelist, Context mcontext) {
        this.mlist = mlist;
        this.mImagelist = mImagelist;
        this.mcontext = mcontext;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 to 4 each get a fixed type. From row 5 on, odd rows get the ranking grid and even
        // rows get the liked list: row 5 gives 5 (YUEBANG), row 6 gives 6 (CAINIXIHUANG), and row
        // 7 gives 5 again. FOOTER is not among the values returned here.
        return position==0?ITEMTYPE_ZHANWEI:position==1?ITEMTYPE_LUBOTU
                :position==2?ITEMTYPE_FENLEI:position==3?ITEMTYPE_QIANGTUI:
                position==4?ITEMTYPE_RETUI:position%2==1?ITEMTYPE_YUEBANG:ITEMTYPE_CAINIXIHUANG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder  holder=null;
        if (viewType==ITEMTYPE_ZHANWEI){
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while
            // still applying the parent's layout params.
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_zanwei, parent, false);
            holder =new zhanweiViewHolder(view);
        }
        else if(viewType==ITEMTYPE_LUBOTU){
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_head, parent, false);
            holder =new HeadViewHolder(view);
        }
        else if(viewType==ITEMTYPE_FENLEI){
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_fenlei, parent, false);
            holder =new FenLeiHolder(view);
        }
        else if(viewType==ITEMTYPE_QIANGTUI){
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_qiangtui, parent, false);
            holder =new QiangTuiiHolder(view);
        }
        else if(viewType==ITEMTYPE_RETUI){
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_retui, parent, false);
            holder =new ReTuiViewHolder(view);
        }
        else if(viewType==ITEMTYPE_YUEBANG){
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_yuebang, parent, false);
            holder =new YueBangHolder(view);
        }
        else if(viewType==ITEMTYPE_CAINIXIHUANG){
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_cnxh, parent, false);
            holder =new CainixihViewHolder(view);
        }
        else if(viewType==ITEMTYPE_FOOTER){
            view = LayoutInflater.from(mcontext).inflate(R.layout.listview_footer, parent, false);
            holder =new FooterViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holder classes are tested instead of the position, so each branch finds its data by a
      // fixed index (0 or 1) or by position minus zanwei.
      if (holder instanceof HeadViewHolder){
          HeadViewHolder headViewHolder= (HeadViewHolder) holder;
          // mImagelist must be non-null; an empty list hides the banner.
          if (mImagelist.size() > 0) {
              headViewHolder.mContentBanner.setVisibility(View.VISIBLE);
              headViewHolder.mContentBanner.setAdapter(new BGABanner.Adapter() {

                  @Override
                  public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                      // Each page view is cast to ImageView. thumbnail(0.1f) first shows a copy at
                      // a tenth of the size, and the same drawable serves as both placeholder and
                      // error image.
                      Glide.with(banner.getContext())
                              .load(model)
                              .placeholder(R.drawable.exercise_place)
                              .error(R.drawable.exercise_place)
                              .dontAnimate()
                              .thumbnail(0.1f)
                              .into((ImageView) itemView);
                  }
              });
              headViewHolder.mContentBanner.setData(mImagelist, null);
          }
          else {
              headViewHolder.mContentBanner.setVisibility(View.GONE);
          }
      }
      else if(holder instanceof QiangTuiiHolder){
          QiangTuiiHolder viewHolder= (QiangTuiiHolder) holder;
          // Covers and summaries are read at sour indices 0, 1 and 2 of the first entry, so the
          // block is shown only when all three indices exist; with two items Ll_qt is hidden. The
          // tvTitle views are left as laid out.
          if (mlist.get(0).getSour().size()>=3){
              viewHolder.Ll_qt.setVisibility(View.VISIBLE);
              ShuChengBean.DataBean dataBean = mlist.get(0);
              Glide.with(mcontext).load(dataBean.getSour().get(0).getCover())
                      .placeholder(R.drawable.jrttf2).skipMemoryCache(true).crossFade()
                      .error(R.drawable.jrttf1).into(viewHolder.ivShu1);
              viewHolder.tvMiaoshu1.setText(dataBean.getSour().get(0).getSummary());
              Glide.with(mcontext).load(dataBean.getSour().get(1).getCover())
                      .placeholder(R.drawable.jrttf2).skipMemoryCache(true).crossFade()
                      .error(R.drawable.jrttf1).into(viewHolder.ivShu2);
              viewHolder.tvMiaoshu2.setText(dataBean.getSour().get(1).getSummary());
              Glide.with(mcontext).load(dataBean.getSour().get(2).getCover())
                      .placeholder(R.drawable.zbqtf2).skipMemoryCache(true).crossFade()
                      .error(R.drawable.zbqtf1).into(viewHolder.ivShu3);
              viewHolder.tvMiaoshu3.setText(dataBean.getSour().get(2).getSummary());
          }else {
              viewHolder.Ll_qt.setVisibility(View.GONE);
          }

      }
        else if (holder instanceof ReTuiViewHolder){
          ReTuiViewHolder viewHolder= (ReTuiViewHolder) holder;
            // Row 4 always reads mlist entry 1, which matches position minus zanwei. Only the
            // first sour item is shown, and an empty sour list hides Li_rt.
            if (mlist.get(1).getSour().size()>0){
                viewHolder.Li_rt.setVisibility(View.VISIBLE);
                ShuChengBean.DataBean.SourBean sourBean = mlist.get(1).getSour().get(0);
                Glide.with(mcontext).load(sourBean.getCover())
                        .placeholder(R.drawable.f1141x187).skipMemoryCache(true).crossFade()
                        .error(R.drawable.f2141x187).into(viewHolder.ivShu);
                viewHolder.tvShuming.setText(sourBean.getTitle());
                viewHolder.tvJiajie.setText(sourBean.getSummary());
            }else {
                viewHolder.Li_rt.setVisibility(View.GONE);
            }

      }
      else if (holder instanceof YueBangHolder){
          YueBangHolder  viewHolder= (YueBangHolder) holder;
          // ChildsList is the same list object given to shuchengYuebAdapter, so clearing and
          // refilling it in place changes what the nested adapter shows; assigning a new list to
          // the field would leave the adapter on the old one.
          viewHolder.ChildsList.clear();
          // Example: row 5 reads mlist entry 2.
          viewHolder.ChildsList.addAll(mlist.get(position - zanwei).getSour());
          if (viewHolder.ChildsList.size()>0){
              // A fresh three-column GridLayoutManager and a call to setAdapter are made on each
              // bind; setAdapter also makes the nested RecyclerView lay out again from the
              // refilled list.
              viewHolder.ybRecyclerview.setLayoutManager(new GridLayoutManager(mcontext,3));
              viewHolder.ybRecyclerview.setAdapter(viewHolder.shuchengYuebAdapter);
              viewHolder.leYenban.setVisibility(View.VISIBLE);
          }
          else {
              viewHolder.leYenban.setVisibility(View.GONE);
          }

      }
        else if (holder instanceof CainixihViewHolder){
          CainixihViewHolder viewHolder= (CainixihViewHolder) holder;

          viewHolder.xihuanList.clear();
          // Row 6 reads mlist entry 3; the refilled xihuanList is the same list that
          // shuchengXHAdapter holds.
          viewHolder.xihuanList.addAll(mlist.get(position - zanwei).getSour());
          if (viewHolder.xihuanList.size()>0){
              viewHolder.mRecyclerview.setLayoutManager(new LinearLayoutManager(mcontext));
              viewHolder.mRecyclerview.setAdapter(viewHolder.shuchengXHAdapter);
              viewHolder.leCnxh.setVisibility(View.VISIBLE);
          }
          else {
              viewHolder.leCnxh.setVisibility(View.GONE);
          }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 entries give 7 rows, positions 0 to 6, with the last row reading entry 3; an
        // empty mlist still gives the three header rows.
        return mlist.size() + zanwei;
    }

    /**
     * 头部轮播图item
     */
    class HeadViewHolder extends RecyclerView.ViewHolder implements BGABanner.Delegate{
        /**
         * Found with findViewById rather than ButterKnife; the holder registers itself as the
         * banner's delegate so it receives page clicks.
         */
        private BGABanner mContentBanner;
        public HeadViewHolder(View itemView) {
            super(itemView);
            mContentBanner= (BGABanner) itemView.findViewById(R.id.banner_guide_content);
            mContentBanner.setDelegate(this);
        }

        @Override
        public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
               // Forwards only the banner page index. There is no null check here, so the listener
               // must be set before a page can be clicked.
               mOnItemClickListener.onBannerItemClick(position);
        }
    }
    /**
     * 分类item
     */
    class FenLeiHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        @Bind(R.id.line_fenlei)   LinearLayout lineFenlei;
        @Bind(R.id.line_paihang)  LinearLayout linePaihang;
        @Bind(R.id.line_mianfei)  LinearLayout lineMianfei;
        @Bind(R.id.line_shudan)   LinearLayout lineShudan;
        public FenLeiHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through ShuchengAdapter$FenLeiHolder$$ViewBinder; this must
            // come before the setOnClickListener calls that use them.
            ButterKnife.bind(this,itemView);
            lineFenlei.setOnClickListener(this);
            linePaihang.setOnClickListener(this);
            lineMianfei.setOnClickListener(this);
            lineShudan.setOnClickListener(this);
        }
        @Override public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // All four entries report the same adapter position, so the listener tells them
                // apart by the view, for example by its id. getAdapterPosition can be
                // RecyclerView.NO_POSITION while the row is being removed.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
    /**
     * 强推item
     */
    class QiangTuiiHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        @Bind(R.id.tv_title1)    TextView tvTitle1;
        @Bind(R.id.tv_title2)    TextView tvTitle2;
        @Bind(R.id.tv_title3)    TextView tvTitle3;
        @Bind(R.id.tv_miaoshu1)  TextView tvMiaoshu1;
        @Bind(R.id.tv_miaoshu2)  TextView tvMiaoshu2;
        @Bind(R.id.tv_miaoshu3)  TextView tvMiaoshu3;
        @Bind(R.id.iv_shu1)      ImageView ivShu1;
        @Bind(R.id.iv_shu2)      ImageView ivShu2;
        @Bind(R.id.iv_shu3)      ImageView ivShu3;
        @Bind(R.id.Ll_qt)        LinearLayout Ll_qt;
        @Bind(R.id.re_toutiao)   RelativeLayout reToutiao;
        @Bind(R.id.re_zuixin)    RelativeLayout reZuixin;
        @Bind(R.id.re_zhongbang) RelativeLayout reZhongbang;

        public QiangTuiiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the three RelativeLayout entries are clickable; the listener receives the
            // tapped one and the holder's adapter position.
            reToutiao.setOnClickListener(this);
            reZuixin.setOnClickListener(this);
            reZhongbang.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * 热推item
     */
      class ReTuiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
          @Bind(R.id.Li_rt)     LinearLayout Li_rt;
          @Bind(R.id.iv_shu)    ImageView ivShu;
          @Bind(R.id.tv_shuming) TextView tvShuming;
          @Bind(R.id.tv_jieji) TextView tvJiajie;
          @Bind(R.id.re_retui) RelativeLayout reRetui;

          public ReTuiViewHolder(View itemView) {
              super(itemView);
              ButterKnife.bind(this,itemView);
              reRetui.setOnClickListener(this);
          }

          @Override public void onClick(View v) {
              if (mOnItemClickListener != null) {
                  mOnItemClickListener.onItemClick(v, getAdapterPosition());
              }
          }
      }
      /**
       * 阅榜item
       */
     class YueBangHolder extends RecyclerView.ViewHolder  implements ShuchengYuebAdapter.OnYbItemClickListener,View.OnClickListener{
         @Bind(R.id.le_yenban)        LinearLayout leYenban;
         @Bind(R.id.tv_ckbd)          TextView tvCkbd;
         @Bind(R.id.ybRecyclerview)   RecyclerView ybRecyclerview;
         private List<ShuChengBean.DataBean.SourBean> ChildsList;
         private ShuchengYuebAdapter shuchengYuebAdapter;

         public YueBangHolder(View itemView) {
            super(itemView);
             ButterKnife.bind(this,itemView);
             tvCkbd.setOnClickListener(this);
             ChildsList = new ArrayList<>();
             ybRecyclerview.setFocusable(false);
             // The nested adapter receives ChildsList itself, which is why binds must modify that
             // list in place.
             shuchengYuebAdapter = new ShuchengYuebAdapter(mcontext, ChildsList);
             shuchengYuebAdapter.setmYbOnItemClickListener(this);
        }
         @Override
         public void onYbItemClick(View v, int pos) {
             // pos is an index inside the nested grid, not a row of this adapter, and there is no
             // null check on the listener.
             mOnItemClickListener.onYbItemClick(pos);
         }

         @Override public void onClick(View v) {
             if (mOnItemClickListener != null) {
                 // Only tvCkbd triggers this. The listener gets that view and the row's position,
                 // and the row's mlist entry is at position minus zanwei.
                 mOnItemClickListener.onItemClick(v, getAdapterPosition());
             }
         }
    }

    /**
     * 猜你喜欢
     */
    class CainixihViewHolder extends RecyclerView.ViewHolder  implements ShuchengXHAdapter.OnXhItemClickListener{
        @Bind(R.id.mRecyclerview)  RecyclerView mRecyclerview;
        @Bind(R.id.le_cnxh)        LinearLayout leCnxh;
        private List<ShuChengBean.DataBean.SourBean> xihuanList;
        private ShuchengXHAdapter shuchengXHAdapter;
        public CainixihViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            xihuanList = new ArrayList<>();
            // As in YueBangHolder, the nested adapter shares xihuanList, so onBindViewHolder
            // refills it in place.
            shuchengXHAdapter = new ShuchengXHAdapter(mcontext, xihuanList);
            shuchengXHAdapter.setmXhOnItemClickListener(this);
        }

        @Override public void onXhItemClick(View v, int pos) {
            // Reports only the position inside the nested list and calls the listener without a
            // null check.
            mOnItemClickListener.onXhItemClick(pos);
        }
    }


    /**
     * 自定义一个zhanweiViewHolder用于处理空（占位）
     */
    class zhanweiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row 0 spacer; onBindViewHolder has no branch for it, so its layout is shown unchanged.
         */
        public zhanweiViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Created for ITEMTYPE_FOOTER; onBindViewHolder has no branch for it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /************************ 设置 RecyclerView 条目的点击事件 ************************/
    private  OnItemClickListener mOnItemClickListener;
    /**
     * Replaces any earlier listener. Every holder reads the field at click time, so setting it
     * after rows exist still takes effect.
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * There is one method per click source. onItemClick serves the plain views in rows 2 to 4 and
     * the ranking row's tvCkbd, and the other methods serve banner pages and nested list items,
     * each passing only an index.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
        public void onYbItemClick(int pos);
        public void onXhItemClick(int pos);
        public void onBannerItemClick(int pos);
    }
}
