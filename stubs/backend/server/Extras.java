// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Db.bad;
import static server.Db.fail;
import static server.Db.m;

/**
 * The "find" tab and car services: the third-party goods API (llzby/*, success code 1), charging stations and
 * charging orders, video memberships and fuel cards, car wash and annual inspection, invitations.
 */
final class Extras {
    /** car services' prices in fen */
    static final int YEAR_CHECK_PRICE = 4500, WASH_PRICE = 2990;

    private Extras() {
    }

    private static Backend.Body third(Object data) {
        return new Backend.Body(m("code", 1, "message", "ok", "data", data));
    }

    static void routes(Backend b) {
        // third-party goods API
        b.post("/llzby/getCityByLocate", q -> {
            double lat = q.d("lat", 0), lon = q.d("lon", 0);
            Map<String, Object> best = null;
            double dist = Double.MAX_VALUE;
            for (Map<String, Object> p : q.db.areas)
                for (Map<String, Object> c : Db.children(p)) {
                    double d = Db.distance(lat, lon, Double.parseDouble((String) c.get("lat")), Double.parseDouble((String) c.get("lon")));
                    if (d < dist) {
                        dist = d;
                        best = c;
                    }
                }
            return third(m("id", best.get("id"), "name", best.get("name")));
        });
        b.post("/llzby/categoryList", q -> third(q.db.findCategories));
        b.post("/llzby/goodsList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int cat = q.i("product_category_pid", 0);
            for (Map<String, Object> g : q.db.goods) if (cat == 0 || g.get("category_id").equals(cat)) l.add(g);
            int size = Math.max(1, q.i("pageSize", 20)), from = Math.min(l.size(), (Math.max(1, q.i("page", 1)) - 1) * size);
            return third(m("data", l.subList(from, Math.min(l.size(), from + size))));
        });
        b.post("/llzby/act", q -> {
            for (Map<String, Object> g : q.db.goods)
                if (g.get("product_id").equals(q.s("product_id"))) return third(m("app_url", q.b.base() + "/find/goods/" + g.get("product_id")));
            return new Backend.Body(m("code", 0, "message", "商品不存在"));
        });
        b.get("/find/goods/{id}", q -> {
            for (Map<String, Object> g : q.db.goods)
                if (g.get("product_id").equals(q.s("id")))
                    return Content.html((String) g.get("product_title"), "<h3>" + g.get("product_title") + "</h3><p>¥" + g.get("sale_price")
                            + "，已售 " + g.get("sale_amount") + "</p><img src=\"" + g.get("face_img") + "\" width=\"100%\">");
            throw new Backend.Fail(404, 404, "商品不存在");
        });
        b.get("/park/m/find-product", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : q.db.goods)
                l.add(m("id", g.get("product_id"), "title", g.get("product_title"), "price", Orders.fen((String) g.get("sale_price")), "image", g.get("face_img")));
            return q.page(l);
        });

        // charging stations and charging orders
        b.get("/park/m/charge-station/queryInfo", q -> {
            Map<String, Object> s = q.db.stations.get(q.s("stationId"));
            if (s == null) throw fail("充电站不存在");
            Db.User u = q.userOrNull();
            Map<String, Object> d = new java.util.LinkedHashMap<>(s);
            d.put("isCollect", u != null && q.db.collects.contains(u.id + "|" + s.get("id")));
            return d;
        });
        b.get("/park/m/charge-station/queryPrice", q -> {
            List<Map<String, Object>> prices = q.db.chargePrices.get(q.s("stationId"));
            if (prices == null) throw fail("充电站不存在");
            return prices;
        });
        b.get("/park/m/charge-order", q -> {
            Db.User u = q.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = q.db.chargeOrders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = q.db.chargeOrders.get(i);
                if (!u.id.equals(o.get("userId"))) continue;
                Map<String, Object> r = new java.util.LinkedHashMap<>(o);
                r.remove("userId");
                l.add(r);
            }
            return q.page(l);
        });

        // video memberships (type 2) and fuel cards (type 1)
        b.get("/park/m/virtual-product/typeList", q -> q.db.platforms);
        b.get("/park/m/virtual-product", q -> {
            List<Map<String, Object>> l = new ArrayList<>(q.i("type", 2) == 1 ? q.db.cards : q.db.videoProducts);
            if (q.has("typeName")) l.removeIf(p -> !q.s("typeName").equals(p.get("typeName")));
            l.sort((x, y) -> "desc".equals(q.s("order")) ? (Integer) y.get("officialPrice") - (Integer) x.get("officialPrice")
                    : (Integer) x.get("officialPrice") - (Integer) y.get("officialPrice"));
            return q.page(l);
        });
        b.post("/park/m/virtual-order/video", q -> {
            Db.User u = q.user();
            Map<String, Object> p = product(q.db.videoProducts, q.s("productId"));
            String account = q.need("rechargeNumber", "请输入充值账号");
            return order(q, u, 3, (String) p.get("productName") + " " + account, (Integer) p.get("officialPrice"), q.i("payMethod", 6));
        });
        b.post("/park/m/virtual-order/card", q -> {
            Db.User u = q.user();
            Map<String, Object> p = product(q.db.cards, q.s("productNo"));
            String account = q.need("account", "请输入加油卡号");
            return order(q, u, 4, (String) p.get("productName") + " " + account, (Integer) p.get("officialPrice"), q.i("payMethod", 6));
        });
        // car wash: the order number comes from the wash page; an unknown one is the standard wash
        b.post("/park/m/wash-order/pay", q -> {
            Db.User u = q.user();
            String no = q.need("orderNo", "订单不存在");
            for (Map<String, Object> o : q.db.serviceOrders)
                if (no.equals(o.get("orderNo")) && u.id.equals(o.get("userId"))) {
                    if (o.get("status").equals(1)) throw fail("订单已支付");
                    return Money.pay(q.db, u, Money.channel(q.i("payMethod", 6)), no, (Integer) o.get("amount"), "洗车", () -> o.put("status", 1));
                }
            Map<String, Object> o = serviceOrder(q, u, 2, "精洗一次", WASH_PRICE);
            o.put("orderNo", no);
            return Money.pay(q.db, u, Money.channel(q.i("payMethod", 6)), no, WASH_PRICE, "洗车", () -> o.put("status", 1));
        });
        // annual inspection; payMethod "1" wallet, "2" WeChat, "3" Alipay
        b.post("/park/m/year-check-order", q -> {
            Db.User u = q.user();
            Map<String, Object> o = serviceOrder(q, u, 1, "年审代办", YEAR_CHECK_PRICE);
            for (String k : new String[]{"name", "phone", "address", "provinceName", "cityName", "areaName", "vehicleFront", "vehicleBack"})
                o.put(k, k.startsWith("vehicle") ? q.need(k, "请上传行驶证照片") : q.s(k, ""));
            if (((String) o.get("name")).isEmpty() || ((String) o.get("phone")).isEmpty()) throw bad("请填写联系人和电话");
            int method = q.i("payMethod", 1);
            o.put("payMethod", method);
            return Money.pay(q.db, u, method == 1 ? "wallet" : method == 2 ? "wx" : "ali", (String) o.get("orderNo"), YEAR_CHECK_PRICE,
                    "年审代办", () -> o.put("status", 1));
        });
        b.get("/park/m/year-check-order/{orderNo}", q -> {
            Db.User u = q.user();
            for (Map<String, Object> o : q.db.serviceOrders)
                if (o.get("orderNo").equals(q.s("orderNo")) && u.id.equals(o.get("userId")) && o.get("type").equals(1))
                    return m("sellerName", "车务服务中心", "productName", o.get("title"), "phone", o.get("phone"), "createTime", o.get("createTime"),
                            "orderNo", o.get("orderNo"), "name", o.get("name"), "provinceName", o.get("provinceName"), "cityName", o.get("cityName"),
                            "address", o.get("areaName") + " " + o.get("address"), "amount", o.get("amount"), "payMethod", o.get("payMethod"),
                            "status", o.get("status"));
            throw fail("订单不存在");
        });

        // invitations
        b.get("/system/m/user-invite/info", q -> {
            Db.User u = q.user();
            int people = 0, credits = 0;
            for (Db.User x : q.db.users.values()) if (u.id.equals(x.inviter)) people++;
            for (Db.PtsLog l : q.db.ptsLogs) if (l.userId.equals(u.id) && l.channelId == 4) credits += l.credits;
            return m("totalNum", people, "credits", String.valueOf(credits), "peopleNum", people, "money", 0);
        });
        b.get("/system/m/user-invite", q -> {
            Db.User u = q.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Db.User x : q.db.users.values())
                if (u.id.equals(x.inviter))
                    l.add(m("name", x.name, "mobile", x.mobile.substring(0, 3) + "****" + x.mobile.substring(7), "createTime", x.createTime));
            return l;
        });
        b.get("/system/m/user-invite/poster", q -> m("absolutePath", q.db.img("poster-" + q.user().id)));
    }

    private static Map<String, Object> product(List<Map<String, Object>> list, String no) {
        for (Map<String, Object> p : list) if (p.get("productNo").equals(no)) return p;
        throw fail("商品不存在");
    }

    /** A car-service order: type 1 annual inspection, 2 wash, 3 video membership, 4 fuel card; status 0 unpaid, 1 paid. */
    private static Map<String, Object> serviceOrder(Rq q, Db.User u, int type, String title, int amount) {
        Map<String, Object> o = m("userId", u.id, "orderNo", q.db.no("S"), "type", type, "title", title, "amount", amount, "status", 0,
                "createTime", Db.now());
        q.db.serviceOrders.add(o);
        return o;
    }

    private static Object order(Rq q, Db.User u, int type, String title, int amount, int payMethod) {
        Map<String, Object> o = serviceOrder(q, u, type, title, amount);
        return Money.pay(q.db, u, Money.channel(payMethod), (String) o.get("orderNo"), amount, title, () -> o.put("status", 1));
    }
}
