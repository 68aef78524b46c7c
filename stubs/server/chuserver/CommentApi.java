/*
 * Replacement of the app's server: the endpoints of the customers' comments (folder community/) (see ChuServer).
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CommentApi {

    static void register(final ChuServer server) {
        // The member's comments, waiting for a reply (need_reply=1) or replied (replied=1), a page of them, each with its customer.
        server.on("member_comment/lists", request -> {
            String mid = request.member().getString("id");
            boolean replied = "1".equals(request.param("replied"));
            JSONArray rows = new JSONArray();
            for (Object row : server.table("comments")) {
                JSONObject comment = (JSONObject) row;
                String reply = comment.getString("reply_info");
                if (mid.equals(comment.getString("mid")) && replied == (reply != null && !reply.isEmpty())) {
                    JSONObject answer = (JSONObject) comment.clone();
                    answer.put("user", server.find("customers", "id", comment.getString("uid")).clone());
                    rows.add(answer);
                }
            }
            return IncomeApi.list(request.page(rows));
        });
        // The member's reply to one of its comments: id and info.
        server.on("member_comment/replyComment", request -> {
            JSONObject member = request.member();
            JSONObject comment = server.find("comments", "id", request.required("id"));
            if (comment == null || !member.getString("id").equals(comment.getString("mid"))) {
                throw new ChuServer.Refusal("评论不存在");
            }
            comment.put("reply_info", request.required("info"));
            comment.put("reply_name", member.getString("username"));
            comment.put("reply_time", IncomeApi.now());
            return null;
        });
    }
}
