/*
 * Replacement of the app's server: the member endpoints (see ChuServer).
 */
package chuserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class MemberApi {

    static void register(final ChuServer server) {
        // tele and the MD5 of the password; the answer is the member with its token (a new one on its first login).
        server.on("member/login", request -> {
            JSONObject member = server.find("members", "tele", request.required("tele"));
            if (member == null || !member.getString("password").equals(request.required("password"))) {
                throw new ChuServer.Refusal("手机号或密码错误");
            }
            if (member.getString("token") == null) {
                member.put("token", UUID.randomUUID().toString());
            }
            return answer(member);
        });
        server.on("member/get", request -> answer(request.member()));
    }

    /** The member as the app sees it: everything but the password. */
    static JSONObject answer(JSONObject member) {
        JSONObject user = (JSONObject) member.clone();
        user.remove("password");
        return user;
    }
}
