/*
 * Handles the outlay-detail reply and gives the view either a list of MaterialOrderBrief items or
 * a message. The parsed Result's status decides the path: anything but "0" is success, "0" shows
 * getResult(), and a network error shows a fixed busy-server message.
 */
package com.mirilin.chu.income.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.income.model.MaterialOrderBrief;

import java.util.List;

import org.json.JSONObject;

/**
 *@use 描述:支出明细接口的回调
 */

class OutlayDetailCallback implements VolleyUtils.CallBack {

    final OutlayDetailListPresenter presenter;

    OutlayDetailCallback(OutlayDetailListPresenter presenter) {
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
        if (!TextUtils.equals(result.getStatus(), "0")) {
            // As with the income list, the array sits under the "list" key of data, and
            // getDatasByValue maps each element to a MaterialOrderBrief.
            List<MaterialOrderBrief> materials = result.getDatasByValue(MaterialOrderBrief.class, JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showMaterialOrderBriefs(materials);
        } else {
            presenter.view.showMessage(result.getResult());
        }
    }
}
