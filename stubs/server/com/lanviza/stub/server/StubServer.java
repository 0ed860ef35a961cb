// Part of the backend stand-in (stubs/server): the HTTP server, the request envelope and file storage.
package com.lanviza.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's backend on 127.0.0.1 at the port of the setting {@code foru.server}: POST {@code <base>api}
 * takes the app's RequestData envelope and dispatches on its {@code bc}; {@code <base>oss/<bucket>/<key>}
 * stores (PUT) and serves (GET, HEAD) files; {@code <base>page/...} serves the app's web pages.
 */
public final class StubServer {

    /** One request code: answers the decrypted request body with the response body, or null for none. */
    public interface Code {
        Object answer(JSONObject req, JSONObject envelope);
    }

    private static StubServer running;

    public final String base;
    public final Store store;
    private final Map<Integer, Code> codes = new HashMap<>();
    private final String basePath;
    private final byte[] key;
    private final HttpServer server;

    private StubServer() throws IOException {
        String setting = System.getProperty("foru.server", "http://127.0.0.1:18080/");
        base = setting.endsWith("/") ? setting : setting + "/";
        URI uri = URI.create(base);
        basePath = uri.getPath();
        key = Files.readAllBytes(Paths.get(System.getProperty("foru.deskey", "src/main/jni/des.key")));
        store = new Store(base, JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/com/lanviza/stub/server/data.json")), StandardCharsets.UTF_8)));
        AppCodes.register(codes, this);
        AccountCodes.register(codes, store);
        UserCodes.register(codes, store);
        GiftCodes.register(codes, store);
        WishCodes.register(codes, store);
        ProdCodes.register(codes, store);
        // One JVM may load this class more than once (a Robolectric sandbox each): the last start serves.
        Object earlier = System.getProperties().get(StubServer.class.getName());
        if (earlier instanceof HttpServer) {
            ((HttpServer) earlier).stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        System.getProperties().put(StubServer.class.getName(), server);
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            System.getProperties().remove(StubServer.class.getName(), running.server);
            running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("server stand-in listening at " + start().base);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith(basePath) ? path.substring(basePath.length()) : path;
            String method = ex.getRequestMethod();
            if (path.equals("api") && method.equals("POST")) {
                reply(ex, 200, "application/json;charset=UTF-8", api(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.startsWith("oss/")) {
                oss(ex, path.substring(4), method);
            } else if (path.startsWith("page/")) {
                String html = Pages.page(this, path.substring(5), query(ex.getRequestURI().getRawQuery()), !method.equals("HEAD"));
                reply(ex, html == null ? 404 : 200, "text/html;charset=UTF-8", html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    /** One envelope in, one answer out: {"resCode":..,"resDesc":..,"body":"<json>"}. */
    byte[] api(String text) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject env = JSON.parseObject(text);
            String body = env.getString("body");
            if ("1".equals(env.getString("en")) && body != null) {
                body = crypt(Cipher.DECRYPT_MODE, body);
            }
            JSONObject req = body == null || body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
            Code code = codes.get(env.getInteger("bc"));
            if (code == null) {
                throw new Store.Refused(220, "unknown request code " + env.get("bc"));
            }
            Object result;
            synchronized (store) {
                GiftCodes.draw(store);
                ProdCodes.draw(store);
                result = code.answer(req, env);
            }
            answer.put("resCode", 200);
            answer.put("resDesc", "成功");
            if (result != null) {
                answer.put("body", result instanceof String ? result : JSON.toJSONString(result));
            }
        } catch (Store.Refused r) {
            answer.put("resCode", r.code);
            answer.put("resDesc", r.getMessage());
            answer.put("body", "{}");
        } catch (Exception e) {
            e.printStackTrace();
            answer.put("resCode", 220);
            answer.put("resDesc", "服务器错误");
        }
        return JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
    }

    /** The app's request encryption: DESede/CBC/PKCS5Padding, IV = first 8 key chars, Base64 text. */
    String crypt(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, 0, 24, "DESede"), new IvParameterSpec(key, 0, 8));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Store.Refused(220, "body does not decrypt");
        }
    }

    private void oss(HttpExchange ex, String name, String method) throws IOException {
        int slash = name.lastIndexOf('/'), at = name.indexOf('@', Math.max(slash, 0));
        name = at < 0 ? name : name.substring(0, at);
        if (method.equals("PUT")) {
            store.files.put(name, ex.getRequestBody().readAllBytes());
            reply(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] data = store.files.get(name);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        reply(ex, data == null ? 404 : 200, type, data == null || method.equals("HEAD") ? null : data);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** A null body (HEAD) sends the headers only. */
    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null || ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
