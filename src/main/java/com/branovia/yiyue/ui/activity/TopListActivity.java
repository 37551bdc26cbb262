/*
 * Hosts four tabbed pages for one ranking, each a TopALLFragment built with the bookType from the
 * launching intent plus its own second argument.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.adapter.TopListAdapter;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.ui.fragement.TopALLFragment;

import java.util.ArrayList;
import java.util.List;

public class TopListActivity extends BaseActivity {

    @Bind(R.id.top_list_tab)
    TabLayout topListTab;
    @Bind(R.id.top_list_vp)
    ViewPager topListVp;
    /**
     * Extra keys shared by startActivity and initView, so both sides always read and write the
     * same names.
     */
    private static String TITLE = "title";
    private static String BOOK_TYPE = "bookType";
    private String title;
    private String bookType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_list);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Entry point used by TopActivity; title and bookType travel as string extras.
     */
    public static void startActivity(Context context,String title,String bookType){
        context.startActivity(new Intent(context,TopListActivity.class).putExtra(TITLE,title).putExtra(BOOK_TYPE,bookType));
    }

    private void initView() {
        // A missing extra yields null, which then reaches setTitle and every fragment.
        title = getIntent().getStringExtra(TITLE);
        bookType = getIntent().getStringExtra(BOOK_TYPE);
        setTitle(title);
        showBackwardView(true,R.drawable.left_back);
        // Tab labels (All, Boys, Girls, Personalized) and fragments are added in the same order,
        // so index i of each list belongs together, pairing with "all", "0", "1" and "2" in turn.
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("男生");
        tabs.add("女生");
        tabs.add("个性化");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TopALLFragment.newInstance(bookType,"all"));
        fragments.add(TopALLFragment.newInstance(bookType,"0"));
        fragments.add(TopALLFragment.newInstance(bookType,"1"));
        fragments.add(TopALLFragment.newInstance(bookType,"2"));
        TopListAdapter topListAdapter = new TopListAdapter(getSupportFragmentManager(),tabs,fragments);
        // With four pages, a limit of 3 keeps every other page alive around whichever is selected,
        // so switching tabs does not recreate fragments.
        topListVp.setOffscreenPageLimit(3);
        topListVp.setAdapter(topListAdapter);
        // Binds tabs and pager so selecting either moves the other, with tab titles read from the
        // pager's adapter.
        topListTab.setupWithViewPager(topListVp);
    }
}
