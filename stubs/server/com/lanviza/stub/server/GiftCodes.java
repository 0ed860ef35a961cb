// Part of the backend stand-in (stubs/server): gift and topic request codes (4xxx, 6xxx) and the gift draw.
package com.lanviza.stub.server;

import static com.lanviza.stub.server.Store.of;
import static com.lanviza.stub.server.Store.pick;
import static com.lanviza.stub.server.Store.same;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class GiftCodes {

    private GiftCodes() {
    }

    static void register(Map<Integer, StubServer.Code> codes, Store db) {
        codes.put(4001, (req, env) -> of("giftList", list(db, db.all("gifts").stream().filter(g -> status(g) != 2).collect(Collectors.toList()), "startTime", req)));
        codes.put(4002, (req, env) -> of("giftList", list(db, db.all("gifts").stream().filter(g -> status(g) == 2).collect(Collectors.toList()), "endTime", req)));
        codes.put(4003, (req, env) -> item(db, gift(db, req), req.get("userCode")));
        codes.put(4005, (req, env) -> {
            db.all("giftPraises").removeIf(p -> same(p.get("giftId"), req.get("giftId")) && same(p.get("userCode"), req.get("currCode"))
                    && same(p.get("currCode"), req.get("userCode")));
            return of();
        });
        // A praise from the current user currCode for the participant userCode (stored as userCode and
        // currCode, as 3012 reads them); one participant per gift and praiser.
        codes.put(4006, (req, env) -> {
            JSONObject gift = running(gift(db, req)), praiser = db.user(req, "currCode"), owner = db.user(req, "userCode");
            if (applied(db, gift, owner.get("userCode")) == null) {
                throw new Store.Refused(306, "该好友没有参与这个礼物");
            }
            JSONObject earlier = db.where("giftPraises", "giftId", gift.get("giftId")).filter(p -> same(p.get("userCode"), praiser.get("userCode"))).findFirst().orElse(null);
            if (earlier != null && !same(earlier.get("currCode"), owner.get("userCode"))) {
                throw new Store.Refused(307, "只能给参与该礼物的一位好友点赞");
            }
            if (earlier == null) {
                db.add("giftPraises", of("giftId", gift.get("giftId"), "userCode", praiser.get("userCode"), "currCode", owner.get("userCode"), "time", db.stamp("giftPraises")));
                db.award(praiser, "praise");
            }
            return of();
        });
        codes.put(4007, (req, env) -> {
            JSONObject gift = running(gift(db, req)), user = db.user(req, "userCode");
            if (applied(db, gift, user.get("userCode")) != null) {
                throw new Store.Refused(306, "已经申请过这个礼物");
            }
            JSONObject apply = pick(req, "receiver", "phoneNumber", "postCode", "detailAddr", "address");
            apply.put("applyId", db.id("applies"));
            apply.put("giftId", gift.get("giftId"));
            apply.put("userCode", user.get("userCode"));
            apply.put("applyTime", db.stamp("applies"));
            db.add("applies", apply);
            db.award(user, "apply");
            db.message(user.get("userCode"), "礼物申请成功", "你已申请「" + gift.get("title") + "」，活动结束后公布结果。", gift.getString("imgPaths").split(",")[0]);
            return of();
        });
        // An appraisal on the gift page; replyId names the user replied to.
        codes.put(4008, (req, env) -> {
            JSONObject gift = gift(db, req), user = db.user(req, "userCode");
            if (Store.empty(req.getString("content"))) {
                throw new Store.Refused(306, "评论内容不能为空");
            }
            Object reply = req.getIntValue("replyId") > 0 && db.userOrNull(req.get("replyId")) != null ? req.get("replyId") : null;
            db.add("appraisals", of("appraiseId", db.id("appraisals"), "giftId", gift.get("giftId"), "userCode", user.get("userCode"),
                    "content", req.getString("content"), "replyCode", reply, "time", db.stamp("appraisals")));
            return of();
        });
        codes.put(4013, (req, env) -> of("topicGiftList", list(db, db.where("gifts", "topicId", req.get("topicId"))
                .filter(g -> status(g) != 2).collect(Collectors.toList()), "startTime", req)));
        codes.put(6001, (req, env) -> of("topicList", db.all("topics").stream().limit(4)
                .map(t -> pick(t, "topicId", "topicName", "topicDesc", "topicLogo")).collect(Collectors.toList())));
    }

    /** 1 running, 2 ended, 3 not started (the gift page's flag). */
    static int status(JSONObject gift) {
        String now = Store.now();
        return now.compareTo(gift.getString("startTime")) < 0 ? 3 : now.compareTo(gift.getString("endTime")) >= 0 ? 2 : 1;
    }

    private static JSONObject running(JSONObject gift) {
        if (status(gift) == 3) {
            throw new Store.Refused(316, "活动还未开始");
        }
        if (status(gift) == 2) {
            throw new Store.Refused(310, "活动已结束");
        }
        return gift;
    }

    static JSONObject gift(Store db, JSONObject req) {
        JSONObject gift = db.find("gifts", "giftId", req.get("giftId"));
        if (gift == null) {
            throw new Store.Refused(220, "no such gift");
        }
        return gift;
    }

    static JSONObject applied(Store db, JSONObject gift, Object userCode) {
        return db.where("applies", "giftId", gift.get("giftId")).filter(a -> same(a.get("userCode"), userCode)).findFirst().orElse(null);
    }

    /** A gift as the lists and the detail show it to a viewer (who may be null). */
    static JSONObject item(Store db, JSONObject gift, Object viewer) {
        JSONObject out = pick(gift, "giftId", "title", "desc", "imgPaths", "giftCount", "startTime", "endTime", "ruleId", "provinceCode", "cityCode");
        out.putAll(pick(db.find("rules", "ruleId", gift.get("ruleId")), "ruleName", "ruleDesc", "rulePicPath"));
        boolean joined = applied(db, gift, viewer) != null;
        out.put("joinCount", db.where("applies", "giftId", gift.get("giftId")).count());
        out.put("isJoined", joined ? "1" : "0");
        out.put("limitApplyFlag", joined ? "1" : "0");
        out.put("status", String.valueOf(status(gift)));
        out.put("sysTime", Store.now());
        return out;
    }

    private static List<JSONObject> list(Store db, List<JSONObject> gifts, String timeKey, JSONObject req) {
        return Store.page(gifts.stream(), timeKey, req).stream().map(g -> item(db, g, req.get("userCode"))).collect(Collectors.toList());
    }

    static long praises(Store db, Object giftId, Object owner) {
        return db.where("giftPraises", "giftId", giftId).filter(p -> owner == null || same(p.get("currCode"), owner)).count();
    }

    /**
     * Ended gifts get their winners once: the most praised participants for praise gifts (rule 0),
     * the first to apply otherwise; giftCount winners, everyone when it is 0. Each prize is shipped.
     */
    static void draw(Store db) {
        for (JSONObject gift : db.all("gifts")) {
            if (status(gift) != 2 || gift.getBooleanValue("drawn")) {
                continue;
            }
            gift.put("drawn", true);
            Comparator<JSONObject> order = Comparator.comparing(a -> a.getString("applyTime"));
            if (gift.getIntValue("ruleId") == 0) {
                order = Comparator.comparing((JSONObject a) -> -praises(db, gift.get("giftId"), a.get("userCode"))).thenComparing(order);
            }
            db.where("applies", "giftId", gift.get("giftId")).sorted(order)
                    .limit(gift.getIntValue("giftCount") > 0 ? gift.getIntValue("giftCount") : Long.MAX_VALUE).forEach(a -> {
                        a.put("won", true);
                        a.put("gainTime", gift.get("endTime"));
                        a.putAll(ship(db, gift.getString("endTime"), "G" + a.get("applyId")));
                        db.message(a.get("userCode"), "恭喜你获得礼物", "你获得了「" + gift.get("title") + "」，礼物已发出，快递单号 " + a.get("logisticNum") + "。",
                                gift.getString("imgPaths").split(",")[0]);
                    });
        }
    }

    /** Ships a prize with the first company; returns its logisticCom and logisticNum. */
    static JSONObject ship(Store db, String time, String ref) {
        JSONObject company = db.all("companies").get(0);
        String nu = String.format("%s%010d", company.getString("com").substring(0, 2).toUpperCase(), db.id("shipments"));
        db.add("shipments", of("com", company.get("com"), "nu", nu, "time", time, "ref", ref));
        return of("logisticCom", company.get("com"), "logisticNum", nu);
    }
}
