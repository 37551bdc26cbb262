/*
 * Settings screen that shows and toggles stored preferences, reports and clears the cache, opens
 * help, feedback and about pages, and logs the user out. Both toggles follow one pattern: read the
 * boolean from PreferenceUtils, write its negation and update the label. The notice toggle also
 * enables or disables the app's push agent with this activity as callback, which is why the class
 * implements the push callback interface with empty bodies. initView reads the same keys with the
 * same defaults as the toggles, so labels and stored values agree.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.BaseBean;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.DataCleanManager;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.PreferenceUtils;
import com.umeng.message.IUmengCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements IUmengCallback {

    @Bind(R.id.tv_setting_notice)
    TextView tvSettingNotice;
    @Bind(R.id.tv_setting_cache)
    TextView tvSettingCache;
    @Bind(R.id.btn_loginout)
    Button btnLoginout;
    @Bind(R.id.tv_setting_goumai)
    TextView tvSettingGoumai;
    @Bind(R.id.rl_zidonggoumai)
    RelativeLayout rlZidonggoumai;

    private final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Preference key for push notices; it defaults to true when never stored, both in initView and
     * in settingNotice.
     */
    private String isOpenNotice = "isOpenNotice";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("设置");
        showBackwardView(true, R.drawable.left_back);

        // The logout button appears only while a user is logged in.
        if (MyApp.getInstance().getLoginUser() == null){
            btnLoginout.setVisibility(View.GONE);
        }else {
            btnLoginout.setVisibility(View.VISIBLE);
        }
        boolean openAgent = PreferenceUtils.getBoolean(isOpenNotice, true);//默认开启推送
        if (openAgent) {
            tvSettingNotice.setText("已开启");
        } else {
            tvSettingNotice.setText("已关闭");
        }

        // Defaults to false, matching the default used when the row is toggled in onClick.
        boolean isgoumai = PreferenceUtils.getBoolean("isgoumai", false);
        if (isgoumai) {
            tvSettingGoumai.setText("已开启");
        } else {
            tvSettingGoumai.setText("已关闭");
        }

        setCacheSizeText();
    }

    /**
     * 设置缓存大小
     */
    private void setCacheSizeText() {
        // Shows the size DataCleanManager reports for the app cache, given the okgo_cache.db name.
        String totalCacheSize = DataCleanManager.getAppCacheSize(MyApp.getContext(), "okgo_cache.db");
        tvSettingCache.setText(totalCacheSize);
    }



    @OnClick({R.id.rl_setting_notice, R.id.rl_zidonggoumai, R.id.rl_setting_help,R.id.rl_setting_feedback,R.id.rl_setting_about,
            R.id.rl_setting_clear,R.id.btn_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_notice:
                settingNotice();
                break;
            case R.id.rl_zidonggoumai:
                boolean isgoumai = PreferenceUtils.getBoolean("isgoumai", false);
                if (isgoumai) {
                    PreferenceUtils.putBoolean("isgoumai", false);
                    tvSettingGoumai.setText("已关闭");
                } else {
                    PreferenceUtils.putBoolean("isgoumai", true);
                    tvSettingGoumai.setText("已开启");
                }
                break;
            case R.id.rl_setting_help:
                WebActivity.startActivity(this,"http://web.example/yyxsfx/bzzx.html","帮助中心");
                break;
            case R.id.rl_setting_feedback:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
            case R.id.rl_setting_about:
                // Starts null and is set only when the package lookup succeeds; string
                // concatenation then appends the text null to the page address.
                String versionName=null;
                //获取packagemanager的实例
                PackageManager pm = getPackageManager();
                try {
                    PackageInfo pi =pm.getPackageInfo(getPackageName(),0);
                    versionName = pi.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String url= "http://web.example/yyxsfx/gywm.html?"+versionName;
                WebActivity.startActivity(this,url,"关于易阅小说");
                break;
            case R.id.rl_setting_clear:
                clearCache();
                break;
            case R.id.btn_loginout:
                loginoutRequest();
                break;
        }
    }

    //清除缓存
    private void clearCache() {
        DataCleanManager.cleanApplicationData(MyApp.getContext());
        // Refreshes the label right after clearing so it shows the new size.
        setCacheSizeText();
    }

    private void settingNotice() {
        // Label, preference and push agent are flipped together to stay in step; passing this
        // makes the activity's onSuccess and onFailure the result callbacks.
        boolean openAgent = PreferenceUtils.getBoolean(isOpenNotice, true);//默认开启推送
        if (openAgent) {
            tvSettingNotice.setText("已关闭");
            PreferenceUtils.putBoolean(isOpenNotice, false);
            MyApp.getInstance().getmPushAgent().disable(this);
        } else {
            tvSettingNotice.setText("已开启");
            PreferenceUtils.putBoolean(isOpenNotice, true);
            MyApp.getInstance().getmPushAgent().enable(this);
        }
    }


    //退出请求
    private void loginoutRequest() {
        OkGo.post("http://api.example/api/u/lo").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BaseBean baseBean = JSONUtil.fromJson(s, BaseBean.class);
                LogUtils.e(TAG,baseBean.status+"");
                // The button is hidden and the user cleared on any reply that reaches onSuccess,
                // whatever status it carries; the status is only logged.
                btnLoginout.setVisibility(View.GONE);
                MyApp.getInstance().clearUser();
            }
        });
    }

    /**
     * Results of enabling or disabling push are ignored; both callbacks do nothing.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(String s, String s1) {

    }
}
