/*
 * Stand-in for the WeChat SDK (not served by any registry; a payment service is not rebuilt).
 * WeChat is never installed here, so registering the app fails and no request is sent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // Ignores appId here and in registerApp, which the SDK's API keeps.
        return new IWXAPI() {
            @Override public boolean registerApp(String id) {
                return false;
            }

            @Override public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
