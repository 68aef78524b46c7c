/*
 * Turns the string reply of the purchase-record request into BuyRecord objects for
 * BuyRecordPresenter's view, or sends that view an error message. Only successByStr and error act;
 * the JSONObject success method is empty.
 */
package com.mirilin.chu.marker.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.model.BuyRecord;

import java.util.List;

import org.json.JSONObject;

class BuyRecordCallback implements VolleyUtils.CallBack {

    final BuyRecordPresenter presenter;

    BuyRecordCallback(BuyRecordPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError response) {
        presenter.view.showError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // Any status other than "0", including a null one, counts as success; "0" shows the
        // server's result text as the error.
        if (!TextUtils.equals(result.getStatus(), "0")) {
            // The records sit as a string under the "list" key of the object held in the data
            // field.
            List<BuyRecord> buyRecords = result.getDatasByValue(BuyRecord.class, JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showRecords(buyRecords);
        } else {
            presenter.view.showError(result.getResult());
        }
    }
}
