/*
 * Loads the list for an UnReplyListView. It uses the same lists endpoint as ReplyPresenter, so
 * which records come back depends only on the request parameters the view supplies.
 */
package com.mirilin.chu.community.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.community.view.UnReplyListView;

public class UnReplyPresenter extends BasePresenter {

    UnReplyListView view;

    public UnReplyPresenter(UnReplyListView view) {
        this.view = view;
    }

    public void loadUnReplies(){
        // UnReplyCallback receives the response and reports it to this presenter's view.
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member_comment/lists"), view.getRequestParams(),view.getHeaders(),new UnReplyCallback(this));
    }
}
