/*
 * Holds the app's fixed web addresses, the share image address and a few small settings; every
 * member is a static final constant, so none of it changes at run time.
 */
package com.mirilin.chu;

public class AppConst {

    /**
     * HybridApi.setCookie scopes the device cookies to this address.
     */
    public static final String WEB_DOMAIN = "http://portal.example";

    public static final String WEB_HOME_DEBUG = "http://portal.example/wap";
    public static final String WEB_HOME = "http://portal.example/wap";

    public static final String WEB_URL_LOGIN = "http://portal.example/user/index.html";

    public static final String[] DIRECT_EXIT_URLS = {
            "http://portal.example",
            "http://portal.example/index/index.html",
            "http://portal.example/sales/index.html",
            "http://portal.example/buy/cart.html",
            "http://portal.example/user/index.html",
    };

    public static final String SHARE_IMAGE_URL = "http://portal.example/static/welcome/misc/share.png";

    public static final int WELCOME_SEC = 3;

    public static final String TAG_DEBUG = "app_debug";
}
