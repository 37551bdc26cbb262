/*
 * Shows ranking categories from the server as a vertical list and opens a ranking screen for a
 * tapped one. initView must run before initData, because the response callback writes into
 * topDataList and topItemAdapter, which initView creates. The adapter's empty view acts as a
 * status slot: a loading layout first, then either an empty layout or a reusable error layout with
 * a retry button.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.TopItem;
import com.branovia.yiyue.ui.adapter.TopItemAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TopActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.rcl_top)
    RecyclerView topRcl;
    /**
     * Handed to the adapter in initView; responses append into this same list before notifying,
     * and onItemClick indexes into it by adapter position.
     */
    private List<TopItem.DataBean> topDataList;
    private TopItemAdapter topItemAdapter;
    private View error_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private void initData() {
        // Tagged with this activity so onDestroy can cancel it; REQUEST_FAILED_READ_CACHE tries
        // the network first and falls back to a cached copy only when that fails.
        OkGo.get("http://books.example/api/r/getPHCov")
                .tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TopItem topItem = JSONUtil.fromJson(s, TopItem.class);
                // Only status 1 with at least one item fills the list; any other status, a null
                // data list or an empty one shows the empty layout instead.
                if (topItem.status == 1){
                    if (topItem.data != null && topItem.data.size() != 0){
                        topDataList.addAll(topItem.data);
                        topItemAdapter.notifyDataSetChanged();
                    }else{
                        topItemAdapter.setEmptyView(R.layout.empty_view,topRcl);
                    }
                }else {
                    topItemAdapter.setEmptyView(R.layout.empty_view,topRcl);
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                // Cached text goes through the same parsing path as a live reply; response is null
                // here, and onSuccess never reads it.
                onSuccess(s,call,null);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                topItemAdapter.setEmptyView(error_view);
            }
        });
    }

    private void initView() {
        setTitle("排行榜");
        showBackwardView(true,R.drawable.left_back);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        topRcl.setLayoutManager(layoutManager);
        topDataList = new ArrayList<>();
        topItemAdapter = new TopItemAdapter(R.layout.top_item,topDataList);
        topRcl.setAdapter(topItemAdapter);
        topItemAdapter.setOnItemClickListener(this);
        topItemAdapter.setEmptyView(R.layout.loading_view,topRcl);
        // Inflated once against the RecyclerView's parent with attachToRoot false, which gives it
        // layout params without adding it to the hierarchy; onError later hands it to the adapter,
        // and its retry button reruns initData.
        error_view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) topRcl.getParent(), false);
        Button btn_find_again = (Button) error_view.findViewById(R.id.btn_find_again);
        btn_find_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e(TopActivity.class.getSimpleName(),"position = " + position + "topDataList.get(position).rankingType= " + topDataList.get(position).rankingType);
        // The tapped item's rankingName becomes the next screen's title and its rankingType the
        // book type argument.
        TopListActivity.startActivity(this,topDataList.get(position).rankingName,topDataList.get(position).rankingType);
    }
}
