/*
 * Builds a bookshelf list whose first three rows are fixed (a spacer, an image banner and a
 * one-line recommendation), followed by one row per book. Positions 0 to 2 map to those fixed
 * types, and any later position maps to bookLists[position - zanwei]. Book rows and the
 * recommendation pass taps to the OnItemClickListener with the adapter position, while banner taps
 * pass the banner's own page index. Reordering and deletion act on LitePal BookList rows directly,
 * with updates run as AsyncTasks kept in myAsyncTasks, and neither path calls a notify method
 * itself.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.IsShow;
import com.branovia.yiyue.bean.SjlunboBean;
import com.branovia.yiyue.db.BookList;
import com.branovia.yiyue.utils.FileHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.exceptions.DataSupportException;

/**
 * 书架的adapter:占位、轮播图、推荐、书本列表
 */
public class ShuJiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int ITEMTYPE_ZHANWEI = 0;
    public static int ITEMTYPE_LUBOTU = 1;
    public static int ITEMTYPE_TUIJIANG = 2;
    public static int ITEMTYPE_LIST = 3;
    /**
     * Holds every task started through putAsyncTask; each is already executing when it is added.
     */
    protected List<AsyncTask<Void, Void, Boolean>> myAsyncTasks = new ArrayList<>();
    private Context mcontext;
    /**
     * The count of fixed rows ahead of the books. getItemCount adds it and onBindViewHolder
     * subtracts it, so both depend on it staying 3 to match getItemViewType.
     */
    private int zanwei = 3;
    private View view;
    private List<BookList> bookLists;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Elements go unchanged into Glide's load(Object) inside the banner, and an empty list hides
     * the banner row.
     */
    private ArrayList mImagelist;
    /**
     * Read at bind time only, so a change to it shows on book rows only after they are rebound,
     * for example through notifyDataSetChanged.
     */
    private IsShow isShow;
    private SjlunboBean.SjBean TuiJin;


    public ShuJiaAdapter(SjlunboBean.SjBean TuiJin, List<BookList> bookLists, ArrayList mImagelist, IsShow isShow, Context mcontext) {
        this.bookLists = bookLists;
        this.mImagelist = mImagelist;
        this.mcontext = mcontext;
        this.isShow = isShow;
        this.TuiJin = TuiJin;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 is the spacer, 1 is the banner, 2 is the recommendation, and 5
        // is a list row showing bookLists[2].
        return position == 0 ? ITEMTYPE_ZHANWEI : position == 1 ? ITEMTYPE_LUBOTU : position == 2 ? ITEMTYPE_TUIJIANG : ITEMTYPE_LIST;
    }

    /**
     * 创建 holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEMTYPE_ZHANWEI) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_zanwei, parent, false);
            viewHolder = new zhanweiViewHolder(view);
        } else if (viewType == ITEMTYPE_LUBOTU) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_shucheng_head, parent, false);
            viewHolder = new HeadViewHolder(view);
        } else if (viewType == ITEMTYPE_TUIJIANG) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.shujia_item_tuijian, parent, false);
            viewHolder = new TuijianHolder(view);
        } else if (viewType == ITEMTYPE_LIST) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.shujia_item_shuben, parent, false);
            viewHolder = new LiebiaoHolder(view);
        }

        return viewHolder;
    }

    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The banner adapter and data are set again on every bind of this row, not once per
            // holder.
            if (mImagelist.size() > 0) {
                headViewHolder.mContentBanner.setVisibility(View.VISIBLE);
                headViewHolder.mContentBanner.setAdapter(new BGABanner.Adapter<View, Object>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                        Glide.with(banner.getContext())
                                .load(model)
                                .dontAnimate()//不淡入淡出
                                .thumbnail(0.1f)
                                .into((ImageView) itemView);
                    }
                });
                headViewHolder.mContentBanner.setData(mImagelist, null);
            } else {
                headViewHolder.mContentBanner.setVisibility(View.GONE);
            }

        } else if (holder instanceof TuijianHolder) {

            TuijianHolder viewHolder = (TuijianHolder) holder;
            // Only a null title hides the row; an empty title still shows with just the "【推荐】 "
            // prefix.
            if (TuiJin.getTitle() != null) {
                viewHolder.tvTuijian.setText("【推荐】 " + TuiJin.getTitle());
                viewHolder.li_tuijian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.li_tuijian.setVisibility(View.GONE);
            }
        } else if (holder instanceof LiebiaoHolder) {
            LiebiaoHolder viewHolder = (LiebiaoHolder) holder;
            // Shifts past the fixed rows: position 3 reads bookLists[0].
            final BookList bean = bookLists.get(position - zanwei);
            // skipMemoryCache makes each bind load the cover again instead of reusing Glide's
            // memory copy; zzjzf1 shows while it loads and jzsbf1 shows if it fails.
            Glide.with(mcontext)
                    .load(bean.getPic())
                    .placeholder(R.drawable.zzjzf1)
                    .skipMemoryCache(true)
                    .crossFade()
                    .error(R.drawable.jzsbf1)
                    .into(viewHolder.ivShuben);
            viewHolder.tvShuname.setText(bean.getBookname());
            if (isShow.isShow()) {
                viewHolder.ibClose.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ibClose.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Even an empty shelf yields 3 rows, so the banner and recommendation still appear.
        return bookLists.size() + zanwei;
    }

    //设置Adapter的书架本地小说
    public void setBookList(List<BookList> bookLists) {
        this.bookLists = bookLists;
        // This rebinds every row, including the three fixed ones.
        notifyDataSetChanged();

    }

    //阅读过的小说移动到顶部
    public void setItemToFirst(int openPosition) {

        // openPosition indexes the order returned by findAll, not an adapter position. The method
        // moves that book's data into the first database row and shifts the rows before it down by
        // one, while each row keeps its id. It neither changes bookLists nor notifies the adapter.
        List<BookList> bookLists1 = new ArrayList<>();
        bookLists1 = DataSupport.findAll(BookList.class);
        // The first row's id is captured before any swap, because that row receives the opened
        // book at the end.
        int tempId = bookLists1.get(0).getId();
        BookList temp = bookLists1.get(openPosition);
        if (openPosition == 0) {
            return;
        } else {
            // Trace with rows A, B, C (ids 1, 2, 3) and openPosition 2. At i=2 the list becomes A,
            // C, B and B is written to id 3. At i=1 it becomes C, A, B and A is written to id 2.
            // After the loop, C is written to id 1.
            for (int i = openPosition; i > 0; i--) {

                List<BookList> bookLists2 = new ArrayList<>();
                bookLists2 = DataSupport.findAll(BookList.class);
                int dataBasesId = bookLists2.get(i).getId();
                Collections.swap(bookLists1, i, i - 1);

                updateBookPosition(i, dataBasesId, bookLists1);
            }
            // After the swaps, entry 0 already holds temp, so this only makes that explicit before
            // writing it to tempId.
            bookLists1.set(0, temp);
            updateBookPosition(0, tempId, bookLists1);

            for (int j = 0; j < bookLists1.size(); j++) {
                String bookname = bookLists1.get(j).getBookpath();

            }
        }
    }


    public void updateBookPosition(int position, int dataBasesId, List<BookList> bookLists1) {

        // The new object carries the nine copied fields but no id of its own, and dataBasesId
        // alone chooses which stored row the update changes.
        BookList bookList = new BookList();
        bookList.setBookpath(bookLists1.get(position).getBookpath());
        bookList.setBookname(bookLists1.get(position).getBookname());
        bookList.setShubenId(bookLists1.get(position).getShubenId());
        bookList.setZhangJid(bookLists1.get(position).getZhangJid());
        bookList.setBegin(bookLists1.get(position).getBegin());
        bookList.setCharset(bookLists1.get(position).getCharset());
        bookList.setPic(bookLists1.get(position).getPic());
        bookList.setNextid(bookLists1.get(position).getNextid());
        bookList.setUpid(bookLists1.get(position).getUpid());

        upDateBookToSqlite3(dataBasesId, bookList);
    }


    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View views, int pos);

        void onBannerItemClick(int pos);
    }

    //设置接口
    public void setmOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    class LiebiaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_shuben)
        ImageView ivShuben;
        @Bind(R.id.tv_shuname)
        TextView tvShuname;
        @Bind(R.id.le_shuben)
        RelativeLayout leShuben;
        @Bind(R.id.ib_close)
        ImageButton ibClose;

        public LiebiaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivShuben.setOnClickListener(this);
            ibClose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    class TuijianHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_tuijian)
        TextView tvTuijian;
        @Bind(R.id.li_tuijian)
        LinearLayout li_tuijian;

        public TuijianHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTuijian.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder implements BGABanner.Delegate {

        private BGABanner mContentBanner;

        public HeadViewHolder(View itemView) {
            super(itemView);

            mContentBanner = ((BGABanner) itemView.findViewById(R.id.banner_guide_content));
            mContentBanner.setDelegate(this);
        }

        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

            // The value passed is the banner's page index, which is unrelated to the adapter
            // position.
            mOnItemClickListener.onBannerItemClick(position);

        }
    }

    class zhanweiViewHolder extends RecyclerView.ViewHolder {


        public zhanweiViewHolder(View itemView) {
            super(itemView);
        }
    }

    //    异步实现
    public void putAsyncTask(AsyncTask<Void, Void, Boolean> asyncTask) {
        // execute() returns the task itself, so the list keeps the started task; AsyncTask
        // requires this call on the main thread.
        myAsyncTasks.add(asyncTask.execute());
    }


    //保存更改数据到数据库
    public void upDateBookToSqlite3(final int dataBasesId, final BookList bookList) {
        // The update runs off the main thread, and only its result comes back to the main thread
        // in onPostExecute.
        putAsyncTask(new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                boolean isSuccess = true;
                try {
                    bookList.update(dataBasesId);

                } catch (DataSupportException e) {
                    isSuccess = false;
                }

                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean result) {

                if (!result) {

                    Log.d("保存到数据库结果-->", "失败");
                }
            }
        });
    }


    /**
     * deletePosition indexes bookLists directly, so a caller holding an adapter position must
     * subtract 3 first. Every database row with the same book path is deleted but only one list
     * entry is removed, the file at that path is deleted too, and the caller must notify the
     * adapter afterwards.
     */
    public void removeItem(int deletePosition) {
        //根据书本路径从DB中删除数据
        String bookpath = bookLists.get(deletePosition).getBookpath();
        DataSupport.deleteAll(BookList.class, "bookpath = ?", bookpath);
        //删除bookLists数据
        bookLists.remove(deletePosition);
        //根据书本路径删除本地文件
        FileHelper fileHelper = new FileHelper(mcontext);
        fileHelper.deleteFile(bookpath);
    }
}
