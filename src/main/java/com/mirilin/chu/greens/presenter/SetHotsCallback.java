/*
 * Handles the reply to SetHotSPresenter.setHots by turning the string reply into a Result and
 * giving the view either onSetHotsSuccess or a toast.
 */
package com.mirilin.chu.greens.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class SetHotsCallback implements VolleyUtils.CallBack {
    final SetHotSPresenter presenter;

    SetHotsCallback(SetHotSPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        // A network failure toasts a fixed server-busy message.
        presenter.view.showToast("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);

        // A status other than "0" means success, and null is passed because no food is held here;
        // "0" toasts the result text.
        if (!TextUtils.equals(result.getStatus(), "0")){
            presenter.view.onSetHotsSuccess(null);
        }else {
            presenter.view.showToast(result.getResult());
        }
    }
}
