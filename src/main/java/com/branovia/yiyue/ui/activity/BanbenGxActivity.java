/*
 * Update prompt screen with fade transitions, where the boolean extra "isgx" picks between an
 * optional update and a forced one. In the optional case the back key and the quxiao button just
 * close the prompt. In the forced case back only shows a toast and quxiao leaves the app through
 * MyApp. The tuichu button opens the app's own store page in either case.
 */
package com.branovia.yiyue.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branovia.yiyue.R;
import com.branovia.yiyue.utils.ToastUtils;

public class BanbenGxActivity extends Activity {

    @Bind(R.id.tuichu)
    TextView tuichu;
    @Bind(R.id.quxiao)
    TextView quxiao;
    @Bind(R.id.rl_qx)
    RelativeLayout rlQx;
    @Bind(R.id.tv_name)
    TextView tvName;
    private boolean isgengxin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banben);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // Defaults to false when the extra is absent, so callers that omit it get the optional,
        // dismissible prompt.
        isgengxin = getIntent().getBooleanExtra("isgx", false);
        if (!isgengxin) {
            tvName.setText("当前版本过低，是否下载新版本？");
        } else {
            tvName.setText("当前版本将不再维护，请下载新版本！");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isgengxin) {
                finish();
                // Called after finish so the fade animations replace the default closing
                // transition.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else {
                ToastUtils.showShort(this, "请下载最新版本，旧版本将不再维护");
            }
            // Returning without calling super stops the default back handling, so in forced mode
            // the screen cannot be closed this way.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tuichu, R.id.quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuichu:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.quxiao:
                if (!isgengxin) {
                    finish();
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    MyApp.getInstance().addActivity(this);
                    MyApp.getInstance().exit();
                }
                break;
        }
    }
}
