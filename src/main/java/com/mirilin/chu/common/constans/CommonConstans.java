package com.mirilin.chu.common.constans;

/**
 * @ 常用常量
 */
public class CommonConstans {
    /**
     * 别名类型
     */
    public static final String ALIAS_TYPE_ME = "USER_ID";

}
