/*
 * Replacement of the app's server: the endpoints of the dishes (folder greens/) (see ChuServer).
 * Table "items": one row per dish of a member (mid), with the app's Food fields; a picture sent
 * by the app is kept in img_data (Base64) and served at item/img?id=.
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

class ItemApi {
    /** The fields the app may change with item/update. */
    static final List<String> FIELDS = Arrays.asList("title", "price", "stock_perday", "item_desc",
            "meat_vegetable", "purchase_type", "online");

    static void register(final ChuServer server) {
        // The member's dishes, newest first, filtered by online and status when sent; paged.
        server.on("item/lists", request -> {
            String mid = request.member().getString("id");
            JSONArray rows = new JSONArray();
            JSONArray items = server.table("items");
            for (int i = items.size() - 1; i >= 0; i--) {
                JSONObject item = items.getJSONObject(i);
                if (mid.equals(item.getString("mid")) && matches(item, request, "online") && matches(item, request, "status")) {
                    rows.add(answer(server, item));
                }
            }
            return IncomeApi.list(request.page(rows));
        });

        // id: the comma-joined ids of at most three dishes, which become hot; the member's others not.
        server.on("item/setHots", request -> {
            String mid = request.member().getString("id");
            String ids = request.param("id");
            if (ids == null) {
                throw new ChuServer.Refusal("缺少参数id");
            }
            List<String> hots = ids.isEmpty() ? Arrays.<String>asList() : Arrays.asList(ids.split(","));
            if (hots.size() > 3) {
                throw new ChuServer.Refusal("最多可以设置三个拿手菜");
            }
            for (String id : hots) {
                own(server, mid, id);
            }
            for (Object row : server.table("items")) {
                JSONObject item = (JSONObject) row;
                if (mid.equals(item.getString("mid"))) {
                    item.put("is_hots", hots.contains(item.getString("id")) ? "1" : "0");
                }
            }
            return null;
        });

        // A new dish: off sale and awaiting review, with its picture.
        server.on("item/add", request -> {
            String mid = request.member().getString("id");
            JSONObject item = new JSONObject();
            for (String field : Arrays.asList("title", "price", "stock_perday", "meat_vegetable", "purchase_type")) {
                item.put(field, request.required(field));
            }
            item.put("item_desc", request.param("item_desc") == null ? "" : request.param("item_desc"));
            item.put("img_data", request.required("img"));
            String id = server.nextId("items");
            item.put("id", id);
            item.put("mid", mid);
            item.put("img", "item/img?id=" + id);
            item.put("online", "0");
            item.put("status", "0");
            item.put("is_hots", "0");
            item.put("is_index", "0");
            server.table("items").add(item);
            return answer(server, item);
        });

        // id and the fields to change (online included; img a new picture).
        server.on("item/update", request -> {
            JSONObject item = own(server, request.member().getString("id"), request.required("id"));
            for (String field : FIELDS) {
                if (request.param(field) != null) {
                    item.put(field, request.param(field));
                }
            }
            if (request.param("img") != null) {
                item.put("img_data", request.param("img"));
                item.put("img", "item/img?id=" + item.getString("id"));
            }
            return answer(server, item);
        });

        // A dish's picture, as the app sent it.
        server.on("item/img", request -> {
            JSONObject item = server.find("items", "id", request.required("id"));
            if (item == null || item.getString("img_data") == null) {
                throw new ChuServer.Refusal("没有这张图片");
            }
            return Base64.getMimeDecoder().decode(item.getString("img_data"));
        });
    }

    static boolean matches(JSONObject item, ChuServer.Request request, String field) {
        return request.param(field) == null || request.param(field).equals(item.getString(field));
    }

    /** The member's dish with this id, or a refusal. */
    static JSONObject own(ChuServer server, String mid, String id) {
        JSONObject item = server.find("items", "id", id);
        if (item == null || !mid.equals(item.getString("mid"))) {
            throw new ChuServer.Refusal("没有这个菜品");
        }
        return item;
    }

    /** The dish as the app sees it: its picture as a URL of this server. */
    static JSONObject answer(ChuServer server, JSONObject item) {
        JSONObject food = (JSONObject) item.clone();
        food.remove("img_data");
        String img = food.getString("img");
        if (img != null && !img.isEmpty() && !img.startsWith("http")) {
            food.put("img", server.url() + ChuServer.PREFIX.substring(1) + img);
        }
        return food;
    }
}
