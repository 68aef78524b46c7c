/*
 * Bridge object whose @JavascriptInterface methods let the web page share content, switch the
 * order-message sound on or off, and write to the log. Building it starts push through
 * UMengMessageHelper, then passes the device token and platform to the page as cookies on
 * AppConst.WEB_DOMAIN.
 */
package com.mirilin.chu;

import android.app.Activity;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import com.gallefen.umengshare.UMengMessageHelper;
import com.gallefen.umengshare.UMengShareHelper;

public class HybridApi {

    private UMengMessageHelper messageHelper;
    private Activity activity;

    public HybridApi(Activity activity) {
        this.activity = activity;
        messageHelper = new UMengMessageHelper(activity);
        messageHelper.init();
        setCookie("device_token", messageHelper.getDeviceToken());
        setCookie("device_platform", messageHelper.getPlatform());
    }

    @JavascriptInterface
    public void share(final String title, final String content, final String url, final String img) {
        // Bridge calls arrive on a WebView background thread, so the share panel is built and
        // opened on the UI thread, with a new helper for each share.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMengShareHelper helper = new UMengShareHelper(HybridApi.this.activity);
                helper.share(title, content, url, img);
            }
        });
    }

    @JavascriptInterface
    public void enableOrderMessage() {
        messageHelper.enableOrderMessage();
    }

    @JavascriptInterface
    public void log(String data) {
        Log.d("hybrid_api_log", data);
    }

    @JavascriptInterface
    public void disableOrderMessage() {
        messageHelper.disableOrderMessage();
    }

    private void setCookie(String key, String value) {
        // createInstance must run before getInstance below; sync then writes the cookie out. For
        // example, the platform call stores "device_platform=android" for the web domain.
        CookieSyncManager.createInstance(activity);
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(AppConst.WEB_DOMAIN, key + "=" + value);
        CookieSyncManager.getInstance().sync();
    }

}
