/*
 * Shows a vertical list of activity topics fetched from a remote endpoint, and opens a book's
 * detail screen when a row is tapped. onCreate sets the layout, binds the views, builds the list
 * and adapter, then starts the request. The request callbacks either append the topics or replace
 * the adapter's empty view with an empty or error layout. The error layout's retry button sends
 * the request again, and row taps are looked up in the same list the adapter was built with.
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
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.ExerciseItem;
import com.branovia.yiyue.ui.adapter.ExerciseItemAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动专题activity
 */

public class ExerciseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private String TAG = ExerciseActivity.class.getSimpleName();

    @Bind(R.id.rcl_exercise)
    RecyclerView exerciseRcl;

    private ExerciseItemAdapter exerciseItemAdapter;
    private List<ExerciseItem.DataBean> exerciseDataList;
    private View error_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        // Views are bound before initView, and initView runs before initData, because the request
        // callbacks use both the RecyclerView and the adapter.
        initView();
        initData();
    }

    private void initData() {
        OkGo.get("http://books.example/api/n/getHDZT")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ExerciseItem exerciseItem = JSONUtil.fromJson(s, ExerciseItem.class);
                        // There are three outcomes: status 1 with at least one topic appends the
                        // topics; status 1 with null or empty data shows the empty layout; any
                        // other status shows the retry layout.
                        if (exerciseItem.status == 1) {
                            if (exerciseItem.data != null && exerciseItem.data.size() != 0) {
                                exerciseItemAdapter.addData(exerciseItem.data);
                            } else {
                                exerciseItemAdapter.setEmptyView(R.layout.empty_view, exerciseRcl);
                            }
                        } else {
                            exerciseItemAdapter.setEmptyView(error_view);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        exerciseItemAdapter.setEmptyView(error_view);
                    }
                });
    }

    private void initView() {
        setTitle("活动专题");
        showBackwardView(true, R.drawable.left_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        exerciseRcl.setLayoutManager(linearLayoutManager);
        exerciseDataList = new ArrayList<>();
        // The adapter is built around exerciseDataList, which onItemClick later indexes by
        // position.
        exerciseItemAdapter = new ExerciseItemAdapter(R.layout.exercise_item, exerciseDataList);
        exerciseItemAdapter.setOnItemClickListener(this);
        exerciseRcl.setAdapter(exerciseItemAdapter);
        // Until the request finishes, the loading layout stands in as the empty view.
        exerciseItemAdapter.setEmptyView(R.layout.loading_view, exerciseRcl);
        //给 error_view 加载布局
        error_view = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) exerciseRcl.getParent(), false);
        //初始化 error_view 视图
        Button button = (Button) error_view.findViewById(R.id.btn_find_again);
        //刷新 error_view 按钮 监听
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying sends the same request again, and its result replaces the error view
                // with one of the outcomes handled in onSuccess.
                initData();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e(TAG, "position= " + position);
        // A tap on the third row gives position 2, so the novel_id of the third topic is passed to
        // XiangqingActivity.XiangqingBook.
        XiangqingActivity.XiangqingBook(exerciseDataList.get(position).novel_id, this);
    }

}
