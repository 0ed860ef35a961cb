// Part of the backend stand-in (stubs/server): app and system request codes (1xxx, 10000, 12345).
package com.lanviza.stub.server;

import static com.lanviza.stub.server.Store.empty;
import static com.lanviza.stub.server.Store.of;
import static com.lanviza.stub.server.Store.pick;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

final class AppCodes {

    private AppCodes() {
    }

    static void register(Map<Integer, StubServer.Code> codes, StubServer server) {
        Store db = server.store;
        codes.put(1001, (req, env) -> {
            JSONObject v = db.db.getJSONObject("version");
            String client = empty(req.getString("version")) ? env.getString("cv") : req.getString("version");
            String type = compare(client, v.getString("latest")) >= 0 ? "N" : compare(client, v.getString("minimum")) < 0 ? "F" : "P";
            JSONObject out = pick(v, "imgUrl", "useDate", "expDate");
            out.put("type", type);
            if (!type.equals("N")) {
                out.put("version", v.get("latest"));
                out.put("upDesc", v.get("upDesc"));
                out.put("apkUrl", v.get("apkUrl"));
            }
            return out;
        });
        codes.put(1002, (req, env) -> {
            JSONObject oss = db.db.getJSONObject("oss");
            return of("accessKey", server.crypt(Cipher.ENCRYPT_MODE, oss.getString("accessKey")),
                    "screctKey", server.crypt(Cipher.ENCRYPT_MODE, oss.getString("secretKey")));
        });
        codes.put(1003, (req, env) -> {
            JSONObject user = db.userOrNull(req.get("userCode"));
            String now = Store.now(), channel = req.getString("channelCode");
            long newSince = System.currentTimeMillis() - db.db.getLongValue("newUserDays") * 86400_000L;
            return of("advList", db.all("advs").stream()
                    .filter(a -> a.getString("startTime").compareTo(now) <= 0 && a.getString("endTime").compareTo(now) > 0
                            && (empty(a.getString("channelCode")) || a.getString("channelCode").equals(channel)))
                    .map(a -> {
                        JSONObject o = pick(a, "advId", "advTitle", "advContent", "picPath", "loginFlag", "channelCode");
                        o.put("detailUrl", db.base + "page/adv/" + a.get("advId"));
                        o.put("shareUrl", db.base + "page/adv/" + a.get("advId"));
                        o.put("isApplied", user != null && db.where("advJoins", "advId", a.get("advId"))
                                .anyMatch(j -> Store.same(j.get("userCode"), user.get("userCode"))) ? "Y" : "N");
                        o.put("isNewUser", user != null && Store.millis(user.getString("regTime")) >= newSince ? "Y" : "N");
                        return o;
                    }).collect(Collectors.toList()));
        });
        codes.put(1005, (req, env) -> keep(db, "feedbacks", req));
        codes.put(1006, (req, env) -> of("msgList", Store.page(db.all("msgs").stream()
                .filter(m -> m.get("userCode") == null || Store.same(m.get("userCode"), req.get("userCode"))), "msgTime", req)
                .stream().map(m -> pick(m, "msgId", "msgTitle", "msgContent", "msgImage", "msgTime")).collect(Collectors.toList())));
        codes.put(1007, (req, env) -> keep(db, "reports", req));
        codes.put(1008, (req, env) -> {
            db.award(db.userOrNull(req.get("userCode")), "share");
            return keep(db, "shares", req);
        });
        codes.put(1009, (req, env) -> {
            JSONObject ship = db.where("shipments", "com", req.get("com")).filter(s -> Store.same(s.get("nu"), req.get("nu"))).findFirst().orElse(null);
            if (ship == null) {
                return null;
            }
            JSONObject out = pick(db.find("companies", "com", ship.get("com")), "comName", "comIcon");
            long shipped = Store.millis(ship.getString("time")), now = System.currentTimeMillis();
            out.put("nu", ship.get("nu"));
            out.put("data", db.db.getJSONArray("shipSteps").stream().map(s -> (JSONObject) s)
                    .filter(s -> shipped + s.getLongValue("hours") * 3600_000L <= now)
                    .map(s -> of("time", Store.fmt(shipped + s.getLongValue("hours") * 3600_000L), "context", s.get("context")))
                    .sorted((a, b) -> b.getString("time").compareTo(a.getString("time"))).collect(Collectors.toList()));
            return out;
        });
        codes.put(1010, (req, env) -> of("appList", Store.pageIndex(db.all("apps").stream().map(a -> {
            JSONObject o = pick(a, "appId", "appName", "appDesc", "appLogo");
            o.put("appUrl", db.base + "oss/" + db.db.getString("appBucket") + "/" + a.getString("appFile"));
            return o;
        }), req)));
        codes.put(1011, (req, env) -> {
            JSONObject app = db.find("apps", "appId", req.get("appId"));
            if (app != null) {
                app.put("downloads", app.getIntValue("downloads") + 1);
            }
            return of();
        });
        codes.put(10000, (req, env) -> keep(db, "stats", req));
        // The advert page's own request (JsBridge.getRequestData): it takes part in the advert.
        codes.put(12345, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            if (db.find("advs", "advId", req.get("advId")) == null) {
                throw new Store.Refused(220, "no such advert");
            }
            if (db.where("advJoins", "advId", req.get("advId")).noneMatch(j -> Store.same(j.get("userCode"), user.get("userCode")))) {
                db.add("advJoins", of("advId", req.get("advId"), "userCode", user.get("userCode"), "time", db.stamp("advJoins")));
            }
            return of("advId", req.get("advId"), "isApplied", "Y");
        });
    }

    /** Keeps what the app reports (feedback, reports, shares, statistics) with the time it came. */
    private static Object keep(Store db, String name, JSONObject req) {
        req.put("time", db.stamp(name));
        db.add(name, req);
        return of();
    }

    /** Compares dotted versions numerically ("1.10.0" > "1.9.2"); a missing version is the oldest. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return a == null ? -1 : 0;
    }
}
