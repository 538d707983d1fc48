// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Backend.msg;
import static server.Db.bad;
import static server.Db.fail;
import static server.Db.m;

/**
 * Parking orders. Status: 0 reserved / waiting to enter, 1 in the park, 2 left and awaiting payment, 3 completed,
 * 4 cancelled, 5 expired (a reservation nobody came for). Submit takes a free space, entry starts the clock,
 * exit prices the stay (service fee per started hour of the space's kind, members 80%) and settles from the
 * wallet when the order allows it (payType 6); what is left is paid by balance (or stays unpaid with WeChat/Alipay).
 */
final class Orders {
    static final int HOLD_MINUTES = 30, GRACE_MINUTES = 15, OWNER_SHARE = 70;

    private Orders() {
    }

    static void routes(Backend b) {
        b.get("/park/m/park-order/confirm", q -> {
            Db.User u = q.user();
            Db.Park p = q.db.park(q.s("parkId"));
            Db.Carport c = carport(p, q.i("carportType", 0));
            String carNo = "";
            for (Db.Car car : q.db.cars) if (car.userId.equals(u.id) && (car.isDefault || carNo.isEmpty())) carNo = car.fullNo;
            return m("parkId", p.id, "parkTitle", p.title, "parkAddress", p.address, "carNo", carNo, "carTitle", carNo,
                    "costTimeBegin", "00:00", "costTimeEnd", "23:59", "wechatPay", true, "aliPay", true, "balancePay", true,
                    "parkServicePrice", c.serviceHour, "vipParkServicePrice", c.serviceHour * 8 / 10, "money", u.money,
                    "balancePayThreshold", c.serviceHour);
        });
        b.post("/park/m/park-order/submit", q -> {
            Db.User u = q.user();
            Db.Park p = q.db.park(q.s("parkId"));
            Map<String, Object> busy = busy(q.db, u);
            if (busy != null) return busy;
            Db.Order o = open(q, u, p, carport(p, q.i("carportType", 0)));
            for (String t : q.list("payType")) o.payType.add((int) Double.parseDouble(t));
            q.db.message(u, 2, "下单成功", p.title + " 车位 " + o.carportNo + " 已为您保留" + HOLD_MINUTES + "分钟，请尽快入场。");
            return committed(o, p);
        });
        b.get("/park/m/park-order", q -> {
            Db.User u = q.user();
            tick(q.db);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Order o : newest(q.db))
                if (o.userId.equals(u.id) && (!q.has("status") || o.status == q.i("status", 0))) out.add(view(q.db, o));
            return q.page(out);
        });
        b.get("/park/m/park-order/details/{id}", q -> {
            Db.User u = q.user();
            tick(q.db);
            Db.Order o = q.db.order(u, q.s("id"));
            Map<String, Object> d = view(q.db, o);
            Db.Park p = q.db.parks.get(o.parkId);
            List<Db.Coupon> list = new ArrayList<>();
            if (o.status == 2)
                for (Db.Coupon c : q.db.coupons) if (c.userId.equals(u.id) && Db.usable(c, o.totalAmount)) list.add(c);
            d.putAll(m("parkAddress", p.address, "lat", p.lat, "lng", p.lng, "carportId", o.carportId, "floorTitle", o.floorTitle,
                    "carportNo", o.carportNo, "couponId", o.couponId == null ? "" : o.couponId, "couponList", list,
                    "enterTime", o.enterTime, "subscribeAmount", o.subscribeAmount, "durationMinutes", o.durationMinutes));
            return d;
        });
        b.put("/park/m/park-order/cancelOrder/{orderId}", q -> {
            Db.User u = q.user();
            tick(q.db);
            Db.Order o = q.db.order(u, q.s("orderId"));
            if (o.status != 0) throw fail("当前订单无法取消");
            o.status = 4;
            release(q.db, o);
            if (o.prepaid > 0) q.db.credit(u, o.prepaid, 0, "预约费退款");
            q.db.message(u, 2, "订单已取消", "订单 " + o.orderNo + " 已取消" + (o.prepaid > 0 ? "，预约费已退回余额。" : "。"));
            return msg("订单已取消", null);
        });
        b.put("/park/m/park-order/chooseCoupon", q -> {
            Db.User u = q.user();
            Db.Order o = q.db.order(u, q.s("orderId"));
            if (o.status != 2) throw fail("当前订单无法使用优惠券");
            Db.Coupon c = null;
            for (Db.Coupon x : q.db.coupons) if (x.id.equals(q.s("couponId")) && x.userId.equals(u.id)) c = x;
            if (c == null || !Db.usable(c, o.totalAmount)) throw fail("优惠券不可用");
            unuse(q.db, o);
            c.status = 2;
            c.useTime = Db.now();
            o.couponId = c.id;
            o.discountAmount = Math.min(c.amount, o.totalAmount);
            due(o);
            if (o.payableAmount == 0) paid(q.db, u, o, "优惠券抵扣");
            return msg("已使用优惠券", null);
        });
        b.post("/park/m/park-order/nowOrder", q -> {
            Db.User u = q.user();
            tick(q.db);
            for (Db.Order o : newest(q.db))
                if (o.userId.equals(u.id) && o.status >= 0 && o.status <= 2)
                    return m("orderId", o.id, "parkTitle", q.db.parks.get(o.parkId).title, "status", o.status);
            return m("orderId", "", "parkTitle", "", "status", 0);
        });
        b.get("/park/m/park-order/alipay/{orderId}", q -> pay(q, "ali"));
        b.get("/park/m/park-order/wechatpay/{orderId}", q -> pay(q, "wx"));
        b.get("/park/m/park-order/balancepay/{orderId}", q -> pay(q, "wallet"));
        b.get("/park/m/park-order/invoice-orderList", q -> {
            Db.User u = q.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Order o : newest(q.db))
                if (o.userId.equals(u.id) && o.status == 3 && !o.invoiced && o.payAmount > 0)
                    out.add(m("id", o.id, "orderNo", o.orderNo, "parkTitle", q.db.parks.get(o.parkId).title, "createTime", o.createTime,
                            "payAmount", o.payAmount));
            return out;
        });
        // entry and exit checks (核销)
        b.put("/park/m/park-order/enterOrder", q -> {
            Db.User u = q.user();
            tick(q.db);
            Db.Order o = q.db.order(u, q.need("orderId", "参数错误"));
            if (o.status != 0) throw fail("订单状态已变化，请刷新");
            if (o.reserve && o.subscribeAmount > 0 && o.prepaid == 0) throw fail("请先支付预约费");
            o.status = 1;
            o.beginTime = Db.now();
            q.db.message(u, 2, "入场成功", "车辆 " + o.carNo + " 已驶入 " + q.db.parks.get(o.parkId).title + "。");
            return msg("入场成功", null);
        });
        b.put("/park/m/park-order/leaveOrder", q -> {
            Db.User u = q.user();
            Db.Order o = q.db.order(u, q.need("orderId", "参数错误"));
            if (o.status != 1) throw fail("订单状态已变化，请刷新");
            o.endTime = Db.now();
            o.parkSecond = Duration.between(Db.time(o.beginTime), Db.time(o.endTime)).getSeconds();
            o.totalAmount = price(q.db, u, o, o.parkSecond);
            o.status = 2;
            release(q.db, o);
            due(o);
            if (o.payableAmount == 0) paid(q.db, u, o, o.prepaid > 0 ? "余额支付" : "无需支付");
            else if (o.payType.contains(6) && u.money >= o.payableAmount) {
                q.db.debit(u, o.payableAmount, "停车服务费");
                paid(q.db, u, o, "余额支付");
            }
            q.db.message(u, 2, "离场成功", "本次停车 " + (o.parkSecond / 60) + " 分钟，费用 " + yuan(o.totalAmount) + " 元"
                    + (o.status == 3 ? "，已支付。" : "，请尽快支付。"));
            return msg("离场成功", null);
        });

        // reservations: quote, create, pay the reservation fee
        b.get("/park/m/park-order/subscribeInfo", q -> {
            Db.Park p = q.db.park(q.s("parkId"));
            int minutes = holdMinutes(q);
            if (p.leisure() == 0) throw new Backend.Fail(500, 500, "车位已满，暂不可预约");
            return m("subscribeAmount", reserveFee(p, minutes), "durationMinutes", String.valueOf(minutes));
        });
        b.post("/park/m/park-order/subscribe", q -> {
            Db.User u = q.user();
            Db.Park p = q.db.park(q.s("parkId"));
            tick(q.db);
            for (Db.Order o : q.db.orders)
                if (o.userId.equals(u.id) && o.reserve && o.status == 0 && o.subscribeAmount > 0 && o.prepaid == 0)
                    return m("errCode", 6, "orderId", o.id, "payAmount", o.subscribeAmount, "parkTitle", p.title, "floorTitle", o.floorTitle, "carportNo", o.carportNo);
            Map<String, Object> busy = busy(q.db, u);
            if (busy != null) return busy;
            int minutes = holdMinutes(q);
            Db.Carport c = null;
            for (Db.Carport x : p.carportList) if (x.leisurePark > 0 && (c == null || x.type == 0)) c = x;
            if (c == null) throw fail("车位已满，暂不可预约");
            Db.Order o = open(q, u, p, c);
            o.reserve = true;
            o.enterDay = q.i("enterDay", 0);
            o.enterTime = q.s("enterTime", "");
            o.durationMinutes = minutes;
            o.subscribeAmount = reserveFee(p, minutes);
            q.db.message(u, 2, "预约成功", p.title + " 车位 " + o.carportNo + " 预约成功，请在 " + o.enterTime + " 前后入场。");
            Map<String, Object> r = committed(o, p);
            r.put("payAmount", o.subscribeAmount);
            return r;
        });
        b.get("/park/m/park-order/subscribePay/{orderId}", q -> {
            Db.User u = q.user();
            tick(q.db);
            Db.Order o;
            try {
                o = q.db.order(u, q.s("orderId"));
            } catch (Backend.Fail f) {
                throw new Backend.Fail(500, 500, f.getMessage());
            }
            if (!o.reserve || o.status != 0 || o.prepaid > 0) throw new Backend.Fail(500, 500, "该订单无需支付预约费");
            String way = q.s("payWay", "6");
            try {
                return Money.pay(q.db, u, way.equals("1") ? "ali" : way.equals("2") ? "wx" : "wallet", o.orderNo, o.subscribeAmount,
                        "预约费", () -> {
                            o.prepaid = o.subscribeAmount;
                            o.payWay = "余额支付";
                        });
            } catch (Backend.Fail f) {
                throw new Backend.Fail(500, 500, f.getMessage());
            }
        });

        // park owner: orders on the owner's parks, price quotes for corrected times, appeals
        b.get("/park/m/park-order/reserveList", q -> {
            Db.User u = q.user();
            tick(q.db);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Order o : newest(q.db)) {
                Db.Park p = q.db.parks.get(o.parkId);
                if (!u.id.equals(p.ownerId)) continue;
                Db.User buyer = q.db.users.get(o.userId);
                out.add(m("id", o.id, "orderNo", o.orderNo, "userName", buyer.name, "carNo", o.carNo, "parkTitle", p.title,
                        "earnings", earnings(o), "totalAmount", o.totalAmount, "status", o.status, "complaintStatus", o.complaintStatus,
                        "beginTime", o.beginTime, "endTime", o.endTime, "createTime", o.createTime));
            }
            return q.page(out);
        });
        b.get("/park/m/park-order/updateMoney", q -> {
            Db.Order o = owned(q);
            long seconds = Duration.between(when(q.s("beginTime"), o.beginTime), when(q.s("endTime"), o.endTime.isEmpty() ? Db.now() : o.endTime)).getSeconds();
            if (seconds < 0) throw bad("离场时间不能早于入场时间");
            int total = price(q.db, q.db.users.get(o.userId), o, seconds);
            return m("totalAmount", total, "earnings", total * OWNER_SHARE / 100);
        });
        b.put("/park/m/park-order/updateOrder", q -> {
            Db.Order o = owned(q);
            if (o.complaintStatus != 0) throw fail("该订单已申诉");
            o.complaintStatus = 1;
            q.db.message(q.db.users.get(o.userId), 2, "订单申诉", "停车场对订单 " + o.orderNo + " 的停车时间提出更正：" + q.s("beginTime", "")
                    + " 至 " + q.s("endTime", "") + "，平台审核中。");
            return msg("申诉已提交，请等待审核", null);
        });
    }

    private static List<Db.Order> newest(Db db) {
        List<Db.Order> l = new ArrayList<>(db.orders);
        l.sort(Comparator.comparing((Db.Order o) -> o.createTime).reversed());
        return l;
    }

    /** The refusal for a user who already has an order going (errCode 0/1) or one to pay (2), else null. */
    private static Map<String, Object> busy(Db db, Db.User u) {
        tick(db);
        for (Db.Order o : db.orders)
            if (o.userId.equals(u.id) && o.status >= 0 && o.status <= 2)
                return m("errCode", o.status, "orderId", o.id, "payAmount", o.payableAmount, "parkTitle", db.parks.get(o.parkId).title,
                        "floorTitle", o.floorTitle, "carportNo", o.carportNo);
        return null;
    }

    private static Db.Carport carport(Db.Park p, int type) {
        Db.Carport c = p.carport(type);
        if (c == null) c = p.carportList.get(0);
        return c;
    }

    /** A new order holding one free space of the kind. */
    private static Db.Order open(Rq q, Db.User u, Db.Park p, Db.Carport c) {
        String carNo = q.need("carNo", "请选择车辆");
        if (c.leisurePark <= 0) throw fail("该类型车位已满");
        Db.Order o = new Db.Order();
        o.userId = u.id;
        o.id = q.db.id();
        o.orderNo = q.db.no("P");
        o.parkId = p.id;
        o.source = p.source;
        o.carNo = carNo;
        o.carportType = c.type;
        o.createTime = Db.now();
        o.floorTitle = c.type == 2 ? "B2" : "B1";
        for (int n = 1; ; n++) {
            String id = p.id + "-" + c.type + "-" + n;
            boolean taken = false;
            for (Db.Order x : q.db.orders) taken |= x.status >= 0 && x.status <= 1 && id.equals(x.carportId);
            if (!taken) {
                o.carportId = id;
                o.carportNo = o.floorTitle + "-" + String.format("%03d", n);
                break;
            }
        }
        c.leisurePark--;
        q.db.orders.add(o);
        return o;
    }

    private static Map<String, Object> committed(Db.Order o, Db.Park p) {
        return m("errCode", -1, "orderId", o.id, "payAmount", 0, "parkTitle", p.title, "floorTitle", o.floorTitle, "carportNo", o.carportNo);
    }

    /** Gives the order's space back. */
    private static void release(Db db, Db.Order o) {
        Db.Carport c = db.parks.get(o.parkId).carport(o.carportType);
        if (c != null && c.leisurePark < c.totalPark) c.leisurePark++;
    }

    /** Expires held spaces nobody came for: normal orders after 30 minutes, reservations 15 minutes after the entry time. */
    static void tick(Db db) {
        LocalDateTime now = LocalDateTime.now();
        for (Db.Order o : db.orders) {
            if (o.status != 0) continue;
            LocalDateTime until = o.reserve ? entry(Db.time(o.createTime).toLocalDate(), o.enterDay, o.enterTime).plusMinutes(GRACE_MINUTES)
                    : Db.time(o.createTime).plusMinutes(HOLD_MINUTES);
            if (until.isBefore(now)) {
                o.status = 5;
                release(db, o);
                db.message(db.users.get(o.userId), 2, "订单已失效", "订单 " + o.orderNo + " 超时未入场，车位已释放。");
            }
        }
    }

    private static LocalDateTime entry(LocalDate day, int enterDay, String hhmm) {
        try {
            return day.plusDays(enterDay).atTime(LocalTime.parse(hhmm));
        } catch (RuntimeException e) {
            throw bad("入场时间格式不正确");
        }
    }

    /** Minutes the space is held for a reservation: from now until the chosen entry time plus the grace period. */
    private static int holdMinutes(Rq q) {
        LocalDateTime at;
        try {
            at = entry(LocalDate.now(), q.i("enterDay", 0), q.s("enterTime", ""));
        } catch (Backend.Fail f) {
            throw new Backend.Fail(500, 500, f.getMessage());
        }
        long minutes = Duration.between(LocalDateTime.now(), at).toMinutes();
        if (minutes < 0) throw new Backend.Fail(500, 500, "预约时间已过，请重新选择");
        return (int) minutes + GRACE_MINUTES;
    }

    /** The reservation fee: the service fee per started hour of holding. */
    private static int reserveFee(Db.Park p, int minutes) {
        return (minutes + 59) / 60 * p.servicePrice();
    }

    /** The service fee for a stay: per started hour (at least one) at the space kind's rate, members 80%. */
    private static int price(Db db, Db.User u, Db.Order o, long seconds) {
        Db.Carport c = db.parks.get(o.parkId).carport(o.carportType);
        int rate = c == null ? 0 : c.serviceHour;
        if (db.vipStatus(u) == 2) rate = rate * 8 / 10;
        return (int) Math.max(1, (seconds + 3599) / 3600) * rate;
    }

    private static void due(Db.Order o) {
        o.payAmount = Math.max(0, o.totalAmount - o.discountAmount);
        o.payableAmount = Math.max(0, o.payAmount - o.prepaid);
    }

    /** Puts a coupon chosen earlier back. */
    private static void unuse(Db db, Db.Order o) {
        for (Db.Coupon c : db.coupons) if (c.id.equals(o.couponId)) c.status = 1;
        o.couponId = null;
        o.discountAmount = 0;
    }

    static void paid(Db db, Db.User u, Db.Order o, String way) {
        o.status = 3;
        o.payWay = way;
        o.payableAmount = 0;
        db.message(u, 2, "支付成功", "订单 " + o.orderNo + " 已支付 " + yuan(o.payAmount) + " 元。");
    }

    private static Object pay(Rq q, String channel) {
        Db.User u = q.user();
        Db.Order o = q.db.order(u, q.s("orderId"));
        if (o.status != 2 || o.payableAmount <= 0) throw fail("该订单无需支付");
        return Money.pay(q.db, u, channel, o.orderNo, o.payableAmount, "停车服务费", () -> paid(q.db, u, o, "余额支付"));
    }

    static int earnings(Db.Order o) {
        return o.totalAmount * OWNER_SHARE / 100;
    }

    static int fen(String yuan) {
        return new java.math.BigDecimal(yuan).movePointRight(2).intValue();
    }

    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    /** An order on one of the caller's parks. */
    private static Db.Order owned(Rq q) {
        Db.User u = q.user();
        for (Db.Order o : q.db.orders)
            if (o.id.equals(q.s("orderId")) && u.id.equals(q.db.parks.get(o.parkId).ownerId)) return o;
        throw fail("订单不存在");
    }

    private static LocalDateTime when(String s, String fallback) {
        String t = s == null || s.isEmpty() ? fallback : s;
        if (t == null || t.isEmpty()) throw bad("请选择入场时间");
        try {
            return Db.time(t.length() == 16 ? t + ":00" : t);
        } catch (RuntimeException e) {
            throw bad("时间格式不正确");
        }
    }

    /** An order as the lists show it; amounts in fen, kind and pay way as display text. */
    static Map<String, Object> view(Db db, Db.Order o) {
        String[] kinds = {"普通车位", "充电车位", "专享车位"};
        return m("id", o.id, "orderNo", o.orderNo, "parkId", o.parkId, "source", o.source, "status", o.status,
                "parkTitle", db.parks.get(o.parkId).title, "carNo", o.carNo, "carportType", kinds[Math.max(0, Math.min(2, o.carportType))],
                "payType", o.status == 3 ? o.payWay : o.status == 2 ? "待支付" : "", "createTime", o.createTime, "beginTime", o.beginTime, "endTime", o.endTime,
                "parkSecond", o.parkSecond, "totalAmount", o.totalAmount, "discountAmount", o.discountAmount, "payAmount", o.payAmount,
                "payableAmount", o.payableAmount, "reserve", o.reserve);
    }
}
