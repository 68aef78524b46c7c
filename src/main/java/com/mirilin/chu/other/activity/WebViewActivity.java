/*
 * Plain web page screen built on the base web view activity. It installs an empty subclass of the
 * JavaScript interface helper, loads mUrl without using the saved state, and pauses the web view
 * together with the activity.
 */
package com.mirilin.chu.other.activity;

import android.os.Build;
import android.os.Bundle;

import com.mirilin.chu.common.base.BaseWebViewActivity;
import com.mirilin.chu.common.utils.JavaScriptinterfaceUtils;

public class WebViewActivity extends BaseWebViewActivity {
    @Override
    protected void initJsInterface() {
        mJsInterface = new JavaScriptinterfaceUtils(this, mWebView, mHandler) {
        };
    }

    @Override
    protected void preLoadUrl(Bundle savedInstanceState) {
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void saveBundle(Bundle outState) {

    }

    @Override
    protected void onDestroyByVolley() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.onPause exists only from API level 11, so older devices skip the call.
        if(android.os.Build.VERSION.SDK_INT >=11)
            mWebView.onPause();
    }
}
