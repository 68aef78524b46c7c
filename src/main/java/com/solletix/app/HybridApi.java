/*
 * Bridge for WebView scripts: share opens a UMeng share on the UI thread, and initXG registers
 * Tencent XG push under a username once per process.
 */
package com.solletix.app;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.gallefen.umengshare.UMengShareHelper;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class HybridApi {

    private Activity activity;

    public static boolean XG_READY = false;

    public HybridApi(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(final String title, final String content, final String url, final String img) {
        // Bridge calls arrive off the UI thread, so the share helper is built and run on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMengShareHelper helper = new UMengShareHelper(activity);
                helper.share(title, content, url, img);
            }
        });
    }

    @JavascriptInterface
    public void  initXG(String username) {
        // The flag is static, so only the first call in the process registers; later usernames are
        // ignored.
        if (!XG_READY) {
            XGPushConfig.enableDebug(activity, true);
            XGPushManager.registerPush(activity, username);
            XG_READY = true;
        }
    }
}
