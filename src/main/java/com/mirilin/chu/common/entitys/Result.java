/*
 * Holds one decoded response; the data part stays as JSON text until a caller asks for it as a
 * typed object or list through fastjson.
 */
package com.mirilin.chu.common.entitys;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 接口返回: status("0"为失败), result(提示信息), data(数据的JSON文本)
 */
public class Result {
    private String status;
    private String result;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public <T> T getData(Class<T> clazz) {
        return JSONObject.parseObject(data, clazz);
    }

    /**
     * Parses the given value, not the data field, as a JSON array into a list of clazz.
     */
    public <T> List<T> getDatasByValue(Class<T> clazz, String value) {
        return JSONObject.parseArray(value, clazz);
    }
}
