// Part of the backend stand-in (stubs/server): the small web pages the app loads (gift page, share page, calculation page, adverts).
package com.lanviza.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/** Plain pages; the gift and advert pages call the app through its JS bridge {@code jsInstance}. */
final class Pages {

    private Pages() {
    }

    /** The page at {@code path} (after "page/"), or null when there is none; {@code visit} is false for HEAD. */
    static String page(StubServer server, String path, Map<String, String> q, boolean visit) {
        Store db = server.store;
        synchronized (db) {
            GiftCodes.draw(db);
            ProdCodes.draw(db);
            if (path.equals("gift")) {
                return gift(db, q, visit);
            } else if (path.equals("gift/share")) {
                JSONObject gift = db.find("gifts", "giftId", q.get("giftId"));
                return gift == null ? null : html(gift.getString("title"), "<img src=\"" + db.imageUrl(gift.getString("imgPaths").split(",")[0]) + "\" width=\"100%\">"
                        + "<p>" + esc(gift.get("desc")) + "</p><p>" + db.where("applies", "giftId", gift.get("giftId")).count()
                        + "人已参与，打开ForU一起来申请吧！</p>", "");
            } else if (path.equals("calc")) {
                return calc(db, q.get("prodId"));
            } else if (path.startsWith("adv/")) {
                return adv(server, db.find("advs", "advId", path.substring(4)));
            }
            return null;
        }
    }

    private static String gift(Store db, Map<String, String> q, boolean visit) {
        JSONObject gift = db.find("gifts", "giftId", q.get("giftId"));
        if (gift == null) {
            return null;
        }
        if (visit) {
            gift.put("readCount", gift.getIntValue("readCount") + 1);
        }
        String user = db.userOrNull(q.get("userCode")) == null ? "" : q.get("userCode");
        boolean joined = GiftCodes.applied(db, gift, user) != null;
        int flag = q.getOrDefault("flag", "").matches("\\d+") ? Integer.parseInt(q.get("flag")) : GiftCodes.status(gift);
        JSONObject rule = db.find("rules", "ruleId", gift.get("ruleId"));
        StringBuilder b = new StringBuilder("<p>" + esc(gift.get("desc")) + "</p><p>规则：" + esc(rule.get("ruleName")) + "，" + esc(rule.get("ruleDesc")) + "</p>");
        List<JSONObject> applies = db.where("applies", "giftId", gift.get("giftId")).collect(java.util.stream.Collectors.toList());
        b.append("<h4>").append(flag == 2 ? "获奖名单" : "参与者（" + applies.size() + "）").append("</h4><ul>");
        for (JSONObject a : applies) {
            if (flag != 2 || a.getBooleanValue("won")) {
                b.append("<li>").append(person(db, a.get("userCode"))).append(gift.getIntValue("ruleId") == 0
                        ? " 获赞 " + GiftCodes.praises(db, gift.get("giftId"), a.get("userCode")) : "").append("</li>");
            }
        }
        b.append("</ul><h4>评论</h4><ul>");
        db.where("appraisals", "giftId", gift.get("giftId")).sorted((x, y) -> y.getString("time").compareTo(x.getString("time"))).forEach(a -> {
            JSONObject author = db.userOrNull(a.get("userCode"));
            b.append("<li>").append(person(db, a.get("userCode")));
            if (a.get("replyCode") != null) {
                b.append(" 回复 ").append(person(db, a.get("replyCode")));
            }
            b.append("：").append(esc(a.get("content"))).append(" <small>").append(a.get("time")).append("</small> <a href=\"javascript:reply(")
                    .append(esc(js(String.valueOf(a.get("userCode"))))).append(',').append(esc(js(author.getString("nickName")))).append(")\">回复</a></li>");
        });
        b.append("</ul><button onclick=\"reply('','')\">写评论</button>");
        String script = "var user=" + js(user) + ";"
                + "function home(c){jsInstance.startPersonalHome(String(c));}"
                + "function reply(c,n){if(!user){jsInstance.showLoginUI();return;}jsInstance.showInputBox('T',c,n);}"
                + "function ajaxEval(){location.reload();}"
                + "window.onload=function(){if(!window.jsInstance)return;"
                + (flag == 1 && !joined ? "jsInstance.showIWantBox('T');" : joined && gift.getIntValue("ruleId") == 0
                ? "jsInstance.showPraiseBox('T'," + js(String.valueOf(GiftCodes.praises(db, gift.get("giftId"), null))) + "," + js(String.valueOf(gift.getIntValue("readCount"))) + ");"
                : "jsInstance.showIWantBox('F');") + "};";
        return html(gift.getString("title"), b.toString(), script);
    }

    /** How the round's lucky number is made (ProdCodes.draw). */
    private static String calc(Store db, String prodId) {
        JSONObject round = db.find("rounds", "prodId", prodId);
        if (round == null) {
            return null;
        }
        List<JSONObject> orders = ProdCodes.drawOrders(db, round);
        long sum = orders.stream().mapToLong(ProdCodes::timeValue).sum();
        StringBuilder b = new StringBuilder("<p>计算公式：幸运号码 = (最后50条参与记录的时间之和 ÷ 已售人次) 取余数 + " + ProdCodes.FIRST_TICKET + "</p><table border=\"1\">"
                + "<tr><th>参与时间</th><th>时间数值</th><th>用户</th><th>人次</th></tr>");
        for (JSONObject o : orders) {
            b.append("<tr><td>").append(o.get("paidTime")).append("</td><td>").append(ProdCodes.timeValue(o)).append("</td><td>")
                    .append(esc(db.userOrNull(o.get("userCode")).get("nickName"))).append("</td><td>").append(o.get("ticketCnt")).append("</td></tr>");
        }
        b.append("</table><p>时间之和：").append(sum).append("，已售人次：").append(ProdCodes.sold(db, round)).append("</p><p>");
        b.append(Store.empty(round.getString("luckyNum")) ? "开奖结果正在揭晓中..." : "幸运号码：<b>" + round.get("luckyNum") + "</b>").append("</p>");
        return html("计算详情 " + round.getString("title"), b.toString(), "");
    }

    /** An advert: taking part posts the app-built envelope (code 12345) to the server. */
    private static String adv(StubServer server, JSONObject adv) {
        if (adv == null) {
            return null;
        }
        String body = "<img src=\"" + server.store.imageUrl(adv.getString("picPath")) + "\" width=\"100%\"><p>" + esc(adv.get("advContent")) + "</p>"
                + "<button onclick=\"join()\">参与活动</button> <button onclick=\"jsInstance.shareActive(" + esc(js(adv.getString("advTitle"))) + ","
                + esc(js(adv.getString("advContent"))) + "," + esc(js(server.store.imageUrl(adv.getString("picPath"))))
                + ")\">分享</button> <button onclick=\"jsInstance.closeBrowser()\">关闭</button><p id=\"result\"></p>";
        String script = "var app=null;function onAppData(d){app=d||null;}"
                + "function join(){if(!app||!app.userCode){jsInstance.userLogin();return;}"
                + "jsInstance.getRequestData(JSON.stringify({advId:" + adv.get("advId") + ",userCode:app.userCode}),'onRequestData');}"
                + "function onRequestData(env){var x=new XMLHttpRequest();x.open('POST'," + js(server.base + "api") + ",true);"
                + "x.setRequestHeader('Content-Type','application/json');x.onload=function(){var r=JSON.parse(x.responseText);"
                + "var t=r.resCode==200?'参与成功':'参与失败';document.getElementById('result').textContent=t;jsInstance.showToast(t);};"
                + "x.send(JSON.stringify(env));}"
                + "window.onload=function(){if(window.jsInstance)jsInstance.getAppData('onAppData');};";
        return html(adv.getString("advTitle"), body, script);
    }

    private static String person(Store db, Object userCode) {
        JSONObject user = db.userOrNull(userCode);
        return "<a href=\"javascript:home(" + esc(js(String.valueOf(userCode))) + ")\">" + esc(user == null ? userCode : user.get("nickName")) + "</a>";
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><script>" + script + "</script></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(Object text) {
        return text == null ? "" : String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A JS string literal, safe inside a script element. */
    private static String js(String text) {
        return JSON.toJSONString(text == null ? "" : text).replace("</", "<\\/");
    }
}
