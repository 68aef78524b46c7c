/*
 * Loads the reply list by POSTing the view's request parameters and headers to the lists endpoint,
 * with ReplyCallback handling the response.
 */
package com.mirilin.chu.community.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.community.view.ReplyListView;

public class ReplyPresenter extends BasePresenter {

   ReplyListView view;

    public ReplyPresenter(ReplyListView view) {
        this.view = view;
    }


    public void loadReplies() {
        // Each call makes a new callback bound to this presenter, so its view must stay set until
        // the response arrives.
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member_comment/lists"), view.getRequestParams(),view.getHeaders(),new ReplyCallback(this));
    }
}
