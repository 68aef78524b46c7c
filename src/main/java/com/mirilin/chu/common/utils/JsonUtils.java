/*
 * Thin wrappers over fastjson: parseResult maps a JSON string onto a Result object, and
 * parseJsonObj returns an untyped JSONObject for reading fields directly.
 */
package com.mirilin.chu.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.common.entitys.Result;

/**
 * json解析工具
 */
public class JsonUtils {
    /**
     *
     * @param value String字符串
     * @return result
     */
    public static Result parseResult(String value ){
       return JSONObject.parseObject(value, Result.class);
    }

    public static JSONObject parseJsonObj(String value ){
        return JSONObject.parseObject(value);
    }

}
