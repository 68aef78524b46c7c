/*
 * Handles the response to the reply-list request that ReplyPresenter sends. The body is parsed
 * into a Result, and on success the "list" field inside its data becomes Reply objects shown by
 * the presenter's view; otherwise the view gets a failure message.
 */
package com.mirilin.chu.community.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.community.model.Reply;

import java.util.List;

import org.json.JSONObject;

class ReplyCallback implements VolleyUtils.CallBack{
    final ReplyPresenter presenter;

    ReplyCallback(ReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject data) {

    }

    @Override
    public void error(VolleyError error) {
        // Network errors always show the same fixed message and ignore the error's details.
        presenter.view.onLoadFailed("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String data) {
        Result result = JsonUtils.parseResult(data);
        // a status other than "0" means the request succeeded
        if (!TextUtils.equals("0", result.getStatus())) {
            // The data field is itself JSON text, so it is parsed again and only its "list" member
            // becomes the reply list.
            List<Reply> replies = result.getDatasByValue(Reply.class,
                    JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showReplies(replies);
        } else {
            // The server's own result text becomes the failure reason.
            presenter.view.onLoadFailed(result.getResult());
        }
    }
}
