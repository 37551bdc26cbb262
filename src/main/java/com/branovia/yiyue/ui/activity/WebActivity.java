/*
 * Shows a single web page inside the app. Callers go through startActivity, which packs the URL
 * and title into the Intent; onCreate reads them back, sets the title and loads the page.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.base.BaseActivity;

/**
 * 网页(帮助中心, 关于)
 */
public class WebActivity extends BaseActivity {
    private static final String URL = "url";
    private static final String TITLE = "title";
    @Bind(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra(TITLE));
        showBackwardView(true, R.drawable.left_back);
        // Without a WebViewClient, following a link would hand the page to an outside browser;
        // with the default one, navigation stays in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    /**
     * The only place the two extras are written, so it keeps the keys in step with what onCreate
     * reads.
     */
    public static void startActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(URL, url).putExtra(TITLE, title));
    }
}
