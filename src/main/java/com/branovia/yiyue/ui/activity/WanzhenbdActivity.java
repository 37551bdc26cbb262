/*
 * Shows the full ranking as four tabs. initView builds one BanDanFragment per tab title, tells
 * each which tab it is through the "tag" argument, and feeds the titles and fragments to
 * TopListAdapter. setupWithViewPager then takes its tab labels from that adapter, so the two lists
 * must stay the same length and in the same order.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.adapter.TopListAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.ui.fragement.BanDanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 完整榜单
 */
public class WanzhenbdActivity extends BaseActivity {

    @Bind(R.id.wzbd_tab)
    TabLayout wzbdTab;
    @Bind(R.id.wzbd_viewpager)
    ViewPager wzbdViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanzhenbd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("查看榜单");
        showBackwardView(true, R.drawable.left_back);
        List<String> tabs = new ArrayList<>();
        tabs.add("综合");
        tabs.add("男生");
        tabs.add("女生");
        tabs.add("其他");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            Bundle bundle = new Bundle();
            // The fragment's only input: 0 to 3 in the order of the titles above.
            bundle.putInt("tag", i);
            BanDanFragment fragment = new BanDanFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With 4 pages, a limit of 3 on each side keeps every fragment alive, so switching tabs
        // does not rebuild or reload any list.
        wzbdViewpager.setOffscreenPageLimit(3);
        wzbdViewpager.setAdapter(new TopListAdapter(getSupportFragmentManager(), tabs, fragments));
        // Must follow setAdapter, because the tabs are created from the adapter's page titles.
        wzbdTab.setupWithViewPager(wzbdViewpager);
    }
}
