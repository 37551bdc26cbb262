/*
 * Shows browsing history. onCreate attaches an adapter to a list that the activity owns, and
 * onResume refills that same list from every stored LiuLangList row so records added elsewhere
 * appear on return. Tapping an item opens that book's detail screen.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.db.LiuLangList;
import com.branovia.yiyue.ui.adapter.LiulangAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 浏览记录
 */
public class LiulangActivity extends BaseActivity implements LiulangAdapter.OnItemClickListener {

    @Bind(R.id.liulang_recycler)
    RecyclerView liulangRecycler;
    /**
     * Shared with the adapter by reference, so changing it in place and then notifying is enough
     * to refresh the view.
     */
    private List<LiuLangList> mlist = new ArrayList<>();
    private LiulangAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liulang);
        ButterKnife.bind(this);
        setTitle("浏览记录");
        showBackwardView(true, R.drawable.left_back);
        liulangRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LiulangAdapter(this, mlist);
        mAdapter.setmOnItemClickListener(this);
        liulangRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //按保存顺序取出, adapter倒序显示(最新的在前)
        mlist.clear();
        // Rows come back in stored order, oldest first; the adapter reverses them on screen.
        mlist.addAll(DataSupport.findAll(LiuLangList.class));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View views, int pos) {
        if (pos >= 0 && pos < mlist.size()) {
            // Undoes the adapter's reversal: with 3 records, tapping position 0 reads index 3 - 1
            // - 0 = 2, the newest. The bounds check above keeps the index valid.
            XiangqingActivity.XiangqingBook(mlist.get(mlist.size() - 1 - pos).getShubenId(), this);
        }
    }
}
