// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: path variables, query string, body (JSON object, form or multipart) and the caller's session.
 * Parameters are looked up in the path, then the query, then the body, so a handler reads a value the same way
 * whether the app sent it as @QueryMap, @Body JSON or a form.
 */
final class Rq {
    final Backend b;
    final Db db;
    final HttpExchange ex;
    final Map<String, String> vars;
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] raw;
    JsonObject json = new JsonObject();

    Rq(Backend b, HttpExchange ex, Map<String, String> vars, byte[] raw) {
        this.b = b;
        this.db = b.db;
        this.ex = ex;
        this.vars = vars;
        this.raw = raw;
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) form(text);
        else if (!type.contains("multipart") && text.startsWith("{")) {
            JsonElement e = Backend.parse(text);
            if (e.isJsonObject()) json = e.getAsJsonObject();
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** A parameter as text, or null when absent. JSON numbers keep their written form ("4500", "39.9"). */
    String s(String k) {
        if (vars.containsKey(k)) return vars.get(k);
        if (query.containsKey(k)) return query.get(k);
        JsonElement e = json.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    String s(String k, String def) {
        String v = s(k);
        return v == null ? def : v;
    }

    /** A required parameter (400 when missing or blank). */
    String need(String k, String what) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) throw new Backend.Fail(400, 400, what);
        return v.trim();
    }

    boolean has(String k) {
        return s(k) != null;
    }

    int i(String k, int def) {
        String v = s(k);
        try {
            return v == null || v.isEmpty() ? def : (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        String v = s(k);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean bool(String k) {
        return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k));
    }

    /** A list parameter: a JSON array, or comma-joined text (empty items dropped). */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = json.get(k);
        if (e != null && e.isJsonArray() && !query.containsKey(k)) {
            for (JsonElement x : (JsonArray) e) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            return out;
        }
        String v = s(k);
        if (v == null) return out;
        v = v.replaceAll("^\\[|]$", "");
        for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim().replaceAll("^\"|\"$", ""));
        return out;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The token the call carries: header "token" (the first non-empty one), else Authorization [Bearer]. */
    String token() {
        List<String> t = ex.getRequestHeaders().get("token");
        if (t != null) for (String v : t) if (v != null && !v.trim().isEmpty()) return v.trim();
        String a = header("Authorization");
        if (a == null || a.trim().isEmpty()) return null;
        a = a.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    /** The signed-in user, or null for an anonymous call. */
    Db.User userOrNull() {
        Db.Session s = db.session(token());
        return s == null ? null : db.users.get(s.userId);
    }

    /** The signed-in user; 401 without a valid token. */
    Db.User user() {
        Db.User u = userOrNull();
        if (u == null) throw new Backend.Fail(401, 401, "登录已失效，请重新登录");
        return u;
    }

    /** One page of a list: {records, total, size, current, pages}. Reads currentPage (or currentPager) and pageSize. */
    Map<String, Object> page(List<?> all) {
        int size = Math.max(1, i("pageSize", 10));
        int cur = Math.max(1, i("currentPage", i("currentPager", 1)));
        int from = Math.min(all.size(), (cur - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("total", all.size());
        m.put("size", size);
        m.put("current", cur);
        m.put("pages", (all.size() + size - 1) / size);
        return m;
    }

    /** The parts of a multipart/form-data body: name -> {filename, type, bytes}. */
    Map<String, Part> parts() {
        Map<String, Part> out = new LinkedHashMap<>();
        String type = String.valueOf(header("Content-Type"));
        int bi = type.indexOf("boundary=");
        if (bi < 0) return out;
        String boundary = "--" + type.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps bytes 1:1 to chars, so the split is lossless for binary parts
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(java.util.regex.Pattern.quote(boundary))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h);
            String content = chunk.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = new String(attr(line, "filename").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (l.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (p.name != null) out.put(p.name, p);
        }
        return out;
    }

    private static String attr(String line, String key) {
        for (String a : line.split(";")) {
            String[] kv = a.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equals(key)) return kv[1].trim().replaceAll("^\"|\"$", "");
        }
        return "";
    }

    static final class Part {
        String name;
        String filename = "";
        String type = "application/octet-stream";
        byte[] bytes;
    }
}
