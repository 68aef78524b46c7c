/*
 * Replacement of the app's server: the endpoints of the materials market (folder marker/) (see ChuServer).
 * Goods are in "goods", the pickup point and the delivery fee in "material_basic" (one row), the members'
 * purchases in "purchases" (rows as the app's BuyRecord reads them, with the one goods bought under "item").
 * A balance payment moves the total from the member's money to its material_money (see IncomeApi).
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

class MaterialApi {
    /** The merchant's ids with the payment services: placeholders, as nothing is paid through them here. */
    static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    static final String WEIXIN_PARTNER_ID = "YOUR_WEIXIN_PARTNER_ID";
    static final String ALIPAY_PARTNER_ID = "YOUR_ALIPAY_PARTNER_ID";

    static void register(final ChuServer server) {
        server.on("material/lists", request -> {
            request.member();
            return IncomeApi.list(request.page(server.table("goods")));
        });
        server.on("materialOrder/getBasicInfo", request -> {
            request.member();
            return server.table("material_basic").getJSONObject(0);
        });
        // A purchase of one goods, unpaid: count times price, plus the delivery fee when sent by express (2).
        server.on("materialOrder/add", request -> {
            JSONObject member = request.member();
            JSONObject goods = server.find("goods", "id", request.required("items_id"));
            if (goods == null) {
                throw new ChuServer.Refusal("没有这个物料");
            }
            BigDecimal num = IncomeApi.amount(request.required("items_num"));
            String way = request.required("express_type");
            BigDecimal fee;
            if ("2".equals(way)) {
                fee = new BigDecimal(server.table("material_basic").getJSONObject(0).getString("express_price"));
            } else if ("1".equals(way)) {
                fee = BigDecimal.ZERO;
            } else {
                throw new ChuServer.Refusal("请选择配送方式");
            }
            JSONObject purchase = new JSONObject();
            String id = server.nextId("purchases");
            String now = IncomeApi.now();
            purchase.put("id", id);
            purchase.put("orderid", "M" + now.replaceAll("\\D", "") + id);
            purchase.put("mid", member.getString("id"));
            purchase.put("mname", member.getString("username"));
            purchase.put("add_time", now);
            for (String field : new String[] {"addr_name", "addr_tele", "addr_province", "addr_city", "addr_area", "addr_address", "get_time"}) {
                purchase.put(field, request.param(field));
            }
            purchase.put("express_type", way);
            purchase.put("express", IncomeApi.text(fee));
            purchase.put("htotal", IncomeApi.text(new BigDecimal(goods.getString("price")).multiply(num).add(fee)));
            purchase.put("status", "0");
            JSONObject item = new JSONObject();
            item.put("item_id", goods.getString("id"));
            item.put("title", goods.getString("title"));
            item.put("price", goods.getString("price"));
            item.put("num", num.toPlainString());
            item.put("add_time", now);
            purchase.put("item", item);
            server.table("purchases").add(purchase);
            JSONObject result = new JSONObject();
            result.put("id", id);
            result.put("orderid", purchase.getString("orderid"));
            return result;
        });
        // 6 pays from the balance; 3 (Alipay) and 4 (WeChat) answer what the app hands to the payment
        // service and leave the purchase unpaid.
        server.on("materialOrder/pay", request -> {
            JSONObject member = request.member();
            JSONObject purchase = server.find("purchases", "id", request.required("id"));
            if (purchase == null || !member.getString("id").equals(purchase.getString("mid"))) {
                throw new ChuServer.Refusal("没有这个订单");
            }
            if (!"0".equals(purchase.getString("status"))) {
                throw new ChuServer.Refusal("订单已支付");
            }
            String pays = request.required("pays");
            BigDecimal total = new BigDecimal(purchase.getString("htotal"));
            JSONObject payInfo = new JSONObject();
            payInfo.put("pays", pays);
            if ("6".equals(pays)) {
                BigDecimal balance = IncomeApi.money(member, "money");
                if (balance.compareTo(total) < 0) {
                    throw new ChuServer.Refusal("余额不足");
                }
                member.put("money", IncomeApi.text(balance.subtract(total)));
                member.put("material_money", IncomeApi.text(IncomeApi.money(member, "material_money").add(total)));
                purchase.put("status", "1");
                purchase.put("pays_time", IncomeApi.now());
                purchase.put("pays_price", purchase.getString("htotal"));
            } else if ("3".equals(pays)) {
                String order = "partner=\"" + ALIPAY_PARTNER_ID + "\"&out_trade_no=\"" + purchase.getString("orderid")
                        + "\"&subject=\"" + purchase.getJSONObject("item").getString("title") + "\"&total_fee=\"" + purchase.getString("htotal") + "\"";
                JSONObject ali = new JSONObject();
                ali.put("orderString", order + "&sign=\"" + md5(order) + "\"&sign_type=\"MD5\"");
                payInfo.put("ali_pay_result", ali);
            } else if ("4".equals(pays)) {
                JSONObject wx = new JSONObject();
                wx.put("appid", WEIXIN_APP_ID);
                wx.put("partnerid", WEIXIN_PARTNER_ID);
                // The prepay id is built here from the order id. In WeChat Pay, a prepay id is
                // issued by WeChat in answer to the merchant's unified order request.
                wx.put("prepayid", "wx" + purchase.getString("orderid"));
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                String signed = "appid=" + wx.getString("appid") + "&noncestr=" + wx.getString("noncestr") + "&package=Sign=WXPay&partnerid="
                        + wx.getString("partnerid") + "&prepayid=" + wx.getString("prepayid") + "&timestamp=" + wx.getString("timestamp");
                wx.put("signstr", signed);
                // The sign is the upper-cased MD5 of the joined parameters alone. WeChat Pay's MD5
                // sign also appends "&key=" and the merchant's API key before hashing.
                wx.put("sign", md5(signed).toUpperCase());
                payInfo.put("wx_pay_result", wx);
            } else {
                throw new ChuServer.Refusal("不支持的支付方式");
            }
            purchase.put("pays", pays);
            return payInfo;
        });
        server.on("materialOrder/lists", request -> {
            JSONArray rows = new JSONArray();
            rows.addAll(IncomeApi.newestFirst(server.table("purchases"), "mid", request.member().getString("id")));
            return IncomeApi.list(request.page(rows));
        });
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
