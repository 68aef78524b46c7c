/*
 * Handles the response to the list request that UnReplyPresenter sends. On a non-"0" status it
 * parses the "list" field inside the result's data into Reply objects and shows them on the
 * presenter's UnReplyListView. A "0" status or a network error gives that view a failure message.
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

class UnReplyCallback implements VolleyUtils.CallBack{
    final UnReplyPresenter presenter;

    UnReplyCallback(UnReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject data) {
        
    }

    @Override
    public void error(VolleyError error) {
        // Any network error shows this one fixed message.
        presenter.view.onLoadFailed("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String data) {
        Result result = JsonUtils.parseResult(data);
        // a status other than "0" means the request succeeded
        if (!TextUtils.equals("0", result.getStatus())){
            // The data field is JSON text that is parsed again; only its "list" member is read.
            List<Reply> replies = result.getDatasByValue(Reply.class,
                    JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showReplies(replies);
        }else {
            // The server's result text is shown as the failure reason.
            presenter.view.onLoadFailed(result.getResult());
        }
    }
}
