/*
 * Shows one paged list from getPH, filtered by the phType and choose values given to newInstance.
 * onRefresh goes back to page 1 and replaces the adapter data, while the adapter's load-more
 * callback advances page and appends, ending when a page brings fewer than page_size items.
 * isLoadErr keeps page unchanged after a failed load-more, so the retry asks for the same page
 * again. Pull-to-refresh is disabled while a later page loads and enabled again in onAfter.
 * Tapping a row opens the details for that row's id.
 */
package com.branovia.yiyue.ui.fragement;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.TopFragmentItem;
import com.branovia.yiyue.ui.activity.XiangqingActivity;
import com.branovia.yiyue.ui.adapter.TopFragmentAdapter;
import com.branovia.yiyue.ui.base.BaseLazyFragment;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TopALLFragment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private static final String PH_TYPE = "phType";
    private static final String PH_CHOSE = "choose";
    private static final String PAGE = "page";
    private static final String PAGE_SIZE = "page_size";
    @Bind(R.id.rcl_top_all)
    RecyclerView rclTopAll;
    @Bind(R.id.swp_top_all)
    SwipeRefreshLayout swpTopAll;
    private String phType;
    private String chose;
    private TopFragmentAdapter tAdapter;
    /**
     * Page numbers start at 1 and are sent with page_size 8 items per request.
     */
    private int page = 1;
    private int page_size = 8;
    private List<TopFragmentItem.DataBean> mlist;
    /**
     * Set when a later page fails and cleared on any status-1 answer or on refresh.
     */
    private boolean isLoadErr = false;

    public TopALLFragment() {
    }

    /**
     * Arguments are stored under the same "phType" and "choose" keys that onCreate reads back.
     */
    public static TopALLFragment newInstance(String phType, String choose) {
        TopALLFragment fragment = new TopALLFragment();
        Bundle args = new Bundle();
        args.putString(PH_TYPE, phType);
        args.putString(PH_CHOSE, choose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phType = getArguments().getString("phType");
            chose = getArguments().getString("choose");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_all, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, because initView uses the bound RecyclerView and
        // SwipeRefreshLayout.
        initView();
        return view;
    }

    private void initView() {
        rclTopAll.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mlist = new ArrayList<>();
        tAdapter = new TopFragmentAdapter(R.layout.item_top_fragment, mlist);
        swpTopAll.setOnRefreshListener(this);
        swpTopAll.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        tAdapter.setOnLoadMoreListener(this, rclTopAll);
        tAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        tAdapter.setOnItemClickListener(this);
        rclTopAll.setAdapter(tAdapter);

    }

    @Override
    public void onLazyLoad() {
        // The first load when the fragment becomes visible is a page-1 refresh.
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // A pull-to-refresh would reset page while a later page is loading, so swiping stays off
        // until onAfter.
        swpTopAll.setEnabled(false);
        // After a failure on page 2, for example, page stays at 2 and the retry fetches page 2
        // again rather than skipping to 3.
        if (!isLoadErr) {
            page++;
        }
        getDataRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment again when the fragment itself is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    public void getDataRequest() {
        OkGo.get("http://api.example/api/r/getPH")
                .tag(this)
                .params("phType", phType)
                .params("choose", chose)
                .params("page", page)
                .params("page_size", page_size)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TopFragmentItem item = JSONUtil.fromJson(s, TopFragmentItem.class);
                        if (item.status == 1) {
                            if (page == 1) {
                                // An empty first page clears the list and shows empty_view in its
                                // place.
                                if (item.data.size() == 0) {
                                    tAdapter.setNewData(item.data);
                                    tAdapter.setEmptyView(R.layout.empty_view, rclTopAll);
                                } else {
                                    tAdapter.setNewData(item.data);
                                    // Turns load-more off when the first page does not fill the
                                    // screen.
                                    tAdapter.disableLoadMoreIfNotFullPage();
                                }
                            } else {
                                tAdapter.addData(item.data);
                                // A short page ends paging; 5 items against page_size 8 means no
                                // further pages are requested.
                                if (item.data.size() < page_size) {
                                    tAdapter.loadMoreEnd();
                                } else {
                                    tAdapter.loadMoreComplete();
                                }
                            }
                            swpTopAll.setEnabled(true);
                            isLoadErr = false;
                        } else {
                            // A failed first page only stops the spinner in onAfter; the load-more
                            // footer changes only for later pages.
                            if (page != 1) {
                                isLoadErr = true;
                                tAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (page != 1) {
                            isLoadErr = true;
                            tAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Runs after both success and error, so swiping is always re-enabled and a
                        // page-1 spinner always stops.
                        swpTopAll.setEnabled(true);
                        if (page == 1) {
                            swpTopAll.setRefreshing(false);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoadErr = false;
        // Load-more is off while page 1 reloads, so reaching the list's end cannot fetch a later
        // page at the same time.
        tAdapter.setEnableLoadMore(false);
        tAdapter.disableLoadMoreIfNotFullPage();
        getDataRequest();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e("top", "position= " + position);
        // The tapped position indexes the adapter's current data, whose id selects the book to
        // open.
        XiangqingActivity.XiangqingBook(tAdapter.getData().get(position).id, getActivity());
    }
}
