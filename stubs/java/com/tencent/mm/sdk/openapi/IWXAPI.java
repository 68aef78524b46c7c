/*
 * Stand-in for the WeChat SDK (not served by any registry; a payment service is not rebuilt).
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
