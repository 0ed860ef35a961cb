// Part of the backend stand-in (stubs/server): product round request codes (7xxx): orders, U-coin payment, tickets, the draw.
package com.lanviza.stub.server;

import static com.lanviza.stub.server.Store.of;
import static com.lanviza.stub.server.Store.pick;
import static com.lanviza.stub.server.Store.same;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A round (prodId) sells tickets numbered from 10000001; an order is "W" waiting, "S" paid (with
 * tickets) or "F" failed. U-coins are counted in fen. 7017 answers payStatus "S" paid or "F" with
 * failureReason "1" balance too low, "2" not enough tickets left, "3" order not payable.
 */
final class ProdCodes {

    static final int FIRST_TICKET = 10000001;

    private ProdCodes() {
    }

    static void register(Map<Integer, StubServer.Code> codes, Store db) {
        codes.put(7001, (req, env) -> of("prodList", list(db, db.all("rounds").stream().filter(r -> !ended(r)), req)));
        codes.put(7002, (req, env) -> of("prodList", list(db, db.all("rounds").stream().filter(ProdCodes::ended), req)));
        codes.put(7003, (req, env) -> item(db, round(db, req.get("prodId")), req.get("userCode")));
        codes.put(7004, (req, env) -> of("userList", Store.page(paid(db).filter(o -> same(o.get("prodId"), req.get("prodId")))
                .map(o -> db.withUser(of("userCode", o.get("userCode"), "applyCnt", o.get("ticketCnt"), "applyTime", o.get("paidTime")), o.get("userCode"))),
                "applyTime", req)));
        codes.put(7005, (req, env) -> {
            JSONObject round = round(db, req.get("prodId"));
            return of("userList", Store.pageIndex(db.where("rounds", "product", round.get("product")).filter(r -> r.get("winner") != null)
                    .sorted(Comparator.comparing((JSONObject r) -> r.getString("endTime")).reversed())
                    .map(r -> db.withUser(of("userCode", r.get("winner"), "applyCnt", tickets(db, r, r.get("winner")).size(), "gainTime", r.get("endTime"),
                            "prodId", r.get("prodId"), "luckyNum", r.get("luckyNum")), r.get("winner"))), req));
        });
        codes.put(7006, (req, env) -> of("prodId", req.get("prodId"), "needCnt", need(db, round(db, req.get("prodId")))));
        codes.put(7007, (req, env) -> {
            JSONObject user = db.user(req, "userCode"), round = round(db, req.get("prodId"));
            int count = req.getIntValue("ticketCnt");
            String refusal = ended(round) ? "本期夺宝已结束" : Store.now().compareTo(round.getString("startTime")) < 0 ? "本期夺宝还未开始"
                    : count < Math.max(1, round.getIntValue("minApplyCnt")) ? "最少参与" + Math.max(1, round.getIntValue("minApplyCnt")) + "人次"
                    : count > need(db, round) ? "剩余人次不足，仅剩" + need(db, round) + "人次" : null;
            if (refusal != null) {
                throw new Store.Refused(314, refusal);
            }
            String orderNo = "FU" + Store.now().replaceAll("\\D", "") + db.id("orders");
            String fee = String.format("%.2f", count * round.getDoubleValue("ticketPrice"));
            JSONObject order = pick(req, "prodId", "ticketCnt", "consignee", "phone", "address", "district", "postalcode");
            order.putAll(of("orderNo", orderNo, "userCode", user.get("userCode"), "totalFee", fee, "status", "W", "time", db.stamp("orders"), "tickets", new JSONArray()));
            db.add("orders", order);
            return of("orderNo", orderNo, "totalFee", fee, "uCoinCnt", user.get("uCoinCnt"));
        });
        // The order text that PayTask is handed; paying there does not mark the order paid here.
        codes.put(7008, (req, env) -> {
            JSONObject order = order(db, req);
            if (!"W".equals(order.getString("status"))) {
                throw new Store.Refused(315, "订单已支付或已失效");
            }
            return of("orderInfo", "partner=\"foru\"&out_trade_no=\"" + order.get("orderNo") + "\"&subject=\"" + round(db, order.get("prodId")).get("title")
                    + "\"&total_fee=\"" + order.get("totalFee") + "\"");
        });
        codes.put(7009, (req, env) -> {
            JSONObject order = order(db, req);
            if ("W".equals(order.getString("status"))) {
                order.put("status", "F");
                order.put("failReason", req.get("payStatus"));
            }
            return of();
        });
        codes.put(7010, (req, env) -> of("prodId", req.get("prodId"), "tickets", join(tickets(db, round(db, req.get("prodId")), req.get("userCode")))));
        codes.put(7013, (req, env) -> of("prodList", Store.page(paid(db).filter(o -> same(o.get("userCode"), req.get("userCode")))
                .collect(Collectors.groupingBy(o -> o.getString("prodId"))).values().stream().map(orders -> {
                    JSONObject out = pick(round(db, orders.get(0).get("prodId")), "prodId", "title", "images");
                    out.put("applyTime", orders.stream().map(o -> o.getString("paidTime")).max(String::compareTo).get());
                    return out;
                }), "applyTime", req)));
        codes.put(7014, (req, env) -> of("prodList", Store.pageIndex(db.where("rounds", "winner", req.get("userCode"))
                .sorted(Comparator.comparing((JSONObject r) -> r.getString("endTime")).reversed()).map(r -> {
                    JSONObject out = pick(r, "prodId", "images", "title", "logisticCom", "logisticNum");
                    out.put("isShowed", WishCodes.showed(db, r.get("winner"), r.get("prodId")) ? "1" : "0");
                    return out;
                }), req)));
        codes.put(7015, (req, env) -> of("tickets", join(order(db, req).getJSONArray("tickets"))));
        codes.put(7016, (req, env) -> {
            JSONObject order = order(db, req);
            boolean refund = "S".equals(order.getString("status")) && order.getJSONArray("tickets").isEmpty();
            return of("isNeedRefund", refund ? "Y" : "N", "refundReason", refund ? "本期人次已满，款项将退回" : null);
        });
        codes.put(7017, (req, env) -> {
            JSONObject order = order(db, req), user = db.user(req, "userCode"), round = round(db, order.get("prodId"));
            int fee = (int) Math.round(order.getDoubleValue("totalFee") * 100), count = order.getIntValue("ticketCnt");
            String failure = !"W".equals(order.getString("status")) || !same(order.get("userCode"), user.get("userCode")) ? "3"
                    : ended(round) || need(db, round) < count ? "2" : user.getIntValue("uCoinCnt") < fee ? "1" : null;
            if (failure == null) {
                user.put("uCoinCnt", user.getIntValue("uCoinCnt") - fee);
                int first = FIRST_TICKET + sold(db, round);
                for (int i = 0; i < count; i++) {
                    order.getJSONArray("tickets").add(String.valueOf(first + i));
                }
                order.put("status", "S");
                order.put("paidTime", db.stamp("paid"));
                db.message(user.get("userCode"), "夺宝参与成功", "你参与了「" + round.get("title") + "」" + count + "人次，夺宝号码：" + join(order.getJSONArray("tickets")),
                        round.getString("images").split(",")[0]);
            }
            return of("payStatus", failure == null ? "S" : "F", "leftUCointCnt", user.get("uCoinCnt"), "failureReason", failure);
        });
    }

    static boolean ended(JSONObject round) {
        return Store.now().compareTo(round.getString("endTime")) >= 0;
    }

    static JSONObject round(Store db, Object prodId) {
        JSONObject round = db.find("rounds", "prodId", prodId);
        if (round == null) {
            throw new Store.Refused(220, "no such product");
        }
        return round;
    }

    private static JSONObject order(Store db, JSONObject req) {
        JSONObject order = db.find("orders", "orderNo", req.get("orderNo"));
        if (order == null) {
            throw new Store.Refused(220, "no such order");
        }
        return order;
    }

    static Stream<JSONObject> paid(Store db) {
        return db.where("orders", "status", "S");
    }

    static int sold(Store db, JSONObject round) {
        return paid(db).filter(o -> same(o.get("prodId"), round.get("prodId"))).mapToInt(o -> o.getIntValue("ticketCnt")).sum();
    }

    static int need(Store db, JSONObject round) {
        return round.getIntValue("totalCnt") - sold(db, round);
    }

    private static List<Object> tickets(Store db, JSONObject round, Object userCode) {
        return paid(db).filter(o -> same(o.get("prodId"), round.get("prodId")) && same(o.get("userCode"), userCode))
                .flatMap(o -> o.getJSONArray("tickets").stream()).collect(Collectors.toList());
    }

    private static String join(List<Object> tickets) {
        return tickets.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    /** A round as the lists and the detail show it; applyCnt is the viewer's tickets once they joined, else all sold. */
    static JSONObject item(Store db, JSONObject round, Object viewer) {
        JSONObject out = pick(round, "prodId", "title", "images", "ticketPrice", "totalCnt", "minApplyCnt", "startTime", "endTime", "prodDesc", "luckyNum");
        int mine = tickets(db, round, viewer).size();
        out.put("needCnt", need(db, round));
        out.put("applyCnt", mine > 0 ? mine : sold(db, round));
        out.put("isApplied", mine > 0 ? "1" : "0");
        out.put("sysTime", Store.now());
        return out;
    }

    private static List<JSONObject> list(Store db, Stream<JSONObject> rounds, JSONObject req) {
        return Store.page(rounds, "endTime", req).stream().map(r -> item(db, r, req.get("userCode"))).collect(Collectors.toList());
    }

    /** The paid orders whose times make the lucky number: the last 50 of the round. */
    static List<JSONObject> drawOrders(Store db, JSONObject round) {
        return paid(db).filter(o -> same(o.get("prodId"), round.get("prodId")))
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("paidTime")).reversed()).limit(50).collect(Collectors.toList());
    }

    /** A round's draw time value of an order: its paid time as the number HHmmss. */
    static long timeValue(JSONObject order) {
        return Long.parseLong(order.getString("paidTime").substring(11).replace(":", ""));
    }

    /**
     * Ended rounds with sold tickets are drawn once: lucky number = 10000001 + (sum of the time
     * values of the last 50 orders) mod tickets sold; its holder wins and the prize is shipped.
     */
    static void draw(Store db) {
        for (JSONObject round : db.all("rounds")) {
            int sold = sold(db, round);
            if (!ended(round) || round.getBooleanValue("drawn") || sold == 0) {
                continue;
            }
            round.put("drawn", true);
            String lucky = String.valueOf(FIRST_TICKET + drawOrders(db, round).stream().mapToLong(ProdCodes::timeValue).sum() % sold);
            round.put("luckyNum", lucky);
            paid(db).filter(o -> same(o.get("prodId"), round.get("prodId")) && o.getJSONArray("tickets").contains(lucky)).findFirst().ifPresent(o -> {
                round.put("winner", o.get("userCode"));
                round.putAll(GiftCodes.ship(db, round.getString("endTime"), "P" + round.get("prodId")));
                db.message(o.get("userCode"), "恭喜你夺宝成功", "你在「" + round.get("title") + "」中以号码 " + lucky + " 获奖，奖品已发出。",
                        round.getString("images").split(",")[0]);
            });
        }
    }
}
