/*
 * Handles the reply to EditFoodPresenter.updateFood by parsing the string reply into a Result and
 * turning it into onUpdateSuccess or a toast on the view.
 */
package com.mirilin.chu.greens.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class EditFoodUpdateCallback implements VolleyUtils.CallBack {
    final EditFoodPresenter presenter;

    EditFoodUpdateCallback(EditFoodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        // Failures here go through showToast, while the add callback uses showMessage.
        presenter.view.showToast("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // A status other than "0" means success; status "0" toasts the server's result text.
        if (!TextUtils.equals(result.getStatus(), "0")){
            presenter.view.onUpdateSuccess();
        }else {
            presenter.view.showToast(result.getResult());
        }
    }
}
