/*
 * Replacement of the app's server: the member endpoints (see ChuServer).
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class MemberApi {
    /** Order statuses: waiting or accepted (to cook), and done (delivered, finished). */
    static final List<String> TO_COOK = Arrays.asList("1", "2");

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
            return answer(server, member);
        });
        server.on("member/get", request -> answer(server, request.member()));
        // Opens ("1") or closes ("0") the kitchen.
        server.on("member/update", request -> {
            JSONObject member = request.member();
            member.put("is_open", request.required("is_open"));
            return answer(server, member);
        });
        // A new code for the phone, kept until it is used; the answer carries it (no SMS is sent here).
        server.on("sms/send_verify_code", request -> {
            String tele = request.required("tele");
            String code = String.format("%06d", new Random().nextInt(1000000));
            JSONObject sent = server.find("sms_codes", "tele", tele);
            if (sent == null) {
                sent = new JSONObject();
                sent.put("tele", tele);
                server.table("sms_codes").add(sent);
            }
            sent.put("code", code);
            JSONObject data = new JSONObject();
            data.put("code", code);
            return data;
        });
        server.on("member/register", request -> {
            String tele = request.required("tele");
            checkCode(server, tele, request.required("code"));
            if (server.find("members", "tele", tele) != null) {
                throw new ChuServer.Refusal("该手机号已注册");
            }
            JSONObject member = new JSONObject();
            member.put("id", server.nextId("members"));
            member.put("tele", tele);
            member.put("password", request.required("password"));
            member.put("username", tele);
            member.put("is_open", "0");
            for (String field : "title,area,address,caixi,stime,etime,weeks,min_range,service_capability,order_capability".split(",")) {
                member.put(field, ""); // the kitchen is not set up yet
            }
            server.table("members").add(member);
            useCode(server, tele);
            return null;
        });
        server.on("member/resetPassword", request -> {
            String tele = request.required("tele");
            checkCode(server, tele, request.required("code"));
            JSONObject member = server.find("members", "tele", tele);
            if (member == null) {
                throw new ChuServer.Refusal("该手机号未注册");
            }
            member.put("password", request.required("password"));
            useCode(server, tele);
            return null;
        });
    }

    static void checkCode(ChuServer server, String tele, String code) {
        JSONObject sent = server.find("sms_codes", "tele", tele);
        if (sent == null || !code.equals(sent.getString("code"))) {
            throw new ChuServer.Refusal("验证码错误");
        }
    }

    static void useCode(ChuServer server, String tele) {
        server.table("sms_codes").remove(server.find("sms_codes", "tele", tele));
    }

    /**
     * The member as the app sees it: everything but the password, with the home screen's figures
     * counted from its orders: today's finished and to-cook orders, tomorrow's orders to cook,
     * today's income (the totals of today's finished orders) and the confirmed total (the totals
     * of accepted orders not yet finished).
     */
    static JSONObject answer(ChuServer server, JSONObject member) {
        JSONObject user = (JSONObject) member.clone();
        user.remove("password");
        String today = LocalDate.now().toString();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        JSONArray orders = OrderApi.orders(server, member);
        user.put("order_today_finished_count", OrderApi.count(orders, OrderApi.FINISHED, today));
        user.put("order_need_cook_count", OrderApi.count(orders, TO_COOK, today));
        user.put("order_tomorrow_count", OrderApi.count(orders, TO_COOK, tomorrow));
        user.put("income_today", total(orders, OrderApi.FINISHED, today));
        user.put("order_confirm_total", total(orders, Collections.singletonList("2"), null));
        return user;
    }

    /** The sum of the totals of the orders of these statuses (on this day, if one is given). */
    static String total(JSONArray orders, List<String> statuses, String day) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object row : orders) {
            if (OrderApi.matches((JSONObject) row, statuses, day)) {
                total = total.add(new BigDecimal(((JSONObject) row).getString("total")));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
