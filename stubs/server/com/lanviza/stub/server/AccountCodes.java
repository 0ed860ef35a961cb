// Part of the backend stand-in (stubs/server): account request codes (2xxx): register, login, passwords, binding.
package com.lanviza.stub.server;

import static com.lanviza.stub.server.Store.empty;
import static com.lanviza.stub.server.Store.of;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class AccountCodes {

    private AccountCodes() {
    }

    static void register(Map<Integer, StubServer.Code> codes, Store db) {
        codes.put(2001, (req, env) -> {
            String phone = req.getString("phoneNumber"), invited = req.getString("ivitedCode");
            if (empty(phone) || empty(req.getString("pwd"))) {
                throw new Store.Refused(306, "手机号和密码不能为空");
            }
            if (db.find("users", "phone", phone) != null) {
                throw new Store.Refused(303, "该手机号已注册");
            }
            JSONObject inviter = empty(invited) ? null : db.find("users", "ivitCode", invited.trim());
            if (!empty(invited) && inviter == null) {
                throw new Store.Refused(309, "邀请码错误");
            }
            JSONObject user = newUser(db);
            user.put("phone", phone);
            user.put("pwd", req.getString("pwd"));
            user.put("hasPwd", "1");
            user.put("pushKey", req.getString("pushKey"));
            user.put("invitedBy", inviter == null ? null : inviter.get("userCode"));
            db.award(inviter, "invite");
            db.message(user.get("userCode"), "注册成功", "欢迎加入ForU！你的邀请码是 " + user.get("ivitCode") + "，邀请好友注册可得积分。", null);
            return db.profile(user);
        });
        codes.put(2002, (req, env) -> {
            String phone = req.getString("phoneNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Store.Refused(301, "账号格式错误");
            }
            JSONObject user = db.find("users", "phone", phone);
            if (user == null || !Store.same(user.get("pwd"), req.get("pwd"))) {
                throw new Store.Refused(306, "手机号或密码错误");
            }
            return login(db, user, req);
        });
        codes.put(2003, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            user.put("pwd", req.getString("pwd"));
            user.put("hasPwd", "1");
            return of();
        });
        codes.put(2004, (req, env) -> {
            JSONObject user = db.find("users", "phone", req.get("phoneNumber"));
            return of("userCode", user == null ? 0 : user.get("userCode"));
        });
        codes.put(2005, (req, env) -> {
            JSONObject user = db.user(req, "userCode");
            user.put("pushKey", null);
            user.put("online", false);
            return of();
        });
        // Not bound: 200 without a body.
        codes.put(2006, (req, env) -> {
            JSONObject user = bound(db, req);
            if (user == null) {
                return null;
            }
            user.put("token", req.get("token"));
            return login(db, user, req);
        });
        codes.put(2007, (req, env) -> {
            JSONObject user = bound(db, req);
            if (user == null) {
                if (empty(req.getString("nickName")) || taken(db, req.getString("nickName"), null)) {
                    throw new Store.Refused(304, "昵称已存在");
                }
                user = newUser(db);
                for (String key : new String[]{"nickName", "userIcon", "gender", "birthday", "provCode", "cityCode", "districtCode"}) {
                    user.put(key, req.get(key));
                }
                user.put("hasPwd", "0");
                user.getJSONArray("binds").add(req.getString("platfrom") + ":" + req.getString("account"));
                db.award(user, "perfect");
            }
            user.put("token", req.get("token"));
            return login(db, user, req);
        });
        codes.put(2008, (req, env) -> {
            JSONObject user = db.user(req, "userCode"), other = db.find("users", "phone", req.get("phone"));
            if (other != null && other != user) {
                throw new Store.Refused(303, "该手机号已被使用");
            }
            user.put("phone", req.getString("phone"));
            return of();
        });
    }

    static JSONObject newUser(Store db) {
        int code = db.id("users");
        return db.add("users", of("userCode", code, "nickName", "ForU" + code, "ivitCode", "FU" + code, "uCoinCnt", db.db.getIntValue("newUserUCoin"),
                "totalScore", 0, "scoreLog", new JSONArray(), "binds", new JSONArray(), "regTime", db.stamp("users")));
    }

    /** Is the nickname someone else's? */
    static boolean taken(Store db, String nickName, JSONObject self) {
        return db.where("users", "nickName", nickName).anyMatch(u -> u != self);
    }

    private static JSONObject bound(Store db, JSONObject req) {
        String bind = req.getString("platfrom") + ":" + req.getString("account");
        return db.all("users").stream().filter(u -> u.getJSONArray("binds").contains(bind)).findFirst().orElse(null);
    }

    private static JSONObject login(Store db, JSONObject user, JSONObject req) {
        if (!empty(req.getString("pushKey"))) {
            user.put("pushKey", req.getString("pushKey"));
        }
        user.put("online", true);
        db.award(user, "login");
        return db.profile(user);
    }
}
