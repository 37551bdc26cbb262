/*
 * Shows a screen of limited-time free books for one of two categories, picked by a numeric rankId
 * sent to a web API. onCreate binds the views, tints the status bar and builds a dropdown menu,
 * then requests data. Choosing a menu entry changes rankId and repeats the request. A successful
 * response fills a banner from its roll entries and six fixed slots from its data entries; tapping
 * a slot or banner item opens the detail screen for that entry's id. Requests carry this activity
 * as their tag, so onDestroy can cancel them.
 */
package com.branovia.yiyue.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.Free;
import com.branovia.yiyue.ui.adapter.ListDropDownAdapter;
import com.branovia.yiyue.ui.widget.DropDownMenu;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FreeActivity extends AppCompatActivity {


    /**
     * Log tag passed to every LogUtils call in this class.
     */
    private String tag = "FreeActivity";

    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.iv_free_one)
    ImageView ivFreeOne;
    @Bind(R.id.iv_free_two)
    ImageView ivFreeTwo;
    @Bind(R.id.iv_free_three)
    ImageView ivFreeThree;
    @Bind(R.id.tv_free_title_one)
    TextView tvFreeTitleOne;
    @Bind(R.id.tv_free_title_two)
    TextView tvFreeTitleTwo;
    @Bind(R.id.tv_free_title_three)
    TextView tvFreeTitleThree;
    @Bind(R.id.iv_free_four)
    ImageView ivFreeFour;
    @Bind(R.id.tv_free_title_four)
    TextView tvFreeTitleFour;
    @Bind(R.id.tv_free_content_four)
    TextView tvFreeContentFour;
    @Bind(R.id.tv_free_author_four)
    TextView tvFreeAuthorFour;
    @Bind(R.id.iv_free_five)
    ImageView ivFreeFive;
    @Bind(R.id.tv_free_title_five)
    TextView tvFreeTitleFive;
    @Bind(R.id.tv_free_content_five)
    TextView tvFreeContentFive;
    @Bind(R.id.tv_free_author_five)
    TextView tvFreeAuthorFive;
    @Bind(R.id.iv_free_six)
    ImageView ivFreeSix;
    @Bind(R.id.tv_free_title_six)
    TextView tvFreeTitleSix;
    @Bind(R.id.tv_free_content_six)
    TextView tvFreeContentSix;
    @Bind(R.id.tv_free_author_six)
    TextView tvFreeAuthorSix;
    @Bind(R.id.pro_free)
    ProgressBar proFree;
    @Bind(R.id.scl_free)
    ScrollView sclFree;
    @Bind(R.id.free_banner)
    BGABanner freeBanner;
    @Bind(R.id.tv_free_name_one)
    TextView tvFreeNameOne;
    @Bind(R.id.tv_free_name_two)
    TextView tvFreeNameTwo;
    /**
     * Sent as the "rankId" query parameter: 4 for the first menu entry, 5 for the second. The
     * default of 4 matches the initial tab text.
     */
    private int rankId = 4;
    /**
     * Replaced only by a response with status 1 and non-empty data. The slot click handler reads
     * indices 0 to 5 from it.
     */
    private List<Free.DataBean> dataList;
    /**
     * Roll entries given to the banner; a banner click uses the clicked position to index this
     * list.
     */
    private List<Free.RollBean> bannerDataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, so the bound ids exist in the inflated
        // layout, and before initView and initData, which use the bound fields.
        setContentView(R.layout.activity_free);
        ButterKnife.bind(this);
        changeStatusBar();
        initView();
        initData();
    }

    /**
     * On API 19 and above the window is first made translucent so content can draw under the
     * status bar. SystemBarTintManager then colours the status bar area with R.color.zhuti.
     */
    private void changeStatusBar() {
        // 判断当前系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);//当前系统版本为4.4及以上即开启沉浸式模式
        }

        // 设置状态栏的颜色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.zhuti);
    }

    /**
     * 设置状态栏透明效果
     *
     * @param on 是否开启
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only this flag bit is changed. OR sets it and AND with its complement clears it, so
        // every other window flag keeps its value.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Writing the parameters back is what applies the change; editing the object alone has no
        // effect on the window.
        win.setAttributes(winParams);
    }


    /**
     * Builds a dropdown with a single tab whose popup is a list of the two category labels.
     */
    private void initView() {

        //--------添加下拉菜单开始-------------//

        List<String> tabs = new ArrayList<>();
        tabs.add("男生限免");

        ListView sexView = new ListView(FreeActivity.this);
        sexView.setDividerHeight(0);//分割线的高度
        final String[] types = new String[]{"男生限免", "女生限免"};
        final ListDropDownAdapter sexAdapter = new ListDropDownAdapter(this, Arrays.asList(types));
        sexView.setAdapter(sexAdapter);
        sexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexAdapter.setCheckItem(position);
                String textType;
                // Both branches yield an entry of types: index 0 gives the first label and index 1
                // gives the second.
                if (position == 0) {
                    textType = "男生限免";
                } else {
                    textType = types[position];
                }
                LogUtils.e(tag, "position = " + position);
                // Maps the list position to the API rank: position 0 gives 4 and position 1 gives
                // 5.
                rankId = position == 0 ? 4 : 5;
                // The spinner shows and the content hides before the new request. The success path
                // swaps them back only when six items arrive.
                proFree.setVisibility(View.VISIBLE);
                sclFree.setVisibility(View.GONE);
                initData();
                LogUtils.e(tag, "rankId = " + rankId);
                dropDownMenu.setTabText(textType);//显示选中的
                dropDownMenu.closeMenu();
                // Both section headers repeat the chosen label, for example "女生限免" after picking
                // position 1.
                tvFreeNameOne.setText(textType);
                tvFreeNameTwo.setText(textType);
            }
        });


        List<View> popupViews = new ArrayList<>();
        popupViews.add(sexView);
        //内容文本
        TextView contentView = new TextView(this);
        // A full-size, centred, 18sp text view handed to the dropdown as its third argument, after
        // the tab list and the popup list.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        dropDownMenu.setDropDownMenu(tabs, popupViews, contentView);
        //--------添加下拉菜单结束-------------/
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight OkGo request tagged with this activity, so its callbacks do not
        // run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    private void initData() {
        // With REQUEST_FAILED_READ_CACHE the network is tried first. Only if that fails is the
        // cached body delivered, through onCacheSuccess.
        OkGo.get("http://api.example/api/n/getXianM")
                .tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("rankId", rankId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The parsed response is used only when its data list is non-empty and its
                        // status is 1. Otherwise the views stay as they are.
                        Free free = JSONUtil.fromJson(s, Free.class);
                        if (free.data.size() > 0) {
                            if (free.status == 1) {
                                // The banner is shown and refilled when roll has entries and
                                // hidden when roll is empty.
                                if (free.roll.size() > 0) {
                                    freeBanner.setVisibility(View.VISIBLE);
                                    bannerDataList = free.roll;
                                    initBanner();
                                } else {
                                    freeBanner.setVisibility(View.GONE);
                                }
                                dataList = free.data;
                                // Exactly six are required because loadDataIntoView reads indices
                                // 0 to 5 into six fixed slots. A response with five items updates
                                // the banner but not the slots.
                                if (dataList.size() == 6) {
                                    loadDataIntoView();
                                    proFree.setVisibility(View.GONE);
                                    sclFree.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // A cached body goes through the same onSuccess path. Response is passed
                        // as null, which onSuccess never reads.
                        onSuccess(s, call, null);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Hides the spinner and shows a toast. The scroll view keeps whatever
                        // visibility it had.
                        proFree.setVisibility(View.GONE);
                        ToastUtils.showShort(FreeActivity.this, "网络有问题，请稍后重试！");
                    }
                });
    }

    /**
     * Slots 0 to 2 show only a cover and title; slots 3 to 5 also show summary and author. Index n
     * always feeds the views named for slot n+1.
     */
    private void loadDataIntoView() {
        Glide.with(this).load(dataList.get(0).cover).into(ivFreeOne);
        tvFreeTitleOne.setText(dataList.get(0).title);
        Glide.with(this).load(dataList.get(1).cover).into(ivFreeTwo);
        tvFreeTitleTwo.setText(dataList.get(1).title);
        Glide.with(this).load(dataList.get(2).cover).into(ivFreeThree);
        tvFreeTitleThree.setText(dataList.get(2).title);
        Glide.with(this).load(dataList.get(3).cover).into(ivFreeFour);
        tvFreeTitleFour.setText(dataList.get(3).title);
        tvFreeContentFour.setText(dataList.get(3).summary);
        tvFreeAuthorFour.setText(dataList.get(3).author);
        Glide.with(this).load(dataList.get(4).cover).into(ivFreeFive);
        tvFreeTitleFive.setText(dataList.get(4).title);
        tvFreeContentFive.setText(dataList.get(4).summary);
        tvFreeAuthorFive.setText(dataList.get(4).author);
        Glide.with(this).load(dataList.get(5).cover).into(ivFreeSix);
        tvFreeTitleSix.setText(dataList.get(5).title);
        tvFreeContentSix.setText(dataList.get(5).summary);
        tvFreeAuthorSix.setText(dataList.get(5).author);
    }

    private void initBanner() {
        // The banner receives the roll beans as its models and null as its second argument. Each
        // bean comes back as the model in fillBannerItem.
        freeBanner.setData(bannerDataList, null);
        freeBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                Free.RollBean rollBean = (Free.RollBean) model;
                // Loads the roll's pic into the item view, cropped to fill, with the same drawable
                // as placeholder and error image. The application context is used instead of the
                // activity.
                Glide.with(getApplicationContext())
                        .load(rollBean.pic)
                        .placeholder(R.drawable.exercise_place)
                        .error(R.drawable.exercise_place)
                        .centerCrop()
                        .dontAnimate()
                        .into((ImageView) view);
            }
        });
        freeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Position matches the index in bannerDataList because that list is what setData
                // received.
                LogUtils.e(tag, "bannerDataList.get(position).novelId = " + bannerDataList.get(position).novelId);
                XiangqingActivity.XiangqingBook(bannerDataList.get(position).novelId, FreeActivity.this);
            }
        });
    }

    /**
     * A back press while the menu is open only closes the menu. The activity exits on the next
     * press.
     */
    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.rl_titleBar)
    public void onClick() {
        finish();
    }

    /**
     * The first three targets are image views and the last three are row containers. Each maps in
     * order to dataList indices 0 to 5, and the id of that entry opens its detail screen.
     */
    @OnClick({R.id.iv_free_one, R.id.iv_free_two, R.id.iv_free_three, R.id
            .rl_free_four, R.id.rl_free_five, R.id.rl_free_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_free_one:
                XiangqingActivity.XiangqingBook(dataList.get(0).id, FreeActivity.this);
                break;
            case R.id.iv_free_two:
                XiangqingActivity.XiangqingBook(dataList.get(1).id, FreeActivity.this);
                break;
            case R.id.iv_free_three:
                XiangqingActivity.XiangqingBook(dataList.get(2).id, FreeActivity.this);
                break;
            case R.id.rl_free_four:
                XiangqingActivity.XiangqingBook(dataList.get(3).id, FreeActivity.this);
                break;
            case R.id.rl_free_five:
                XiangqingActivity.XiangqingBook(dataList.get(4).id, FreeActivity.this);
                break;
            case R.id.rl_free_six:
                XiangqingActivity.XiangqingBook(dataList.get(5).id, FreeActivity.this);
                break;
        }
    }
}
