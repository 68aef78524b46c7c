/*
 * Replacement of the app's server: the endpoints of the orders (folder order/) (see ChuServer).
 * Order statuses as the app's lists read them: 1 new, 2 accepted, 3..7 sent to finished,
 * 8 and 10 refunded, 11 refused.
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

class OrderApi {

    static final List<String> FINISHED = Arrays.asList("3", "4", "5", "6", "7");
    static final List<String> REFUNDED = Arrays.asList("8", "10");
    static final List<String> REFUSED = Arrays.asList("11");

    static void register(final ChuServer server) {
        // The tab counts of today's and the history screens, from the member's orders and today's date.
        server.on("order/index", request -> {
            JSONArray orders = orders(server, request.member());
            String today = LocalDate.now().toString();
            JSONObject header = new JSONObject();
            header.put("order_need_cook_count", count(orders, Arrays.asList("1", "2"), today));
            header.put("order_today_finished_count", count(orders, FINISHED, today));
            header.put("order_refund_count", count(orders, REFUNDED, today));
            header.put("order_total_finished_count", count(orders, FINISHED, null));
            header.put("order_total_refund_count", count(orders, REFUNDED, null));
            header.put("order_total_refused_count", count(orders, REFUSED, null));
            return header;
        });
        // The member's orders whose status is in the list "status" (and of the day "days" when sent), one page.
        server.on("order/lists", request -> {
            List<String> statuses = Arrays.asList(request.required("status").split(","));
            JSONArray rows = new JSONArray();
            for (Object row : orders(server, request.member())) {
                if (matches((JSONObject) row, statuses, request.param("days"))) {
                    rows.add(row);
                }
            }
            return IncomeApi.list(request.page(rows));
        });
        // A new order ("1") is accepted ("2").
        server.on("order/accept", request -> {
            JSONObject order = order(server, request);
            if (!"1".equals(order.getString("status"))) {
                throw new ChuServer.Refusal("该订单已处理，不能再接单");
            }
            order.put("status", "2");
            return null;
        });
        // An accepted order ("2") is sent ("3"), by the cook (express_type 1) or the platform (2).
        server.on("order/send", request -> {
            JSONObject order = order(server, request);
            String expressType = request.required("express_type");
            if (!"2".equals(order.getString("status"))) {
                throw new ChuServer.Refusal("订单未接单或已发货，不能发货");
            }
            order.put("status", "3");
            order.put("express_type", expressType);
            return null;
        });
    }

    static JSONArray orders(ChuServer server, JSONObject member) {
        JSONArray orders = new JSONArray();
        for (Object row : server.table("orders")) {
            if (member.getString("id").equals(((JSONObject) row).getString("member_id"))) {
                orders.add(row);
            }
        }
        return orders;
    }

    /** The order "id" of the request's member, or a refusal. */
    static JSONObject order(ChuServer server, ChuServer.Request request) {
        String id = request.required("id");
        for (Object row : orders(server, request.member())) {
            if (id.equals(((JSONObject) row).getString("id"))) {
                return (JSONObject) row;
            }
        }
        throw new ChuServer.Refusal("订单不存在");
    }

    static boolean matches(JSONObject order, List<String> statuses, String day) {
        return statuses.contains(order.getString("status")) && (day == null || day.equals(order.getString("days")));
    }

    static String count(JSONArray orders, List<String> statuses, String day) {
        int n = 0;
        for (Object row : orders) {
            if (matches((JSONObject) row, statuses, day)) {
                n++;
            }
        }
        return String.valueOf(n);
    }
}
