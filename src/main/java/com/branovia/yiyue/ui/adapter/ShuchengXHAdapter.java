/*
 * Shows a list of ShuChengBean.DataBean.SourBean entries in a RecyclerView. onCreateViewHolder
 * inflates item_scxihuang, and MyViewHolder binds its views through Butter Knife. onBindViewHolder
 * loads the cover with Glide, fills title and summary, and sets a tap on leCnxh to open
 * XiangqingActivity with the entry's id. The list and Context passed to the constructor are read
 * on every bind and count. An optional OnXhItemClickListener can be set through
 * setmXhOnItemClickListener and is called from the holder's own click handler.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.ShuChengBean;
import com.branovia.yiyue.ui.activity.XiangqingActivity;

import java.util.List;

public class ShuchengXHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Indexed by adapter position in onBindViewHolder. Its size is the item count.
         */
        private List<ShuChengBean.DataBean.SourBean> listDatas;
        private Context mcontext;
        /**
         * Holds only the row most recently inflated, because each onCreateViewHolder call
         * overwrites it.
         */
        private View view;
        /**
         * The raw List is stored as the typed list without a check. Elements that are not SourBean
         * fail with a ClassCastException only when onBindViewHolder reads them.
         */
        public ShuchengXHAdapter(Context mcontext, List listDatas){
            //传递一个集合数据给RecyclerView
            this.listDatas = listDatas;
            this.mcontext=mcontext;

        }

        //创建ViewHolder（自定义的类 必须继承RecyclerView.ViewHolder）
        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the parent's layout params apply while
            // RecyclerView itself adds the row.
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_scxihuang, parent, false);
            return new MyViewHolder(view);
        }

        //数据绑定

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder wholder = (MyViewHolder)holder;
            // final so the click listener below can capture this position's entry.
            final ShuChengBean.DataBean.SourBean bean = listDatas.get(position);
            Glide.with(mcontext)
                    .load(bean.getCover())
                    .placeholder(R.drawable.f1141x187)//加载完成之前显示的图片
                    .skipMemoryCache(true)//跳过内存缓存
                    .crossFade()//渐入渐出
                    .error(R.drawable.f2141x187)//加载失败时显示的图片
                    .into(wholder.ivShu);
            wholder.tvShuming.setText(bean.getTitle());
            wholder.tvJieji.setText(bean.getSummary());

            // A view keeps one OnClickListener, so this one takes the place of the holder's
            // listener set in its constructor. After binding, a tap on leCnxh starts
            // XiangqingActivity.
            wholder.leCnxh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, XiangqingActivity.class);
                    // The details screen receives the entry's id under the "bookid" key.
                    intent.putExtra("bookid",bean.getId());
                    mcontext.startActivity(intent);
                }
            });
        }

        //item的个数


        @Override
        public int getItemCount() {
            // A null list passed to the constructor makes this throw a NullPointerException.
            return listDatas.size();
        }

        //自定义的ViewHolder

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.iv_shu)
            ImageView ivShu;
            @Bind(R.id.tv_shuming)
            TextView tvShuming;
            @Bind(R.id.tv_jieji)
            TextView tvJieji;
            @Bind(R.id.le_cnxh)
            LinearLayout leCnxh;


            public MyViewHolder(View view) {
                super(view);
                // Binds the annotated fields from itemView. This must run before leCnxh is used on
                // the next line.
                ButterKnife.bind(this, itemView);
                leCnxh.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // With no listener set, a click is ignored.
                if(mXhOnItemClickListener!=null){
                    // getAdapterPosition returns NO_POSITION (-1) while the holder is not bound to
                    // a current item, so receivers should check for it before indexing.
                    mXhOnItemClickListener.onXhItemClick(view,getAdapterPosition());
                }
            }

        }



    private ShuchengXHAdapter.OnXhItemClickListener mXhOnItemClickListener;


    /**
     * Can be called at any time. The field is read on each click, not copied into the holders.
     */
    public void setmXhOnItemClickListener(ShuchengXHAdapter.OnXhItemClickListener mXhOnItemClickListener) {
        this.mXhOnItemClickListener = mXhOnItemClickListener;
    }

    /**
     * 条目的点击事件，要设置的对象
     */
    public interface OnXhItemClickListener {
        void onXhItemClick(View view, int position);
    }

}
