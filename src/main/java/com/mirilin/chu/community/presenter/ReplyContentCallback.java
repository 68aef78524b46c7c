/*
 * Handles the response to posting a reply, which ReplyContentPresenter sends. A non-"0" status
 * tells the view the reply was sent. A "0" status or a network error gives the view a failure
 * message.
 */
package com.mirilin.chu.community.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class ReplyContentCallback implements VolleyUtils.CallBack{
    final ReplyContentPresenter presenter;
    ReplyContentCallback(ReplyContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject data) {

    }

    @Override
    public void error(VolleyError error) {
        // The same fixed message is used for every network error.
        presenter.view.onReplyFailed("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String data) {
        Result result = JsonUtils.parseResult(data);
        // a status other than "0" means the request succeeded
        if (!TextUtils.equals("0", result.getStatus())) {
            presenter.view.onReplySuccess();
        } else {
            // With status "0", the server's result text is passed on as the reason.
            presenter.view.onReplyFailed(result.getResult());
        }
    }
}
