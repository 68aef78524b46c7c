/*
 * Replacement of the app's server: the endpoints of the deliveries (folder other/) (see ChuServer).
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class ExpressApi {

    static void register(final ChuServer server) {
        // The member's deliveries, newest first, one page: {"list": [...]}.
        server.on("order_kuaidi/lists", request -> {
            JSONArray mine = mine(server, request.member());
            mine.sort((a, b) -> ((JSONObject) b).getString("add_time").compareTo(((JSONObject) a).getString("add_time")));
            return IncomeApi.list(request.page(mine));
        });
        // Cancels the member's delivery of an order (orderid is its order_orderid) while no courier
        // has picked it up yet: 1 待接单 or 2 待取货 becomes 5 已取消.
        server.on("order/cancelExpress", request -> {
            String orderid = request.required("orderid");
            for (Object row : mine(server, request.member())) {
                JSONObject express = (JSONObject) row;
                if (orderid.equals(express.getString("order_orderid"))) {
                    String status = express.getString("kuaidi_status");
                    if (!"1".equals(status) && !"2".equals(status)) {
                        throw new ChuServer.Refusal("配送员已取货或配送已结束,不能取消");
                    }
                    express.put("kuaidi_status", "5");
                    return null;
                }
            }
            throw new ChuServer.Refusal("没有这个配送单");
        });
    }

    /** The deliveries of the member's kitchen (m_id). */
    private static JSONArray mine(ChuServer server, JSONObject member) {
        JSONArray mine = new JSONArray();
        for (Object row : server.table("expresses")) {
            if (member.getString("id").equals(((JSONObject) row).getString("m_id"))) {
                mine.add(row);
            }
        }
        return mine;
    }
}
