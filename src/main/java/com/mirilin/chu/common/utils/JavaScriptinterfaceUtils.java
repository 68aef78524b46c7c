/*
 * Bundles a WebView, the activity that hosts it and a Handler, all supplied through the
 * constructor; the class declares no other methods.
 */
package com.mirilin.chu.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.mirilin.chu.common.base.BaseWebViewActivity;

/**
 * JS工具类
 */
public class JavaScriptinterfaceUtils {

    private WebView mWebView;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    BaseWebViewActivity activity;

    public JavaScriptinterfaceUtils(Context context, WebView webView, Handler handler) {
        mWebView = webView;
        // The context must be a BaseWebViewActivity, or this cast throws ClassCastException.
        activity = (BaseWebViewActivity) context;
        mHandler = handler;
    }

}
