/*
 * Home screen holding two tab pages, bookshelf and store, in a ViewPager driven by TopListAdapter,
 * with buttons that open search, history, user or settings screens. On creation it binds views,
 * registers itself with MyApp so MyApp.exit can finish it, builds the pages and starts an
 * asynchronous version check. The check compares the installed version code with the server's and,
 * when the server's is newer, opens BanbenGxActivity with a flag saying whether the installed one
 * is below the minimum. The user button picks user info or login depending on whether a stored
 * user exists.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.adapter.TopListAdapter;
import com.branovia.yiyue.ui.fragement.ShuChengFragment;
import com.branovia.yiyue.ui.fragement.ShuJiaFragment;
import com.branovia.yiyue.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页: 书架 / 书城
 */
public class MainActivity extends AppCompatActivity {
    private String tag = "MainActivity";

    @Bind(R.id.main_tab)
    TabLayout mainTab;
    @Bind(R.id.main_viewpager)
    ViewPager mainViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initView, which uses the bound mainTab and mainViewpager.
        ButterKnife.bind(this);
        MyApp.getInstance().addActivity(this);
        initView();
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }

    /**
     * 版本检查: 有新版本时提示更新, 低于最低支持版本时不可取消
     */
    private void checkVersion() {
        OkGo.get("http://reader.example/api/o/getVersion")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject data = new JSONObject(s).getJSONObject("data");
                            // Reads the installed versionCode; a failed lookup lands in the catch
                            // below.
                            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                            if (versionCode < data.getInt("versionCode")) {
                                Intent intent = new Intent(MainActivity.this, BanbenGxActivity.class);
                                // Example: installed 5, server versionCode 8 and minVersionCode 6
                                // gives isgx true; installed 7 gives false; installed 8 or more
                                // opens nothing.
                                intent.putExtra("isgx", versionCode < data.getInt("minVersionCode"));
                                startActivity(intent);
                            }
                        } catch (JSONException | PackageManager.NameNotFoundException e) {
                            // Malformed JSON, a missing data, versionCode or minVersionCode key,
                            // or a failed package lookup is only logged, and no screen opens.
                            LogUtils.e(tag, "checkVersion " + e);
                        }
                    }
                });
    }

    private void initView() {
        List<String> tabs = new ArrayList<>();
        tabs.add("书架");
        tabs.add("书城");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShuJiaFragment());
        fragments.add(new ShuChengFragment());
        // The adapter indexes titles and fragments by the same position, so the two lists must
        // keep the same order and length.
        mainViewpager.setAdapter(new TopListAdapter(getSupportFragmentManager(), tabs, fragments));
        // The tabs take their labels from the adapter's getPageTitle.
        mainTab.setupWithViewPager(mainViewpager);
    }

    @OnClick({R.id.main_search, R.id.main_history, R.id.main_user, R.id.main_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.main_history:
                startActivity(new Intent(this, LiulangActivity.class));
                break;
            case R.id.main_user:
                // Reads the saved user from preferences on every tap, so a login or logout
                // elsewhere takes effect at once.
                if (MyApp.getInstance().getLoginUser() != null) {
                    startActivity(new Intent(this, UserInfoActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }
}
