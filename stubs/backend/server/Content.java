// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.Backend.msg;
import static server.Db.bad;
import static server.Db.fail;
import static server.Db.m;

/** Messages, CMS (agreements, Q&A), feedback, banners, app version, customer service, uploads and the files served. */
final class Content {
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private Content() {
    }

    static void routes(Backend b) {
        // messages: 1 service, 2 order, 3 customer service, 5 activity
        b.get("/system/m/sys-message/update", q -> {
            Db.User u = q.user();
            for (Db.Message a : q.db.broadcasts) {
                boolean has = false;
                for (Db.Message x : q.db.messages) has |= x.userId.equals(u.id) && a.title.equals(x.title) && x.type == a.type;
                if (!has) q.db.message(u, a.type, a.title, a.content).image = a.image;
            }
            return msg("同步成功", null);
        });
        b.get("/system/m/sys-message/index/msg", q -> {
            Db.User u = q.user();
            Map<String, Object> d = new java.util.LinkedHashMap<>();
            String[] names = {"serve", "order", "customerServe", "active"};
            int[] types = {1, 2, 3, 5};
            for (int i = 0; i < types.length; i++) {
                Db.Message last = null;
                int unread = 0;
                for (Db.Message x : q.db.messages)
                    if (x.userId.equals(u.id) && x.type == types[i]) {
                        last = x;
                        if (!x.read) unread++;
                    }
                if (last != null) d.put(names[i], m("id", last.id, "title", last.title, "content", last.content, "remindTime", last.remindTime));
                d.put(names[i] + "Num", unread);
            }
            return d;
        });
        b.get("/system/m/sys-message", q -> {
            Db.User u = q.user();
            List<Db.Message> l = new ArrayList<>();
            for (int i = q.db.messages.size() - 1; i >= 0; i--) {
                Db.Message x = q.db.messages.get(i);
                if (x.userId.equals(u.id) && (!q.has("type") || x.type == q.i("type", 0))) l.add(x);
            }
            return q.page(l);
        });
        // marks the category of the given message read
        b.get("/system/m/sys-message/update/{id}", q -> {
            Db.User u = q.user();
            Db.Message hit = null;
            for (Db.Message x : q.db.messages) if (x.id.equals(q.s("id")) && x.userId.equals(u.id)) hit = x;
            if (hit == null) throw fail("消息不存在");
            for (Db.Message x : q.db.messages) if (x.userId.equals(u.id) && x.type == hit.type) x.read = true;
            return msg("操作成功", null);
        });

        // CMS: agreements are pages under this server, Q&A articles by category type
        b.get("/system/m/cms-article/content/{code}", q -> {
            article(q.db, q.s("code"));
            return q.b.base() + "/cms/page/" + q.s("code");
        });
        b.get("/cms/page/{code}", q -> {
            Map<String, String> a = article(q.db, q.s("code"));
            return html(a.get("title"), a.get("content"));
        });
        b.get("/system/m/cms-article", q -> {
            List<Map<String, String>> l = new ArrayList<>();
            // a message's article: its whole text, asked for by the message's id
            if (q.has("id")) {
                for (Db.Message x : q.db.messages) if (x.id.equals(q.s("id"))) l.add(Map.of("title", x.title, "content", x.content));
                return q.page(l);
            }
            for (Map<String, String> a : q.db.articles) if (a.get("type").equals(q.s("type"))) l.add(a);
            return q.page(l);
        });
        b.get("/system/m/cms-category/level/all/{type}", q -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Map<String, String> c : q.db.categories)
                if (c.get("parentType").equals(q.s("type"))) l.add(Map.of("name", c.get("name"), "type", c.get("type")));
            return l;
        });
        b.post("/system/m/cms-advise", q -> {
            Db.User u = q.user();
            q.db.feedbacks.add(m("id", q.db.id(), "userId", u.id, "type", q.s("type", "2"), "content", q.need("content", "请输入反馈内容"),
                    "imgUrl", q.s("imgUrl", ""), "createTime", Db.now()));
            return msg("提交成功，感谢您的反馈", null);
        });
        b.get("/system/m/mkt-banner/list", q -> q.db.banners);
        b.get("/system/m/version/latest/{platform}", q -> q.db.release);
        // the release's package file (an empty zip stands in for the APK)
        b.get("/app/{file}", q -> new Backend.Out("application/vnd.android.package-archive", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
        b.get("/system/m/im/urlCallBot", q -> q.b.base() + "/im/chat");
        b.get("/im/chat", q -> html("在线客服", "<p>您好，这里是在线客服。工作时间 9:00-21:00，请描述您遇到的问题。</p>"));

        // uploads: the bytes are kept and served back at absolutePath (private ones are not served)
        b.post("/files/m/oss/uploadForPublic", q -> upload(q, true));
        b.post("/files/m/oss/uploadForPrivate", q -> upload(q, false));
        b.get("/oss/{dir}/{name}", q -> {
            Db.FileRec f = q.db.files.get(q.s("dir") + "/" + q.s("name"));
            if (f == null || !f.pub) throw new Backend.Fail(404, 404, "文件不存在");
            return new Backend.Out(f.type, f.bytes);
        });
        b.get("/img/{name}", q -> new Backend.Out("image/png", image(q.s("name"))));
    }

    private static Map<String, String> article(Db db, String code) {
        for (Map<String, String> a : db.articles) if (code.equals(a.get("code"))) return a;
        throw fail("内容不存在");
    }

    static Backend.Out html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body>" + body + "</body></html>";
        return new Backend.Out("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Object upload(Rq q, boolean pub) {
        Rq.Part p = q.parts().get("file");
        if (p == null || p.bytes.length == 0) throw bad("请选择文件");
        String dir = q.s("dir", "other").replaceAll("[^A-Za-z0-9_-]", "");
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String key = (pub ? "" : "private/") + (dir.isEmpty() ? "other" : dir) + "/" + Db.hex(q.db.id() + p.filename).substring(0, 20) + ext;
        Db.FileRec f = new Db.FileRec();
        f.type = p.type.startsWith("multipart") || p.type.isEmpty() ? guess(ext) : p.type;
        f.bytes = p.bytes;
        f.pub = pub;
        q.db.files.put(key, f);
        return msg("上传成功", m("absolutePath", q.b.base() + "/oss/" + key, "relativePath", key));
    }

    private static String guess(String ext) {
        switch (ext.toLowerCase()) {
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".gif":
                return "image/gif";
            default:
                return "application/octet-stream";
        }
    }

    /** A plain placeholder picture for seeded image URLs: a colour band from the name. */
    private static synchronized byte[] image(String name) throws Exception {
        byte[] cached = IMAGES.get(name);
        if (cached != null) return cached;
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(60 + (h & 0x7f), 90 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 320, 180);
        g.setColor(new Color(255, 255, 255, 90));
        g.fillRect(0, 120, 320, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        IMAGES.put(name, out.toByteArray());
        return out.toByteArray();
    }
}
