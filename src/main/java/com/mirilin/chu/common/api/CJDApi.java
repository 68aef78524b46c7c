/*
 * Builds API request URLs and the parameters shared by requests. getUrl puts the base from
 * getapiBaseUrl in front of a relative endpoint path from the URL_ constants. That base is scheme
 * plus host, which the chu.api.url system property can replace, followed by the chuApi/ segment.
 * getBaseParams supplies version, platform and device token. Everything is static and nothing is
 * cached, so each call recomputes its result.
 */
package com.mirilin.chu.common.api;

import com.mirilin.chu.BuildConfig;
import com.mirilin.chu.common.base.CJDApplication;

import java.util.HashMap;
import java.util.Map;

public class CJDApi {

    private static final String API_VERSION = "chuApi/";

    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final String HOST_TEST = "203.0.113.10/";
    private static final String HOST_PREPARATION = "";
    /**
     * HOST_ONLINE ends with a slash because getapiBaseUrl appends API_VERSION directly after it.
     */
    private static final String HOST_ONLINE = "api.example/";

    /**
     * Endpoint paths are relative and have no leading slash; getUrl appends them straight after
     * the chuApi/ segment.
     */
    public static final String URL_MATERIAL_LISTS = "material/lists";//获取原材料列表

    public static final String URL_MEMBER_LOGIN = "member/login";//登录
    public static final String URL_MEMBER_REGISTER = "member/register";//注册
    public static final String URL_MEMBER_RESET_PASSWORD = "member/resetPassword";//重置密码
    public static final String URL_MEMBER_APPLYGIVE = "member/applyGive";
    public static final String URL_MEMBER_GET = "member/get";//获取用户信息
    public static final String URL_MEMBER_UPDATE = "member/update";//更新用户信息
    public static final String URL_MEMBER_INCOME = "member/income";//查看用户收益

    public static final String URL_MEMBER_CARD_ADD = "member_card/add";

    public static final String URL_ITEM_LISTS = "item/lists";//获取菜单列表
    public static final String URL_ITEM_SETHOTS = "item/setHots";//设置推荐菜
    public static final String URL_ITEM_ADD = "item/add";//新增菜品
    public static final String URL_ITEM_UPDATE = "item/update";//编辑菜品

    public static final String URL_ORDER_BRIEFLISTS = "order/briefLists";
    public static final String URL_ORDER_INDEX = "order/index";
    public static final String URL_ORDER_ACCEPT = "order/accept";//接收配送
    public static final String URL_ORDER_LISTS = "order/lists";
    public static final String URL_ORDER_SEND = "order/send";
    public static final String URL_ORDER_CANCEL_EXPRESS = "order/cancelExpress";//取消接单配送
    public static final String URL_ORDER_KUAIDI_LISTS = "order_kuaidi/lists";//获取快递列表

    public static final String URL_MEMBER_COMMENT_LISTS = "member_comment/lists";//获取评论列表
    public static final String URL_MEMBER_COMMENT_REPLY_COMMENT = "member_comment/replyComment";//回复评论

    public static final String URL_SMS_SEND_VERIFY_CODE = "sms/send_verify_code";//获取验证码

    public static final String URL_MATERIALORDER_BRIEFLISTS = "materialOrder/briefLists";//获取采购简介列表
    public static final String URL_MATERIALORDER_ADD = "materialOrder/add"; //采购
    public static final String URL_MATERIALORDER_LISTS = "materialOrder/lists";//获取采购列表
    public static final String URL_MATERIALORDER_GETBASICINFO = "materialOrder/getBasicInfo";
    public static final String URL_MATERIALORDER_PAY = "materialOrder/pay";//支付信息



    public static String getUrl(String path){
        return getapiBaseUrl() + path;
    }

    /**
     * The switch on the literal 2 selects HTTPS with HOST_ONLINE. The system property may then
     * replace scheme and host together, and API_VERSION is appended with no separator, so an
     * override must end in its own slash.
     */
    private static String getapiBaseUrl() {
        String apiBaseUrl = "";
        switch (2){
            case 0:
                apiBaseUrl = HTTP + HOST_TEST;
                break;
            case 1:
                apiBaseUrl = HTTP + HOST_PREPARATION;
                break;
            case 2:
                apiBaseUrl = HTTPS + HOST_ONLINE;
                break;
        }
        // The setting chu.api.url (e.g. http://127.0.0.1:8090/) points the app at another host.
        apiBaseUrl = System.getProperty("chu.api.url", apiBaseUrl);
        apiBaseUrl += API_VERSION;
        return apiBaseUrl;
    }

    /**
     * Keys, plus the fixed platform value, that getBaseParams puts into its map.
     */
    public static final String BASE_PARAM_NAME_DEVICE_PLATFORM = "device_platform";
    public static final String BASE_PARAM_NAME_DEVICE_PLATFORM_VALUE = "android";
    public static final String BASE_PARAM_NAME_DEVICE_TOKEN = "device_token";
    public static final String BASE_PARAM_NAME_VERSION = "version";

    /**
     * Returns a new HashMap on every call, so a caller can add request-specific entries without
     * touching another caller's map. The version comes from BuildConfig.VERSION_NAME and the token
     * is read from CJDApplication.getDeviceToken() at call time.
     */
    public static Map<String,String> getBaseParams(){
        Map<String,String> map = new HashMap<>();
        map.put(BASE_PARAM_NAME_VERSION, BuildConfig.VERSION_NAME);
        map.put(BASE_PARAM_NAME_DEVICE_PLATFORM, BASE_PARAM_NAME_DEVICE_PLATFORM_VALUE);
        map.put(BASE_PARAM_NAME_DEVICE_TOKEN, CJDApplication.getDeviceToken());
        return map;
    }

}
