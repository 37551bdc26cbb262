/*
 * Base screen that wraps every subclass layout in a shared title bar and registers the activity
 * with MyApp from onCreate to onDestroy. setContentView inflates the frame first, finds the title
 * views, places the subclass layout inside base_content, and wires back to finish and the
 * right-hand button to onForward. Subclasses must call setContentView before setTitle,
 * showBackwardView or showForwardView, since those use views found there.
 */
package com.branovia.yiyue.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.activity.MyApp;

/**
 * 带标题栏的 Activity: 左边返回, 中间标题, 右边文字按钮
 */
public class BaseActivity extends AppCompatActivity {

    private TextView titleText;
    private ImageView titleBack;
    private TextView titleForward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        titleText = (TextView) findViewById(R.id.title_text);
        titleBack = (ImageView) findViewById(R.id.title_back);
        titleForward = (TextView) findViewById(R.id.title_forward);
        // attachToRoot true adds the inflated layout straight into the content container.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForward();
            }
        });
    }

    /**
     * Sets both the activity title and the bar's text; ReadActivity and RegisterActivity go
     * through this overload.
     */
    public void setTitle(String title) {
        super.setTitle(title);
        titleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource and goes through the String overload so the bar text updates too.
        setTitle(getString(titleId));
    }

    /**
     * 显示/隐藏左边的返回按钮, 点击关闭界面
     */
    public void showBackwardView(boolean show, int iconRes) {
        // The icon is set even when the button is hidden.
        titleBack.setImageResource(iconRes);
        titleBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示/隐藏右边的文字按钮, 点击调用 onForward()
     */
    public void showForwardView(int textRes, boolean show) {
        titleForward.setText(textRes);
        titleForward.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 右边按钮的点击
     */
    protected void onForward() {
    }
}
