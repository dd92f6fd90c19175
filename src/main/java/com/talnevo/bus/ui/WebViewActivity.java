/*
 * Opens a page given by LaunchUtils.launchWebView: the title extra goes to the head bar and the
 * url extra into the WebView.
 */
package com.talnevo.bus.ui;

import android.webkit.WebView;

import com.talnevo.bus.R;
import com.talnevo.bus.base.HeadActivity;

/**
 * Shows a web page: the "title" and "url" extras.
 */
public class WebViewActivity extends HeadActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void configView() {
        // A missing title extra sets null, which shows as empty text.
        setTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void requestData() {

    }
}
