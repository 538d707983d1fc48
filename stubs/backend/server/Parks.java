// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Backend.msg;
import static server.Db.bad;
import static server.Db.fail;
import static server.Db.m;
import static server.Db.where;

/** Parks and their spaces, price rules, dictionaries, favourites, fault reports, the area tree, the owner's parks. */
final class Parks {
    private Parks() {
    }

    static void routes(Backend b) {
        // home list: parks within `distance` of the map centre, filtered and sorted; distance from the user
        b.get("/park/m/park-info", q -> {
            double lat = q.d("lat", 0), lng = q.d("lng", 0), radius = q.d("distance", 0);
            boolean mine = q.has("myLat") && q.has("myLng");
            List<String> tags = q.list("tags"), types = q.list("types");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Park p : q.db.parks.values()) {
                double fromCentre = Db.distance(lat, lng, p.lat, p.lng);
                if (q.has("lat") && radius > 0 && fromCentre > radius) continue;
                if (q.bool("isVip") && p.source != 1) continue;
                if (q.bool("isLeisure") && p.leisure() == 0) continue;
                if (!Arrays.asList(p.tag.split("\\|")).containsAll(tags)) continue;
                if (!types.isEmpty() && !types.contains(p.type)) continue;
                Map<String, Object> r = record(p, mine ? Db.distance(q.d("myLat", 0), q.d("myLng", 0), p.lat, p.lng) : -1);
                r.put("fromCentre", fromCentre);
                out.add(r);
            }
            int sort = q.i("sortType", 0);
            Comparator<Map<String, Object>> by = sort == 2 ? Comparator.comparingInt(r -> -(Integer) r.get("leisurePark"))
                    : Comparator.comparingDouble(r -> (Double) r.get(sort == 1 && mine ? "distance" : "fromCentre"));
            out.sort(by);
            out.forEach(r -> r.remove("fromCentre"));
            return q.page(out);
        });
        b.get("/park/m/park-info/queryInfo", q -> {
            Db.Park p = q.db.park(q.s("id"));
            Db.User u = q.userOrNull();
            Map<String, Object> d = record(p, q.has("lat") && !q.s("lat").isEmpty() && q.has("lng") && !q.s("lng").isEmpty()
                    ? Db.distance(q.d("lat", 0), q.d("lng", 0), p.lat, p.lng) : -1);
            d.putAll(m("bgImg", p.bgImg, "businessHours", p.businessHours, "cityTitle", p.cityTitle, "areaTitle", p.areaTitle,
                    "priceDesc", p.priceDesc, "serviceHour", p.hourPrice, "servicePrice", p.servicePrice(), "carportList", p.carportList,
                    "collect", u != null && q.db.collects.contains(u.id + "|" + p.id)));
            return d;
        });
        b.get("/park/m/park-info/queryCostList", q -> {
            Db.Park p = q.db.park(q.s("parkId"));
            List<Map<String, Object>> all = new ArrayList<>();
            all.add(rule(p, "08:00", "21:59", p.hourPrice));
            all.add(rule(p, "22:00", "07:59", p.hourPrice / 2));
            int h = java.time.LocalTime.now().getHour();
            return m("nowCost", all.get(h >= 8 && h < 22 ? 0 : 1), "allCost", all);
        });
        // the park as the parking-data service describes it (raw text, shown as it is)
        b.get("/data/p/parking/queryParkInfoById", q -> {
            for (Db.Park p : q.db.parks.values())
                if (p.parkNo.equals(q.s("parkId")) || p.id.equals(q.s("parkId")))
                    return new Backend.Body(Backend.env(200, "操作成功", m("parkNo", p.parkNo, "parkName", p.title, "address", p.address,
                            "totalBerth", p.total(), "freeBerth", p.leisure(), "lat", p.lat, "lng", p.lng, "priceDesc", p.priceDesc)));
            throw fail("停车场不存在");
        });
        b.get("/park/m/park-info/recommend", q -> {
            Db.Park at = q.db.park(q.s("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Park p : q.db.parks.values())
                if (p != at && p.leisure() > 0) {
                    Map<String, Object> r = record(p, Db.distance(at.lat, at.lng, p.lat, p.lng));
                    r.keySet().retainAll(Arrays.asList("id", "title", "tag", "address", "distance", "lat", "lng", "source", "leisurePark", "totalPark"));
                    out.add(r);
                }
            out.sort(Comparator.comparingDouble(r -> (Double) r.get("distance")));
            return out.subList(0, Math.min(3, out.size()));
        });

        b.get("/system/m/sys-dictionary/group/{groupName}", q -> q.db.dict.getOrDefault(q.s("groupName"), new ArrayList<>()));

        // favourites: a toggle, for a park (?parkId=) or a charging station (body parkId + source 3)
        b.post("/park/m/park-collect", q -> {
            Db.User u = q.user();
            String id = q.need("parkId", "参数错误");
            if ("3".equals(q.s("source"))) {
                if (!q.db.stations.containsKey(id)) throw fail("充电站不存在");
            } else q.db.park(id);
            String key = u.id + "|" + id;
            if (q.db.collects.remove(key)) return msg("已取消收藏", null);
            q.db.collects.add(key);
            return msg("收藏成功", null);
        });
        b.get("/park/m/park-collect", q -> {
            Db.User u = q.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Park p : q.db.parks.values())
                if (q.db.collects.contains(u.id + "|" + p.id))
                    out.add(record(p, q.has("lat") ? Db.distance(q.d("lat", 0), q.d("lng", 0), p.lat, p.lng) : -1));
            return q.page(out);
        });
        b.post("/park/m/park-fault", q -> {
            Db.User u = q.user();
            String content = q.need("content", "请描述问题");
            q.db.faults.add(m("id", q.db.id(), "userId", u.id, "carportId", q.s("carportId", ""), "faultType", q.s("faultType", ""),
                    "content", content, "imgArr", q.list("imgArr"), "createTime", Db.now()));
            return msg("提交成功，感谢您的反馈", null);
        });
        // the area tree cut at `level` levels (2: provinces and cities, 3: down to districts)
        b.get("/data/m/db-gb-area/tree/{level}", q -> cut(q.db.areas, q.i("level", 3)));

        // park owner: own parks, applications, changes
        b.get("/park/m/park-info/myAll", q -> {
            Db.User u = q.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Park p : q.db.parks.values())
                if (u.id.equals(p.ownerId)) {
                    Map<String, Object> r = record(p, -1);
                    r.putAll(m("bgImg", p.bgImg, "hourPrice", p.hourPrice, "serviceHour", p.servicePrice()));
                    out.add(r);
                }
            return q.page(out);
        });
        b.get("/park/m/park-info/checkList", q -> {
            Db.User u = q.user();
            return q.page(where(q.db.applies, a -> u.id.equals(a.get("userId"))));
        });
        b.post("/park/m/park-info/apply", q -> {
            Db.User u = q.user();
            Map<String, Object> a = m("id", q.db.id(), "userId", u.id, "parkName", q.need("parkName", "请输入停车场名称"),
                    "name", q.need("name", "请输入姓名"), "idCard", q.need("idCard", "请输入身份证号"), "mobile", q.need("mobile", "请输入手机号"),
                    "parkImages", q.list("parkImages"), "province", q.s("province", ""), "city", q.s("city", ""), "area", q.s("area", ""),
                    "lat", q.d("lat", 0), "lng", q.d("lng", 0), "status", 0, "createTime", Db.now());
            q.db.applies.add(a);
            if (u.identityName.isEmpty()) u.identityName = q.s("name");
            if (u.identityCardNo.isEmpty()) u.identityCardNo = q.s("idCard");
            return msg("申请已提交，请等待审核", null);
        });
        b.put("/park/m/park-info", q -> {
            Db.User u = q.user();
            Db.Park p = q.db.park(q.s("id"));
            if (!u.id.equals(p.ownerId)) throw fail("无权修改该停车场");
            int total = q.i("totalPark", p.total()), leisure = q.i("leisurePark", p.leisure());
            if (leisure < 0 || leisure > total) throw bad("空闲车位数不能大于总车位数");
            if (q.has("hourPrice")) p.hourPrice = q.i("hourPrice", p.hourPrice);
            // the counts and the service price go to the park's normal spaces (or its first kind), as
            // servicePrice() reads them; the others keep theirs
            Db.Carport normal = p.carport(0) != null ? p.carport(0) : p.carportList.get(0);
            int otherTotal = p.total() - normal.totalPark, otherLeisure = p.leisure() - normal.leisurePark;
            normal.totalPark = Math.max(0, total - otherTotal);
            normal.leisurePark = Math.max(0, Math.min(normal.totalPark, leisure - otherLeisure));
            if (q.has("servicePrice")) normal.serviceHour = q.i("servicePrice", normal.serviceHour);
            return msg("修改成功", null);
        });
    }

    /** A park as list screens show it. */
    static Map<String, Object> record(Db.Park p, double distance) {
        return m("id", p.id, "parkNo", p.parkNo, "source", p.source, "title", p.title, "tag", p.tag, "address", p.address, "icon", p.icon,
                "lat", p.lat, "lng", p.lng, "distance", distance, "totalPark", p.total(), "leisurePark", p.leisure());
    }

    private static Map<String, Object> rule(Db.Park p, String from, String to, int parkPrice) {
        int service = p.servicePrice();
        Db.Carport charging = p.carport(1);
        return m("id", p.id + from.substring(0, 2), "parkId", p.id, "costTimeBegin", from, "costTimeEnd", to, "parkPrice", parkPrice,
                "parkServicePrice", service, "vipParkServicePrice", service * 8 / 10,
                "electricityPrice", charging == null ? 0 : 100, "electricityServicePrice", charging == null ? 0 : charging.serviceHour,
                "vipElectricityServicePrice", charging == null ? 0 : charging.serviceHour * 8 / 10);
    }

    private static List<Map<String, Object>> cut(List<Map<String, Object>> nodes, int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : nodes) {
            Map<String, Object> c = new java.util.LinkedHashMap<>(n);
            List<Map<String, Object>> kids = level > 1 ? cut(Db.children(n), level - 1) : new ArrayList<>();
            c.put("children", kids);
            c.put("hasChildren", !kids.isEmpty());
            out.add(c);
        }
        return out;
    }
}
