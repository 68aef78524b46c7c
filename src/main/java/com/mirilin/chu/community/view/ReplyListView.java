/*
 * Contract for a replies list screen: it supplies request headers and parameters and receives the
 * loaded replies or a failure message.
 */
package com.mirilin.chu.community.view;

import com.mirilin.chu.community.model.Reply;

import java.util.List;
import java.util.Map;

public interface ReplyListView {
    void showReplies(List<Reply> replies);
    void onLoadFailed(String message);
    Map<String, String> getHeaders();

    Map<String, String> getRequestParams();
}
