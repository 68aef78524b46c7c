/*
 * Stand-in for the WeChat SDK (not served by any registry; a payment service is not rebuilt):
 * the base of the requests IWXAPI.sendReq takes.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here; the SDK's BaseReq declares transaction, openId, getType and checkArgs.
 */
public abstract class BaseReq {
}
