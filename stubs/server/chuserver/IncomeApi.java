/*
 * Replacement of the app's server: the endpoints of the income, withdrawals and bank card (folder income/) (see ChuServer).
 * The member's money figures (money = balance, give_process, income_total, material_money) are kept in its row
 * of "members"; its bank card in "cards", its withdrawals in "withdrawals"; its material purchases ("purchases")
 * belong to MaterialApi and its customers' orders ("orders") to OrderApi.
 */
package chuserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class IncomeApi {

    static void register(final ChuServer server) {
        // The member's money figures and its bank card ({} while none is bound).
        server.on("member/income", request -> {
            JSONObject member = request.member();
            JSONObject income = new JSONObject();
            for (String field : new String[] {"money", "give_process", "income_total", "material_money", "income_today"}) {
                income.put(field, text(money(member, field)));
            }
            JSONObject card = server.find("cards", "mid", member.getString("id"));
            income.put("member_card", card == null ? new JSONObject() : card);
            return income;
        });
        // Moves the amount from the balance to the money being withdrawn and records the withdrawal.
        server.on("member/applyGive", request -> {
            JSONObject member = request.member();
            BigDecimal amount = amount(request.required("money"));
            BigDecimal balance = money(member, "money");
            if (amount.compareTo(balance) > 0) {
                throw new ChuServer.Refusal("提现金额不能大于账户余额");
            }
            member.put("money", text(balance.subtract(amount)));
            member.put("give_process", text(money(member, "give_process").add(amount)));
            JSONObject withdrawal = new JSONObject();
            withdrawal.put("id", server.nextId("withdrawals"));
            withdrawal.put("mid", member.getString("id"));
            withdrawal.put("money", text(amount));
            withdrawal.put("status", "0");
            withdrawal.put("add_time", now());
            server.table("withdrawals").add(withdrawal);
            return withdrawal;
        });
        // Binds the card, or changes the card already bound.
        server.on("member_card/add", request -> {
            JSONObject member = request.member();
            String cardNo = request.required("card_no");
            if (!cardNo.matches("\\d{16,19}")) {
                throw new ChuServer.Refusal("请输入合法的银行卡号");
            }
            JSONObject card = server.find("cards", "mid", member.getString("id"));
            if (card == null) {
                card = new JSONObject();
                card.put("id", server.nextId("cards"));
                card.put("mid", member.getString("id"));
                card.put("is_default", "1");
                server.table("cards").add(card);
            }
            card.put("card_no", cardNo);
            card.put("name", request.required("name"));
            card.put("real_name", request.required("real_name"));
            card.put("real_fname", request.required("real_fname"));
            card.put("add_time", now());
            return card;
        });
        // The member's customer orders as income rows, newest first.
        server.on("order/briefLists", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject order : newestFirst(server.table("orders"), "member_id", request.member().getString("id"))) {
                JSONObject row = new JSONObject();
                row.put("add_time", order.getString("add_time"));
                row.put("express_type", order.getString("express_type"));
                row.put("status", order.getString("status"));
                row.put("total", order.getString("total"));
                row.put("uname", order.getString("addr_name"));
                rows.add(row);
            }
            return list(request.page(rows));
        });
        // The member's material purchases as outlay rows, newest first.
        server.on("materialOrder/briefLists", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject purchase : newestFirst(server.table("purchases"), "mid", request.member().getString("id"))) {
                JSONObject row = new JSONObject();
                row.put("add_time", purchase.getString("add_time"));
                row.put("htotal", purchase.getString("htotal"));
                row.put("status", purchase.getString("status"));
                rows.add(row);
            }
            return list(request.page(rows));
        });
    }

    /** The rows of a table whose field has the value, the latest add_time first. */
    static List<JSONObject> newestFirst(JSONArray table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table) {
            if (value.equals(((JSONObject) row).getString(field))) {
                rows.add((JSONObject) row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("add_time"))).reversed());
        return rows;
    }

    static JSONObject list(JSONArray rows) {
        JSONObject data = new JSONObject();
        data.put("list", rows);
        return data;
    }

    /** A money field of a row (0 when unset). */
    static BigDecimal money(JSONObject row, String field) {
        String value = row.getString(field);
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** An amount the app sent: a number above 0. */
    static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ChuServer.Refusal("请输入正确的金额");
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
