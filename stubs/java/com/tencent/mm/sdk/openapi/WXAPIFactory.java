/*
 * Stand-in for the WeChat SDK (not served by any registry; a payment service is not rebuilt).
 * WeChat is never installed here, so registering the app fails.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) {
                return false;
            }
        };
    }
}
