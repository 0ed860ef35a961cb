// Part of the backend stand-in (stubs/server): user data request codes (3xxx): addresses, profile, follows, score.
package com.lanviza.stub.server;

import static com.lanviza.stub.server.Store.empty;
import static com.lanviza.stub.server.Store.of;
import static com.lanviza.stub.server.Store.pick;
import static com.lanviza.stub.server.Store.same;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class UserCodes {

    private static final String[] ADDR = {"receiver", "phoneNumber", "provCode", "cityCode", "districtCode", "detailAddr", "postCode"};
    private static final String[] PROFILE = {"nickName", "gender", "birthday", "provCode", "cityCode", "districtCode"};

    private UserCodes() {
    }

    static void register(Map<Integer, StubServer.Code> codes, Store db) {
        codes.put(3001, (req, env) -> of("addrList", db.where("addrs", "userCode", req.get("userCode"))
                .sorted(Comparator.comparing((JSONObject a) -> !"Y".equals(a.getString("isDefault"))).thenComparing(a -> -a.getIntValue("addrId")))
                .map(a -> pick(a, "addrId", "receiver", "phoneNumber", "provCode", "cityCode", "districtCode", "detailAddr", "postCode", "isDefault"))
                .collect(Collectors.toList())));
        codes.put(3002, (req, env) -> {
            JSONObject user = db.user(req, "userCode"), addr = pick(req, ADDR);
            addr.put("addrId", db.id("addrs"));
            addr.put("userCode", user.get("userCode"));
            addr.put("isDefault", db.where("addrs", "userCode", user.get("userCode")).count() == 0 ? "Y" : "N");
            db.add("addrs", addr);
            return of();
        });
        codes.put(3003, (req, env) -> {
            addr(db, req).putAll(pick(req, ADDR));
            return of();
        });
        codes.put(3004, (req, env) -> {
            JSONObject addr = addr(db, req);
            db.all("addrs").remove(addr);
            if ("Y".equals(addr.getString("isDefault"))) {
                db.where("addrs", "userCode", addr.get("userCode")).findFirst().ifPresent(a -> a.put("isDefault", "Y"));
            }
            return of();
        });
        codes.put(3005, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            if (empty(req.getString("nickName")) || AccountCodes.taken(db, req.getString("nickName"), user)) {
                throw new Store.Refused(304, "昵称已存在");
            }
            user.putAll(pick(req, PROFILE));
            user.putAll(pick(req, "userIcon"));
            db.award(user, "perfect");
            return of();
        });
        codes.put(3006, (req, env) -> of("folwList", db.where("follows", "userCode", req.get("userCode"))
                .map(f -> person(db, f.get("followCode"), req.get("currCode"), "folwTime", f.getString("time"))).collect(Collectors.toList())));
        codes.put(3007, (req, env) -> {
            JSONObject user = db.user(req, "userCode"), target = db.user(req, "followCode");
            if (!follows(db, user.get("userCode"), target.get("userCode"))) {
                db.add("follows", of("userCode", user.get("userCode"), "followCode", target.get("userCode"), "time", db.stamp("follows")));
                db.award(user, "follow");
            }
            return of();
        });
        codes.put(3008, (req, env) -> of("fansList", Store.page(db.where("follows", "followCode", req.get("userCode"))
                .map(f -> person(db, f.get("userCode"), req.get("currCode"), "fansTime", f.getString("time"))), "fansTime", req)));
        codes.put(3009, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            JSONObject out = pick(user, "userCode", "userIcon", "gender", "provCode", "cityCode", "districtCode", "birthday", "homeBg", "uCoinCnt");
            out.put("nickname", user.get("nickName"));
            out.put("isFollowed", follows(db, req.get("currCode"), user.get("userCode")) ? "T" : "F");
            return out;
        });
        codes.put(3010, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            if (!same(user.get("pwd"), req.get("oldPwd"))) {
                throw new Store.Refused(302, "原密码有误");
            }
            user.put("pwd", req.getString("newPwd"));
            return of();
        });
        codes.put(3012, (req, env) -> of("giftHomePageList", db.where("applies", "userCode", req.get("userCode"))
                .map(a -> db.find("gifts", "giftId", a.get("giftId"))).filter(g -> GiftCodes.status(g) != 2)
                .map(g -> {
                    JSONObject item = GiftCodes.item(db, g, req.get("currCode"));
                    item.put("isPraised", db.where("giftPraises", "giftId", g.get("giftId"))
                            .anyMatch(p -> same(p.get("userCode"), req.get("currCode")) && same(p.get("currCode"), req.get("userCode"))) ? "T" : "F");
                    return item;
                }).collect(Collectors.toList())));
        codes.put(3013, (req, env) -> of("applyGiftList", Store.page(db.where("applies", "userCode", req.get("userCode")).map(a -> {
            JSONObject out = pick(db.find("gifts", "giftId", a.get("giftId")), "giftId", "imgPaths", "title");
            out.put("applyTime", a.get("applyTime"));
            return out;
        }), "applyTime", req)));
        codes.put(3014, (req, env) -> {
            String key = req.getString("keyword");
            return of("userInfos", Store.pageIndex(db.all("users").stream()
                    .filter(u -> empty(key) || String.valueOf(u.get("nickName")).contains(key.trim()) || key.trim().equals(u.getString("phone"))
                            || key.trim().equals(u.getString("userCode")))
                    .filter(u -> matches(req, u, "gender") && matches(req, u, "provCode") && matches(req, u, "cityCode") && matches(req, u, "districtCode"))
                    .map(u -> {
                        JSONObject out = pick(u, "userCode", "nickName", "userIcon", "gender", "provCode", "cityCode");
                        out.put("distCode", u.get("districtCode"));
                        out.put("provName", db.provName(u.getString("provCode")));
                        out.put("cityName", db.cityName(u.getString("cityCode")));
                        out.put("distName", db.areaName(u.getString("districtCode")));
                        return out;
                    }), req));
        });
        codes.put(3015, (req, env) -> {
            db.user(req, "userCode").put("pushKey", req.getString("pushKey"));
            return of();
        });
        codes.put(3016, (req, env) -> of("followCount", db.where("follows", "userCode", req.get("userCode")).count(),
                "fansCont", db.where("follows", "followCode", req.get("userCode")).count()));
        codes.put(3017, (req, env) -> {
            JSONObject addr = addr(db, req);
            db.where("addrs", "userCode", addr.get("userCode")).forEach(a -> a.put("isDefault", a == addr ? "Y" : "N"));
            return of();
        });
        codes.put(3018, (req, env) -> {
            db.all("follows").removeIf(f -> same(f.get("userCode"), req.get("userCode")) && same(f.get("followCode"), req.get("followCode")));
            return of();
        });
        codes.put(3019, (req, env) -> of("obtainGiftList", Store.pageIndex(db.where("applies", "userCode", req.get("userCode"))
                .filter(a -> a.getBooleanValue("won")).sorted(Comparator.comparing((JSONObject a) -> a.getString("gainTime")).reversed())
                .map(a -> {
                    JSONObject out = pick(db.find("gifts", "giftId", a.get("giftId")), "giftId", "imgPaths", "title");
                    out.putAll(pick(a, "logisticCom", "logisticNum"));
                    out.put("isShowed", WishCodes.showed(db, a.get("userCode"), a.get("giftId")) ? "1" : "0");
                    return out;
                }), req)));
        codes.put(3020, (req, env) -> {
            int score = db.user(req, "userCode").getIntValue("totalScore");
            return of("totalScore", score, "level", db.level(score), "flag", 1);
        });
        codes.put(3021, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            return of("dailyTaskList", tasks(db, user, 1), "noviceTaskList", tasks(db, user, 2), "achieveTaskList", tasks(db, user, 3));
        });
        codes.put(3022, (req, env) -> {
            db.user(req, "userCode").put("homeBg", req.getString("homeBg"));
            return of();
        });
        codes.put(3023, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            user.put("provCode", req.getString("provCode"));
            user.put("cityCode", req.getString("cityCode"));
            user.put("districtCode", req.getString("distCode"));
            return of();
        });
        // The avatar may change any time; the other fields once per profileChangeDays.
        codes.put(3024, (req, env) -> {
            JSONObject user = db.user(req, "userCode"), changes = pick(req, PROFILE);
            if (empty(req.getString("nickName")) || AccountCodes.taken(db, req.getString("nickName"), user)) {
                throw new Store.Refused(304, "昵称已存在");
            }
            boolean changed = changes.entrySet().stream().anyMatch(e -> !same(e.getValue(), user.get(e.getKey())));
            long days = db.db.getLongValue("profileChangeDays");
            if (changed && days > 0 && user.getLongValue("profileTime") > System.currentTimeMillis() - days * 86400_000L) {
                throw new Store.Refused(311, "个人资料每个月只能修改一次");
            }
            user.putAll(changes);
            user.putAll(pick(req, "userIcon"));
            if (changed) {
                user.put("profileTime", System.currentTimeMillis());
            }
            return of();
        });
        codes.put(3025, (req, env) -> of("uCoinCnt", db.user(req, "userCode").get("uCoinCnt")));
    }

    static boolean follows(Store db, Object userCode, Object followCode) {
        return db.where("follows", "userCode", userCode).anyMatch(f -> same(f.get("followCode"), followCode));
    }

    /** A row of the follow and fans lists: the person, when, and whether the viewer follows them. */
    private static JSONObject person(Store db, Object userCode, Object viewer, String timeKey, String time) {
        JSONObject out = db.withUser(of("userCode", userCode, timeKey, time), userCode);
        out.put("isFollowed", follows(db, viewer, userCode) ? "T" : "F");
        return out;
    }

    private static JSONObject addr(Store db, JSONObject req) {
        JSONObject addr = db.find("addrs", "addrId", req.get("addrId"));
        if (addr == null) {
            throw new Store.Refused(220, "no such address");
        }
        return addr;
    }

    private static boolean matches(JSONObject req, JSONObject user, String key) {
        return empty(req.getString(key)) || req.getString(key).equals(user.getString(key));
    }

    private static List<JSONObject> tasks(Store db, JSONObject user, int type) {
        return db.where("tasks", "scoreType", type).map(t -> {
            JSONObject out = pick(t, "taskId", "scoreType", "taskDesc", "score", "topLimit");
            out.put("totalScore", db.done(user, t) * t.getIntValue("score"));
            return out;
        }).collect(Collectors.toList());
    }
}
