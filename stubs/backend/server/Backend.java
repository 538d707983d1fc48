package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend: every host the models pass to HttpUtils.getApiserver (our own API hosts and
 * the third-party "find" host) is served by this one in-memory server on loopback. JDK HttpServer + Gson.
 * <p>
 * Start: {@code Backend b = new Backend(); int port = b.start(0);} then point the app at it with the system
 * property {@code park.server=http://127.0.0.1:<port>}; {@code b.stop()} ends it. The SMS gateway's stand-in is
 * the log ({@link #smsLog()}, also printed on System.out).
 */
public class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route handler; its result becomes the envelope's data unless it is a {@link Body} or {@link Out}. */
    interface H {
        Object run(Rq q) throws Exception;
    }

    /** A business or auth error: HTTP status plus the {code,message} body. */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A whole JSON body, written as it is (envelopes with a message, third-party replies). */
    static final class Body {
        final Object json;

        Body(Object json) {
            this.json = json;
        }
    }

    /** Raw bytes (files, images, pages). */
    static final class Out {
        final String type;
        final byte[] bytes;

        Out(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final H h;

        Route(String method, String path, H h) {
            this.method = method;
            this.parts = path.replaceAll("^/+", "").split("/");
            this.h = h;
        }

        /** Path variables if the path matches, else null. */
        Map<String, String> match(String[] segs) {
            if (segs.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return null;
            }
            return vars;
        }
    }

    final Db db = new Db(this);
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    public Backend() {
        Accounts.routes(this);
        Parks.routes(this);
        Orders.routes(this);
        Money.routes(this);
        Content.routes(this);
        Extras.routes(this);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
        synchronized (db) {
            db.seed();
        }
        return this.port;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() {
        return port;
    }

    /** The server's own address; URLs it hands out (uploads, images, pages) live under it. */
    public String base() {
        return "http://127.0.0.1:" + port;
    }

    /** The SMS gateway's stand-in: every message "sent", oldest first, e.g. "SMS 13800000000 验证码 123456". */
    public List<String> smsLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last code the log shows for a number, or null. */
    public String lastCode(String mobile) {
        List<String> lines = smsLog();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] f = lines.get(i).split(" ");
            if (f.length == 4 && f[1].equals(mobile)) return f[3];
        }
        return null;
    }

    /** The fault reports received (what the park operator would see), oldest first. */
    public List<Map<String, Object>> faults() {
        synchronized (db) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : db.faults) out.add(new LinkedHashMap<>(f));
            return out;
        }
    }

    void sms(String mobile, String code) {
        String line = "SMS " + mobile + " 验证码 " + code;
        log.add(line);
        System.out.println("[backend] " + line);
    }

    void get(String path, H h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, H h) {
        routes.add(new Route("POST", path, h));
    }

    void put(String path, H h) {
        routes.add(new Route("PUT", path, h));
    }

    void delete(String path, H h) {
        routes.add(new Route("DELETE", path, h));
    }

    static Map<String, Object> env(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    /** A 200 envelope with its own message. */
    static Body msg(String message, Object data) {
        return new Body(env(200, message, data));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String[] segs = path.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            Route best = null;
            Map<String, String> vars = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> v = r.match(segs);
                if (v == null) continue;
                pathKnown = true;
                // a literal segment beats a {variable} (e.g. pts/exchange/all over pts/exchange/{id})
                if (r.method.equals(ex.getRequestMethod()) && (best == null || v.size() < vars.size())) {
                    best = r;
                    vars = v;
                }
            }
            if (best == null) {
                send(ex, pathKnown ? 405 : 404, env(pathKnown ? 405 : 404, pathKnown ? "Method Not Allowed" : "Not Found", null));
                return;
            }
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Rq q = new Rq(this, ex, vars, raw);
            Object result;
            synchronized (db) {
                result = best.h.run(q);
            }
            if (result instanceof Out) {
                Out o = (Out) result;
                ex.getResponseHeaders().set("Content-Type", o.type);
                ex.sendResponseHeaders(200, o.bytes.length == 0 ? -1 : o.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(o.bytes);
                }
            } else {
                send(ex, 200, result instanceof Body ? ((Body) result).json : env(200, "操作成功", result));
            }
        } catch (Fail f) {
            send(ex, f.status, env(f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, env(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] b = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Starts the server on the port given as the first argument (default 0) and prints the port. */
    public static void main(String[] args) throws IOException {
        Backend b = new Backend();
        int p = b.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(p);
    }
}
