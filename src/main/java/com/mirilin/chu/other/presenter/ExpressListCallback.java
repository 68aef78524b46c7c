/*
 * Turns the reply to the express list request into either a list of ExpressInfo for the view or a
 * message for the view to show.
 */
package com.mirilin.chu.other.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.other.model.ExpressInfo;

import java.util.List;

import org.json.JSONObject;

class ExpressListCallback implements VolleyUtils.CallBack{

    final ExpressPresenter presenter;

    ExpressListCallback(ExpressPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        presenter.view.showMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // Same rule as the cancel reply: only status "0" is a failure.
        if(!TextUtils.equals(result.getStatus(),"0")){
            // Fully qualified because org.json's JSONObject is imported for success; the data
            // payload is an object whose "list" key holds the records.
            com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.parseJsonObj(result.getData());
            List<ExpressInfo> expressInfoList = result.getDatasByValue(ExpressInfo.class,jsonObject.getString("list"));
            presenter.view.showExpressList(expressInfoList);
        }else{
            presenter.view.showMessage(result.getResult());
        }
    }

}
