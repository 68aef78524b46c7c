/*
 * Handles the reply to the income request. The body is parsed into a Result, and any status other
 * than "0" has its data mapped to a UserIncome and passed to showIncome. Status "0" shows the
 * Result's message text, and a network error shows a fixed busy-server message.
 */
package com.mirilin.chu.income.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.income.model.UserIncome;

import org.json.JSONObject;

/**
 *@use 描述:我的收入接口的回调
 */

class IncomeCallback implements VolleyUtils.CallBack {

    final IncomePresenter presenter;

    IncomeCallback(IncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject jsonData) {

    }

    @Override
    public void error(VolleyError error) {
        presenter.view.showMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String data) {
        Result result = JsonUtils.parseResult(data);
        if(!TextUtils.equals(result.getStatus(), "0")){
            // This branch runs only for a non-"0" status, so data is mapped only when the reply
            // counts as success.
            UserIncome income = result.getData(UserIncome.class);
            presenter.view.showIncome(income);
        }else{
            presenter.view.showMessage(result.getResult());
        }
    }
}
