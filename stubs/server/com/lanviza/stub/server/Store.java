// Part of the backend stand-in (stubs/server): the in-memory store, seeded from data.json, and shared helpers.
package com.lanviza.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Everything the server knows: one JSON object of named lists (users, gifts, wishes, ...) that the
 * request codes read and change. Seed times given as numbers are seconds from now.
 */
public final class Store {

    /** A refusal: the answer's resCode and resDesc. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final int PAGE = 20;
    private static final Set<String> TIMES = new HashSet<>(Arrays.asList("startTime", "endTime", "relTime", "msgTime", "useDate", "expDate"));
    private static final Set<String> IMAGES = new HashSet<>(Arrays.asList("imgPaths", "images", "picPath", "topicLogo", "appLogo", "rulePicPath", "imgUrl", "comIcon", "msgImage", "placeholders"));

    /** The whole store; tests may read and change it (e.g. {@code db.getJSONObject("version")}). */
    public final JSONObject db;
    final String base;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, Long> stamps = new HashMap<>();

    Store(String base, JSONObject seed) {
        this.base = base;
        this.db = seed;
        for (String name : new String[]{"users", "follows", "addrs", "gifts", "applies", "giftPraises", "appraisals", "topics", "advs", "advJoins",
                "wishes", "wishPraises", "reviews", "wishMsgs", "msgs", "rounds", "orders", "apps", "tasks", "feedbacks", "reports", "shares",
                "stats", "shipments", "provs", "cities", "areas", "rules", "companies"}) {
            if (!db.containsKey(name)) {
                db.put(name, new JSONArray());
            }
        }
        seedTimes(db, System.currentTimeMillis());
        JSONObject version = db.getJSONObject("version");
        Stream.concat(Stream.of(version.getString("apkUrl")), all("apps").stream().map(a -> a.getString("appFile")))
                .forEach(apk -> files.put(db.getString("appBucket") + "/" + apk, ("placeholder package " + apk + "\n").repeat(100).getBytes()));
    }

    private void seedTimes(Object node, long now) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (TIMES.contains(e.getKey()) && e.getValue() instanceof Number) {
                    e.setValue(fmt(now + ((Number) e.getValue()).longValue() * 1000));
                } else if (IMAGES.contains(e.getKey()) && e.getValue() instanceof String) {
                    for (String key : ((String) e.getValue()).split(",")) {
                        if (!key.isEmpty() && !key.startsWith("http")) {
                            files.put(db.getString("imageBucket") + "/" + key, placeholder(key, 160, 100));
                        }
                    }
                } else {
                    seedTimes(e.getValue(), now);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                seedTimes(o, now);
            }
        }
    }

    /** A plain placeholder image: one solid colour per key. */
    private static byte[] placeholder(String key, int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- records -------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    List<JSONObject> all(String name) {
        return (List<JSONObject>) (List<?>) db.getJSONArray(name);
    }

    Stream<JSONObject> where(String name, String key, Object value) {
        return all(name).stream().filter(o -> same(o.get(key), value));
    }

    JSONObject find(String name, String key, Object value) {
        return where(name, key, value).findFirst().orElse(null);
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    JSONObject add(String name, JSONObject record) {
        all(name).add(record);
        return record;
    }

    /** A new id of a kind of record: 1001, 1002, ... */
    int id(String kind) {
        return ids.merge(kind, 1001, (a, b) -> a + 1);
    }

    /** The user named by {@code req.key}, or a refusal that the app sees as a failed request. */
    JSONObject user(JSONObject req, String key) {
        JSONObject user = find("users", "userCode", req.get(key));
        if (user == null) {
            throw new Refused(220, "no such user");
        }
        return user;
    }

    JSONObject userOrNull(Object userCode) {
        return find("users", "userCode", userCode);
    }

    /** Adds the nickname, avatar and gender of a user to an item. */
    JSONObject withUser(JSONObject item, Object userCode) {
        JSONObject user = userOrNull(userCode);
        if (user != null) {
            item.put("nickName", user.get("nickName"));
            item.put("userIcon", user.get("userIcon"));
            item.put("gender", user.get("gender"));
        }
        return item;
    }

    /** The profile fields that login, register and bind answers carry. */
    JSONObject profile(JSONObject user) {
        JSONObject p = pick(user, "userCode", "nickName", "userIcon", "gender", "provCode", "cityCode", "districtCode", "birthday",
                "pushKey", "homeBg", "phone", "hasPwd");
        p.put("ivitedCode", user.get("ivitCode"));
        p.put("age", age(user.getString("birthday")));
        return p;
    }

    static Integer age(String birthday) {
        try {
            Calendar born = Calendar.getInstance(), now = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            return now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            if (src.get(key) != null) {
                out.put(key, src.get(key));
            }
        }
        return out;
    }

    static JSONObject of(Object... pairs) {
        JSONObject out = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- time and paging --------------------------------------------------------------------

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    /** A time for a new record, later than every earlier one of its kind, so time cursors never skip a record. */
    String stamp(String kind) {
        return fmt(stamps.merge(kind, System.currentTimeMillis() / 1000 * 1000, (last, now) -> Math.max(now, last + 1000)));
    }

    /** Time-cursor paging: newest first by {@code timeKey}; "M" with limitTime gives the page older than it. */
    static List<JSONObject> page(Stream<JSONObject> items, String timeKey, JSONObject req) {
        String limit = req.getString("limitTime");
        boolean more = "M".equals(req.getString("limitFlag")) && !empty(limit);
        return items.filter(o -> !more || o.getString(timeKey).compareTo(limit) < 0)
                .sorted(Comparator.comparing((JSONObject o) -> o.getString(timeKey)).reversed())
                .limit(PAGE).collect(Collectors.toList());
    }

    /** Page-index paging, 1-based. */
    static <T> List<T> pageIndex(Stream<T> items, JSONObject req) {
        int index = Math.max(1, req.getIntValue("pageIndex"));
        return items.skip((long) (index - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    // ---- things that follow from actions ------------------------------------------------------

    /** A message in the user's "my messages" (1006); a null user makes it everyone's. */
    void message(Object userCode, String title, String content, String image) {
        add("msgs", of("msgId", id("msgs"), "userCode", userCode, "msgTitle", title, "msgContent", content, "msgImage", image, "msgTime", stamp("msgs")));
    }

    /**
     * Scores an action for each task that counts it ({@code event}), while the task's limit allows:
     * daily tasks count today's actions, the others all of them.
     */
    void award(JSONObject user, String event) {
        if (user == null) {
            return;
        }
        JSONArray log = user.getJSONArray("scoreLog");
        for (JSONObject task : all("tasks")) {
            if (event.equals(task.getString("event")) && (task.getIntValue("topLimit") <= 0 || done(user, task) < task.getIntValue("topLimit"))) {
                log.add(of("taskId", task.get("taskId"), "time", now()));
                user.put("totalScore", user.getIntValue("totalScore") + task.getIntValue("score"));
            }
        }
    }

    /** How often the user did a task in its window (today for daily tasks, scoreType 1). */
    int done(JSONObject user, JSONObject task) {
        String today = now().substring(0, 10);
        return (int) user.getJSONArray("scoreLog").stream().map(o -> (JSONObject) o)
                .filter(o -> same(o.get("taskId"), task.get("taskId")) && (task.getIntValue("scoreType") != 1 || o.getString("time").startsWith(today)))
                .count();
    }

    /** The level reached: the number of thresholds at or below the score. */
    int level(int score) {
        return (int) db.getJSONArray("levels").stream().filter(t -> ((Number) t).intValue() <= score).count();
    }

    // ---- districts ----------------------------------------------------------------------------

    String provName(String code) {
        JSONObject p = find("provs", "provCode", code);
        return p == null ? null : p.getString("provName");
    }

    String cityName(String code) {
        JSONObject c = find("cities", "cityCode", code);
        return c == null ? null : c.getString("cityName");
    }

    String areaName(String code) {
        JSONObject a = find("areas", "areaCode", code);
        return a == null ? null : a.getString("areaName");
    }

    /** Where stored images are served (ApiUrls.imageBaseUrl). */
    String imageUrl(String key) {
        return key == null || key.startsWith("http") ? key : base + "oss/" + db.getString("imageBucket") + "/" + key;
    }
}
