// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Backend.msg;
import static server.Db.bad;
import static server.Db.fail;
import static server.Db.m;
import static server.Db.where;

/** Payments, wallet and recharge, coupons, points, VIP, invoice headers and invoices, the park owner's earnings. */
final class Money {
    private Money() {
    }

    /**
     * Starts a payment. "wallet" debits the balance and completes at once (onPaid runs); "ali" and "wx" hand back
     * what the Alipay / WeChat SDK needs, and since neither can answer here those payments stay unpaid.
     */
    static Object pay(Db db, Db.User u, String channel, String no, int amount, String subject, Runnable onPaid) {
        if ("wallet".equals(channel)) {
            db.debit(u, amount, subject);
            onPaid.run();
            return msg("支付成功", null);
        }
        String time = Db.now();
        if ("ali".equals(channel)) {
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + Orders.yuan(amount) + "\",\"subject\":\"" + subject
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // app_id is fixed placeholder text rather than an app id registered with Alipay, and
            // nothing is sent to Alipay from here. The string goes back to the client as it is.
            String info = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + enc(time) + "&version=1.0";
            return msg("ok", info + "&sign=" + Db.hex(info));
        }
        String nonce = Db.hex(no + System.nanoTime()).substring(0, 32);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepay id comes from the order number here, not from WeChat Pay's ordering API,
        // which is where real WeChat Pay prepay ids are issued. No WeChat server is contacted, so
        // nothing on WeChat's side knows about this payment.
        String prepay = "wx" + Db.hex(no).substring(0, 30);
        return msg("ok", m("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", prepay, "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", stamp, "sign", Db.hex(prepay + nonce + stamp).substring(0, 32).toUpperCase()));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** payMethod 1 Alipay, 2 WeChat, anything else the wallet. */
    static String channel(int payMethod) {
        return payMethod == 1 ? "ali" : payMethod == 2 ? "wx" : "wallet";
    }

    static void routes(Backend b) {
        // wallet
        b.get("/park/m/wallet-credits/info", q -> {
            Db.User u = q.user();
            long coupons = q.db.coupons.stream().filter(c -> c.userId.equals(u.id) && Db.status(c) == 1).count();
            return m("money", u.money, "couponNum", (int) coupons, "integralNum", u.points, "vipStatus", q.db.vipStatus(u),
                    "vipValidDate", u.vipValidDate);
        });
        b.get("/park/m/wallet-credits/balance", q -> q.user().money);
        b.get("/park/m/wallet-logs", q -> {
            Db.User u = q.user();
            List<Db.WalletLog> l = where(q.db.walletLogs, x -> x.userId.equals(u.id) && (!q.has("type") || x.type == q.i("type", 0)));
            if (!"asc".equals(q.s("order"))) l.sort(Comparator.comparing((Db.WalletLog x) -> x.createTime).reversed());
            return q.page(l);
        });
        b.get("/park/m/wallet-product/enable-list", q -> new ArrayList<>(q.db.products.values()));
        b.get("/park/m/wallet-recharge", q -> {
            Db.User u = q.user();
            List<Db.Recharge> l = where(q.db.recharges, x -> x.userId.equals(u.id) && x.status == 1);
            if (!"asc".equals(q.s("order"))) l.sort(Comparator.comparing((Db.Recharge x) -> x.createTime).reversed());
            return q.page(l);
        });
        b.post("/park/m/wallet-recharge", q -> {
            Db.User u = q.user();
            Db.Product p = q.db.products.get(q.s("productId"));
            if (p == null) throw fail("充值档位不存在");
            int method = q.i("payMethod", 0);
            if (method != 1 && method != 2) throw bad("请选择微信或支付宝支付");
            Db.Recharge r = new Db.Recharge();
            r.userId = u.id;
            r.id = q.db.id();
            r.orderNo = q.db.no("R");
            r.productId = p.id;
            r.money = p.price;
            r.giveMoney = p.money;
            r.payMethod = method;
            r.createTime = Db.now();
            q.db.recharges.add(r);
            return pay(q.db, u, channel(method), r.orderNo, p.price, "钱包充值", () -> {
            });
        });

        // coupons
        b.get("/park/m/park-coupon-welfare/get-coupon", q -> {
            // the welcome dialog prints the amount as it comes, so these offers carry whole yuan
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.CouponT t : offers(q.db, q.user()))
                out.add(m("id", t.id, "title", t.title, "description", t.description, "amount", t.amount / 100, "validType", t.validType,
                        "validDay", t.validDay, "validLater", t.validLater, "validTimeBegin", t.validTimeBegin, "validTimeEnd", t.validTimeEnd));
            return out;
        });
        b.post("/park/m/park-coupon-welfare/receive", q -> {
            Db.User u = q.user();
            List<Db.CouponT> offers = offers(q.db, u);
            if (offers.isEmpty()) throw fail("您已领取过了");
            for (Db.CouponT t : offers) q.db.issue(u, t);
            return msg("领取成功", null);
        });
        b.get("/system/m/mkt-coupon-record/my", q -> {
            Db.User u = q.user();
            int status = q.i("status", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Coupon c : q.db.coupons)
                if (c.userId.equals(u.id) && Db.status(c) == status) {
                    Map<String, Object> r = m("id", c.id, "title", c.title, "description", c.description, "amount", c.amount,
                            "threshold", c.threshold, "fullAmount", c.fullAmount, "validTimeBegin", c.validTimeBegin,
                            "validTimeEnd", c.validTimeEnd, "status", Db.status(c), "createTime", c.createTime);
                    out.add(r);
                }
            return q.page(out);
        });

        // points
        b.get("/park/m/pts", q -> String.valueOf(q.user().points));
        b.get("/park/m/pts/logs", q -> {
            Db.User u = q.user();
            List<Db.PtsLog> l = where(q.db.ptsLogs, x -> x.userId.equals(u.id));
            l.sort(Comparator.comparing((Db.PtsLog x) -> x.createTime).reversed());
            return q.page(l);
        });
        b.get("/park/m/pts/exchange/all", q -> {
            q.user();
            for (Db.Exchange e : q.db.exchanges.values()) e.status = e.num > 0 ? 1 : 0;
            return new ArrayList<>(q.db.exchanges.values());
        });
        b.get("/park/m/pts/exchange/{exchangeId}", q -> {
            Db.User u = q.user();
            Db.Exchange e = q.db.exchanges.get(q.s("exchangeId"));
            if (e == null) throw fail("兑换项目不存在");
            if (e.num <= 0) throw fail("已兑完");
            if (u.points < e.credits) throw fail("积分不足");
            e.num--;
            q.db.points(u, e.credits, 5);
            q.db.issue(u, q.db.templates.get(e.templateId));
            return msg("兑换成功", null);
        });
        b.get("/park/m/pts/task/all", q -> {
            Db.User u = q.user();
            boolean paid = q.db.orders.stream().anyMatch(o -> o.userId.equals(u.id) && o.status == 3 && o.payAmount > 0);
            boolean invited = q.db.users.values().stream().anyMatch(x -> u.id.equals(x.inviter));
            return List.of(task("注册账号", "注册即得积分", 100, true), task("停车支付", "每支付1元得1积分", 1, paid),
                    task("开通免密支付", "开通微信或支付宝免密支付", 200, u.ali != 0 || u.wechatScore != 0),
                    task("邀请好友", "好友注册成功即得积分", 200, invited));
        });

        // VIP
        b.get("/park/m/vip-info", q -> {
            Db.User u = q.userOrNull();
            List<Db.CouponT> vipCoupons = new ArrayList<>();
            for (Db.CouponT t : q.db.templates.values()) if (t.vip) vipCoupons.add(t);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Db.Plan p : q.db.plans.values())
                products.add(m("id", p.id, "title", p.title, "payType", p.payType, "firstPrice", p.firstPrice, "price", p.price,
                        "oldPrice", p.oldPrice, "validDay", p.validDay));
            return m("status", u == null ? 1 : q.db.vipStatus(u), "validDate", u == null ? "" : u.vipValidDate,
                    "payType", u == null ? 0 : u.vipPayType, "productList", products, "couponList", vipCoupons);
        });
        b.get("/park/m/vip-info/renewal", q -> {
            Db.User u = q.user();
            Db.Plan p = u.vipProductId == null ? null : q.db.plans.get(u.vipProductId);
            return m("productTitle", p == null ? "" : p.title, "renewalDate", u.vipValidDate, "renewalPrice", p == null ? 0 : p.price,
                    "payMethod", u.vipPayMethod, "payType", u.vipPayType);
        });
        b.post("/park/m/vip-info/buy", q -> {
            Db.User u = q.user();
            Db.Plan p = q.db.plans.get(q.s("productId"));
            if (p == null) throw fail("会员套餐不存在");
            int method = q.i("payMethod", 0);
            if (method != 1 && method != 2) throw bad("请选择微信或支付宝支付");
            boolean first = q.db.vipRecords.stream().noneMatch(v -> v.userId.equals(u.id) && v.status == 1);
            Db.VipRecord v = new Db.VipRecord();
            v.userId = u.id;
            v.id = q.db.id();
            v.orderNo = q.db.no("V");
            v.productId = p.id;
            v.productTitle = p.title;
            v.price = p.payType == 1 && first ? p.firstPrice : p.price;
            v.validDay = p.validDay;
            v.payMethod = method;
            v.createTime = Db.now();
            q.db.vipRecords.add(v);
            return pay(q.db, u, channel(method), v.orderNo, v.price, "会员-" + p.title, () -> {
            });
        });
        b.get("/park/m/vip-record", q -> {
            Db.User u = q.user();
            List<Db.VipRecord> l = where(q.db.vipRecords, v -> v.userId.equals(u.id) && v.status == 1);
            l.sort(Comparator.comparing((Db.VipRecord v) -> v.createTime).reversed());
            return q.page(l);
        });

        // invoice headers (type 0 personal, 1 company; status 1 = default)
        b.get("/system/m/invoice-header/type/{type}", q -> {
            Db.User u = q.user();
            return where(q.db.headers, h -> h.userId.equals(u.id) && h.type == q.i("type", 0));
        });
        b.get("/system/m/invoice-header/{id}", q -> msg("操作成功", header(q)));
        b.post("/system/m/invoice-header", q -> {
            Db.Header h = new Db.Header();
            h.userId = q.user().id;
            h.id = q.db.id();
            fill(q, h);
            q.db.headers.add(h);
            return msg("保存成功", null);
        });
        b.put("/system/m/invoice-header", q -> {
            fill(q, header(q));
            return msg("保存成功", null);
        });
        b.delete("/system/m/invoice-header/{id}", q -> {
            q.db.headers.remove(header(q));
            return msg("删除成功", null);
        });

        // invoices: applied (3) -> being issued (20) -> done (2, e-mailed)
        b.post("/park/m/invoice-record/apply", q -> {
            Db.User u = q.user();
            String email = q.need("email", "请输入接收邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("邮箱格式不正确");
            List<Db.Order> chosen = new ArrayList<>();
            if (q.json.has("orders") && q.json.get("orders").isJsonArray())
                for (com.google.gson.JsonElement e : q.json.getAsJsonArray("orders")) {
                    String id = e.getAsJsonObject().has("orderId") ? e.getAsJsonObject().get("orderId").getAsString() : "";
                    Db.Order o = q.db.order(u, id);
                    if (o.status != 3 || o.invoiced) throw fail("订单 " + o.orderNo + " 不可开票");
                    if (!chosen.contains(o)) chosen.add(o);
                }
            if (chosen.isEmpty()) throw bad("请选择开票订单");
            Db.Invoice inv = new Db.Invoice();
            inv.userId = u.id;
            inv.id = q.db.id();
            inv.buyerType = q.i("buyerType", 0);
            inv.buyerName = q.need("buyerName", "请选择发票抬头");
            inv.email = email;
            inv.orderType = q.i("orderType", 1);
            inv.createTime = Db.now();
            for (Db.Order o : chosen) {
                o.invoiced = true;
                inv.totalAmount += o.payAmount;
                inv.orderVos.add(m("orderId", o.id, "orderNo", o.orderNo, "parkTitle", q.db.parks.get(o.parkId).title, "price", o.payAmount,
                        "createTime", o.createTime));
            }
            inv.orderNum = chosen.size();
            q.db.invoices.add(inv);
            return msg("提交成功", null);
        });
        b.get("/system/m/invoice-record", q -> {
            Db.User u = q.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = q.db.invoices.size() - 1; i >= 0; i--) {
                Db.Invoice v = q.db.invoices.get(i);
                if (!v.userId.equals(u.id)) continue;
                progress(q.db, v);
                out.add(m("id", v.id, "createTime", v.createTime, "status", v.status, "orderNum", v.orderNum, "totalAmount", v.totalAmount,
                        "buyerName", v.buyerName));
            }
            return q.page(out);
        });
        b.get("/system/m/invoice-record/{id}", q -> {
            Db.Invoice v = invoice(q);
            return m("id", v.id, "buyerName", v.buyerName, "buyerType", v.buyerType, "totalAmount", String.valueOf(v.totalAmount),
                    "email", v.email, "emailStatus", v.emailStatus, "status", v.status, "createTime", v.createTime, "orderVos", v.orderVos);
        });
        b.get("/system/m/invoice-record/email/invoice/{id}", q -> {
            Db.Invoice v = invoice(q);
            if (v.status != 2 || v.emailStatus != 1) throw fail("当前发票不可重发");
            v.resends++;
            email(v);
            if (v.resends >= 3) v.emailStatus = 0;
            return msg("发送成功，请查收邮件", null);
        });

        // park owner: earnings (70% of the service fee of completed orders on the owner's parks), withdrawals
        b.get("/park/m/park-withdraw/info", q -> {
            Db.User u = q.user();
            return m("willGetMonery", available(q.db, u), "getedMonery", withdrawn(q.db, u, 3));
        });
        b.get("/park/m/park-withdraw/unsettled", q -> {
            Db.User u = q.user();
            Orders.tick(q.db);
            int sum = 0;
            for (Db.Order o : q.db.orders)
                if (o.status >= 0 && o.status <= 2 && u.id.equals(q.db.parks.get(o.parkId).ownerId)) sum += Orders.earnings(o);
            return String.valueOf(sum);
        });
        b.post("/park/m/park-withdraw", q -> {
            Db.User u = q.user();
            int amount = q.i("balanceMonery", 0);
            if (u.accountNumber.isEmpty()) throw fail("请先设置提现账户");
            if (amount < 1000) throw fail("最低提现10元");
            int left = available(q.db, u);
            if (amount > left) throw fail("可提现金额不足");
            q.db.withdrawals.add(m("id", q.db.id(), "userId", u.id, "balanceMonery", amount, "status", 1, "createDate", Db.now()));
            return msg("提现申请已提交，等待审核", Orders.yuan(left - amount));
        });
        b.get("/park/m/park-withdraw", q -> {
            Db.User u = q.user();
            int status = q.i("status", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = q.db.withdrawals.size() - 1; i >= 0; i--) {
                Map<String, Object> w = q.db.withdrawals.get(i);
                if (u.id.equals(w.get("userId")) && (status == 0 || w.get("status").equals(status)))
                    out.add(m("id", w.get("id"), "createDate", w.get("createDate"), "status", w.get("status"), "balanceMonery", w.get("balanceMonery")));
            }
            return q.page(out);
        });
    }

    private static Map<String, Object> task(String title, String detail, int credits, boolean done) {
        return m("title", title, "detail", detail, "taskCredits", credits, "status", done ? 0 : 1);
    }

    /** Welfare coupons the user has not received yet. */
    private static List<Db.CouponT> offers(Db db, Db.User u) {
        List<Db.CouponT> out = new ArrayList<>();
        for (Db.CouponT t : db.templates.values())
            if (t.welfare && db.coupons.stream().noneMatch(c -> c.userId.equals(u.id) && c.templateId.equals(t.id))) out.add(t);
        return out;
    }

    private static Db.Header header(Rq q) {
        Db.User u = q.user();
        for (Db.Header h : q.db.headers) if (h.id.equals(q.s("id")) && h.userId.equals(u.id)) return h;
        throw fail("发票抬头不存在");
    }

    private static void fill(Rq q, Db.Header h) {
        h.type = q.i("type", h.type);
        h.status = q.i("status", h.status);
        h.buyerName = q.s("buyerName", h.buyerName).trim();
        if (h.buyerName.isEmpty()) throw bad("请输入抬头名称");
        h.buyerTaxNum = q.s("buyerTaxNum", h.buyerTaxNum);
        if (h.type == 1 && h.buyerTaxNum.trim().isEmpty()) throw bad("请输入税号");
        h.buyerAddress = q.s("buyerAddress", h.buyerAddress);
        h.buyerTel = q.s("buyerTel", h.buyerTel);
        h.buyerBankName = q.s("buyerBankName", h.buyerBankName);
        h.buyerAccount = q.s("buyerAccount", h.buyerAccount);
        if (h.status == 1) for (Db.Header o : q.db.headers) if (o != h && o.userId.equals(h.userId)) o.status = 0;
    }

    private static Db.Invoice invoice(Rq q) {
        Db.User u = q.user();
        for (Db.Invoice v : q.db.invoices)
            if (v.id.equals(q.s("id")) && v.userId.equals(u.id)) {
                progress(q.db, v);
                return v;
            }
        throw fail("开票记录不存在");
    }

    /** The invoicing service: issuing starts 10 s after the application, the invoice is out and e-mailed after 30 s. */
    private static void progress(Db db, Db.Invoice v) {
        long age = Duration.between(Db.time(v.createTime), LocalDateTime.now()).getSeconds();
        if (v.status == 3 && age >= 10) v.status = 20;
        if (v.status == 20 && age >= 30) {
            v.status = 2;
            v.emailStatus = 1;
            email(v);
            db.message(db.users.get(v.userId), 1, "发票已开具", "您申请的电子发票（" + Orders.yuan(v.totalAmount) + "元）已发送至 " + v.email + "。");
        }
    }

    /**
     * No mail leaves the process. The invoice line is only printed to standard output, even though
     * the status flow and the user message call the invoice e-mailed.
     */
    private static void email(Db.Invoice v) {
        System.out.println("[backend] EMAIL " + v.email + " 电子发票 " + v.id + " " + v.buyerName + " " + Orders.yuan(v.totalAmount) + "元");
    }

    private static int withdrawn(Db db, Db.User u, int status) {
        int sum = 0;
        for (Map<String, Object> w : db.withdrawals)
            if (u.id.equals(w.get("userId")) && (status == 0 ? !w.get("status").equals(4) : w.get("status").equals(status)))
                sum += (Integer) w.get("balanceMonery");
        return sum;
    }

    /** Earnings of completed orders on the owner's parks, less every withdrawal not refused. */
    private static int available(Db db, Db.User u) {
        int sum = 0;
        for (Db.Order o : db.orders) if (o.status == 3 && u.id.equals(db.parks.get(o.parkId).ownerId)) sum += Orders.earnings(o);
        return Math.max(0, sum - withdrawn(db, u, 0));
    }
}
