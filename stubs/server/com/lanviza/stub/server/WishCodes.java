// Part of the backend stand-in (stubs/server): wish and show request codes (5xxx): items, praises, reviews, messages.
package com.lanviza.stub.server;

import static com.lanviza.stub.server.Store.of;
import static com.lanviza.stub.server.Store.pick;
import static com.lanviza.stub.server.Store.same;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Items have a kind: "0" wish, "1" show (released with flag "1" gift show or "2" other show). */
final class WishCodes {

    private WishCodes() {
    }

    static void register(Map<Integer, StubServer.Code> codes, Store db) {
        codes.put(5001, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            String kind = "0".equals(req.getString("flag")) ? "0" : "1";
            JSONObject wish = pick(req, "flag", "content", "imgPaths", "giftId");
            wish.put("wishId", db.id("wishes"));
            wish.put("userCode", user.get("userCode"));
            wish.put("kind", kind);
            wish.put("relTime", db.stamp("wishes"));
            wish.put("orderFlag", kind.equals("1") && !Store.empty(req.getString("giftId")) ? 1 : 0);
            db.add("wishes", wish);
            db.award(user, kind.equals("0") ? "wish" : "show");
            return of();
        });
        codes.put(5002, (req, env) -> of("wishInfos", list(db, live(db).filter(w -> same(w.get("kind"), req.get("flag"))), req, req.get("userCode"))));
        codes.put(5003, (req, env) -> {
            JSONObject wish = wish(db, req), out = item(db, wish, req.get("userCode"));
            wish.put("browseCount", wish.getIntValue("browseCount") + 1);
            return out;
        });
        codes.put(5004, (req, env) -> {
            JSONObject wish = wish(db, req), user = db.user(req, "userCode");
            if (db.where("wishPraises", "wishId", wish.get("wishId")).anyMatch(p -> same(p.get("userCode"), user.get("userCode")))) {
                throw new Store.Refused(305, "您已经顶过这个愿望了");
            }
            db.add("wishPraises", of("wishId", wish.get("wishId"), "userCode", user.get("userCode"), "praiseTime", db.stamp("wishPraises")));
            db.award(user, "praise");
            message(db, wish.get("userCode"), user, wish, null, null);
            return of();
        });
        // A review, or with replyId/replyCode a reply; the item's owner and the one replied to are told.
        codes.put(5005, (req, env) -> {
            JSONObject wish = wish(db, req), user = db.user(req, "userCode");
            if (Store.empty(req.getString("content"))) {
                throw new Store.Refused(306, "评论内容不能为空");
            }
            Object replyCode = db.userOrNull(req.get("replyCode")) == null ? null : req.get("replyCode");
            db.add("reviews", of("reviewId", db.id("reviews"), "wishId", wish.get("wishId"), "userCode", user.get("userCode"), "content", req.getString("content"),
                    "replyId", replyCode == null ? null : req.get("replyId"), "replyUserCode", replyCode, "reviewTime", db.stamp("reviews")));
            db.award(user, "review");
            message(db, wish.get("userCode"), user, wish, req.getString("content"), replyCode);
            if (!same(replyCode, wish.get("userCode"))) {
                message(db, replyCode, user, wish, req.getString("content"), replyCode);
            }
            return of();
        });
        codes.put(5006, (req, env) -> of("totalCount", db.where("reviews", "wishId", req.get("wishId")).count(),
                "reviewList", Store.page(db.where("reviews", "wishId", req.get("wishId")), "reviewTime", req).stream().map(r -> {
                    JSONObject out = db.withUser(pick(r, "reviewId", "wishId", "userCode", "content", "reviewTime", "replyId", "replyUserCode"), r.get("userCode"));
                    JSONObject replied = db.userOrNull(r.get("replyUserCode"));
                    out.put("replyNickName", replied == null ? null : replied.get("nickName"));
                    return out;
                }).collect(Collectors.toList())));
        codes.put(5007, (req, env) -> of("wishPraiseList", Store.page(db.where("wishPraises", "wishId", req.get("wishId")), "praiseTime", req)
                .stream().map(p -> db.withUser(pick(p, "userCode", "praiseTime"), p.get("userCode"))).collect(Collectors.toList())));
        codes.put(5009, (req, env) -> of("wishList", list(db, live(db)
                .filter(w -> same(w.get("kind"), req.get("flag")) && same(w.get("userCode"), req.get("userCode"))), req, req.get("currCode"))));
        codes.put(5010, (req, env) -> {
            wish(db, req).put("deleted", true);
            return of();
        });
        codes.put(5011, (req, env) -> {
            db.all("reviews").removeIf(r -> same(r.get("reviewId"), req.get("reviewId")));
            return of();
        });
        codes.put(5012, (req, env) -> of("msgList", Store.page(db.where("wishMsgs", "to", req.get("userCode")), "reviewTime", req).stream().map(m -> {
            JSONObject out = db.withUser(pick(m, "msgId", "wishId", "flag", "userCode", "replyCode", "reviewText", "reviewTime", "wishImg", "wishText"), m.get("userCode"));
            JSONObject replied = db.userOrNull(m.get("replyCode"));
            out.put("replyName", replied == null ? null : replied.get("nickName"));
            return out;
        }).collect(Collectors.toList())));
        codes.put(5013, (req, env) -> {
            db.all("wishMsgs").removeIf(m -> same(m.get("msgId"), req.get("msgId")));
            return of();
        });
        codes.put(5014, (req, env) -> {
            db.all("wishMsgs").removeIf(m -> same(m.get("to"), req.get("userCode")));
            return of();
        });
    }

    private static Stream<JSONObject> live(Store db) {
        return db.all("wishes").stream().filter(w -> !w.getBooleanValue("deleted"));
    }

    /** The item asked for; a deleted or unknown one answers 308. */
    private static JSONObject wish(Store db, JSONObject req) {
        JSONObject wish = db.find("wishes", "wishId", req.get("wishId"));
        if (wish == null || wish.getBooleanValue("deleted")) {
            throw new Store.Refused(308, "该愿望/晒单已被删除");
        }
        return wish;
    }

    private static Object list(Store db, Stream<JSONObject> wishes, JSONObject req, Object viewer) {
        return Store.page(wishes, "relTime", req).stream().map(w -> item(db, w, viewer)).collect(Collectors.toList());
    }

    private static JSONObject item(Store db, JSONObject wish, Object viewer) {
        JSONObject out = db.withUser(pick(wish, "wishId", "userCode", "content", "imgPaths", "relTime", "orderFlag"), wish.get("userCode"));
        out.put("browseCount", wish.getIntValue("browseCount"));
        out.put("praiseCount", db.where("wishPraises", "wishId", wish.get("wishId")).count());
        out.put("reviewCount", db.where("reviews", "wishId", wish.get("wishId")).count());
        out.put("isPraised", db.where("wishPraises", "wishId", wish.get("wishId")).anyMatch(p -> same(p.get("userCode"), viewer)) ? 1 : 0);
        return out;
    }

    /** A wish message (5012) for {@code to} about what {@code actor} did; nobody is told of their own action. */
    private static void message(Store db, Object to, JSONObject actor, JSONObject wish, String text, Object replyCode) {
        if (to != null && !same(to, actor.get("userCode"))) {
            db.add("wishMsgs", of("msgId", db.id("wishMsgs"), "to", to, "wishId", wish.get("wishId"), "flag", wish.get("kind"), "userCode", actor.get("userCode"),
                    "replyCode", replyCode, "reviewText", text, "reviewTime", db.stamp("wishMsgs"), "wishImg", wish.get("imgPaths"), "wishText", wish.get("content")));
        }
    }

    /** Has the user shown (released a show for) this gift or product? */
    static boolean showed(Store db, Object userCode, Object giftId) {
        return live(db).anyMatch(w -> same(w.get("userCode"), userCode) && same(w.get("kind"), "1") && same(w.get("giftId"), giftId));
    }
}
