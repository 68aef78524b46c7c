/*
 * Sends a new reply by POSTing the view's reply parameters and headers to the replyComment
 * endpoint, and leaves the response to ReplyContentCallback.
 */
package com.mirilin.chu.community.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.community.activity.ReplyContentActivity;
import com.mirilin.chu.community.view.ReplyView;

public class ReplyContentPresenter extends BasePresenter {

    ReplyView view;

    /**
     * The activity is stored as a ReplyView, which the callback uses to report the outcome.
     */
    public ReplyContentPresenter(ReplyContentActivity view) {
        this.view = view;
    }

    public void sendReply(){
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member_comment/replyComment"), view.getReplyParams(), view.getHeaders(),new ReplyContentCallback(this));
    }
}
