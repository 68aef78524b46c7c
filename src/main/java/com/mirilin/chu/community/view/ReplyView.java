/*
 * Contract between the reply screen and its presenter: supplies request data and receives the send
 * result.
 */
package com.mirilin.chu.community.view;

import java.util.Map;

/**
 * 回复内容Activity的View
 */
public interface ReplyView {
    void onReplySuccess();
    void onReplyFailed(String message);

    Map<String, String> getReplyParams();
    Map<String, String> getHeaders();
}
