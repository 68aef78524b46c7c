package com.mirilin.chu.common.constans;

/**
 * sharepreferenc key 管理;
 */
public class SpKeys {
    /**
     * 记录是否是第一次启动app;
     */
    public final static String SP_KEY_FIRST_APP="first_app";

    /**
     * 用户信息
     */
    public final static String SP_KEY_USER_INFO="user_info";
}
