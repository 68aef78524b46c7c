/*
 * Handles the income-detail list reply and passes either its orders or an error text to the
 * presenter's view. It uses the same status rule as the other callbacks here: status "0" shows
 * getResult(), and any other status is treated as success.
 */
package com.mirilin.chu.income.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.income.model.OrderBrief;

import java.util.List;

import org.json.JSONObject;

class IncomeDetailCallback implements VolleyUtils.CallBack{

    final IncomeDetailListPresenter presenter;

    IncomeDetailCallback(IncomeDetailListPresenter presenter) {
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
            // The data is itself a JSON object whose "list" entry holds the array, so data
            // {"list":[{...},{...}]} yields two OrderBrief items.
            List<OrderBrief> orderBriefs = result.getDatasByValue(OrderBrief.class, JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showOrderBriefs(orderBriefs);
        }else{
            presenter.view.showMessage(result.getResult());
        }
    }

}
