// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The in-memory stores. Record fields that are sent as they are keep the JSON names the app reads; fields the
 * app never sees are transient (Gson leaves them out). Money is int fen, times are "yyyy-MM-dd HH:mm:ss".
 * All access happens under the Backend's lock on this object.
 */
final class Db {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long TOKEN_SECONDS = 7200;
    static final SecureRandom RANDOM = new SecureRandom();

    final Backend b;
    private long seq = 1000;

    Db(Backend b) {
        this.b = b;
    }

    String id() {
        return String.valueOf(++seq);
    }

    String no(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String fmt(LocalDateTime t) {
        return t.format(TIME);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s, TIME);
    }

    static String random(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    static String hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
            StringBuilder h = new StringBuilder();
            for (byte x : d) h.append(String.format("%02x", x));
            return h.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static Backend.Fail fail(String message) {
        return new Backend.Fail(501, 501, message);
    }

    static Backend.Fail bad(String message) {
        return new Backend.Fail(400, 400, message);
    }

    // ---------------------------------------------------------------- users, sessions, SMS codes

    static final class User {
        String id, mobile, name, avatar = "", birthday = "", identityName = "", identityCardNo = "";
        int gender;
        transient String wechat, inviter, createTime;
        transient int money, points, vipStatus = 1, vipPayType, vipPayMethod, ali, wechatScore;
        transient String vipValidDate = "", vipProductId, accountName = "", accountNumber = "";
    }

    static final class Session {
        String token, refresh, userId;
        long expires;
    }

    private static final class Code {
        String code;
        long expires;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** loginKey (handed out when a WeChat identity has no phone) -> WeChat openid */
    final Map<String, String> wechatKeys = new HashMap<>();

    User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** Registers a new user: a welcome message, the register points and the welfare coupons on offer. */
    User register(String mobile) {
        User u = new User();
        u.id = id();
        u.mobile = mobile;
        u.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.createTime = now();
        users.put(u.id, u);
        message(u, 1, "欢迎使用", "欢迎加入智慧停车，找车位、预约、缴费一步到位。");
        points(u, 100, 1);
        return u;
    }

    Session login(User u) {
        Session s = new Session();
        s.token = hex(u.id + ":" + System.nanoTime() + ":" + RANDOM.nextLong()).substring(0, 32);
        s.refresh = hex(s.token + RANDOM.nextLong()).substring(0, 32);
        s.userId = u.id;
        s.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        sessions.put(s.token, s);
        return s;
    }

    /** The live session for a token, or null (absent, unknown or expired). */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    static Map<String, Object> tokens(Session s) {
        return m("access_token", s.token, "expires_in", (int) TOKEN_SECONDS, "refresh_token", s.refresh);
    }

    /** Makes a random 6-digit code for the number and "sends" it through the SMS log. */
    void sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw bad("请输入正确的手机号");
        Code c = new Code();
        c.code = random(6);
        c.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        codes.put(mobile, c);
        b.sms(mobile, c.code);
    }

    /** Consumes the code sent to the number, or refuses. */
    void checkCode(String mobile, String code) {
        Code c = mobile == null ? null : codes.get(mobile);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) throw fail("验证码错误或已过期");
        codes.remove(mobile);
    }

    // ---------------------------------------------------------------- cars, parks, carports

    static final class Car {
        String id, provinceCode = "", cityCode = "", noOne = "", noTwo = "", noThree = "", noFour = "", noFive = "", noSix = "", fullNo;
        boolean isDefault;
        transient String userId;

        void fullNo() {
            fullNo = provinceCode + cityCode + noOne + noTwo + noThree + noFour + noFive + noSix;
        }
    }

    static final class Carport {
        int type, totalPark, leisurePark, serviceHour;
    }

    static final class Park {
        String id, parkNo = "", title, tag, type, address, cityTitle = "北京市", areaTitle, icon, bgImg, businessHours = "00:00-24:00", priceDesc;
        int source, hourPrice;
        double lat, lng;
        List<Carport> carportList = new ArrayList<>();
        transient String ownerId;

        int total() {
            return carportList.stream().mapToInt(c -> c.totalPark).sum();
        }

        int leisure() {
            return carportList.stream().mapToInt(c -> c.leisurePark).sum();
        }

        Carport carport(int type) {
            for (Carport c : carportList) if (c.type == type) return c;
            return null;
        }

        /** The service fee per hour for normal spaces (or the first kind the park has). */
        int servicePrice() {
            Carport c = carport(0);
            return c != null ? c.serviceHour : carportList.isEmpty() ? 0 : carportList.get(0).serviceHour;
        }
    }

    final Map<String, Park> parks = new LinkedHashMap<>();
    final Map<String, List<Map<String, String>>> dict = new LinkedHashMap<>();
    /** favourites: userId + "|" + parkId (parks and charging stations) */
    final Set<String> collects = new HashSet<>();
    final List<Map<String, Object>> faults = new ArrayList<>(), feedbacks = new ArrayList<>(), applies = new ArrayList<>();
    final List<Map<String, Object>> areas = new ArrayList<>();

    Park park(String id) {
        Park p = id == null ? null : parks.get(id);
        if (p == null) throw fail("停车场不存在");
        return p;
    }

    /** Straight-line distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }

    // ---------------------------------------------------------------- orders

    static final class Order {
        transient String userId;
        String id, orderNo, parkId, carNo, carportId = "", floorTitle = "", carportNo = "", createTime, beginTime = "", endTime = "";
        String enterTime = "", payWay = "", couponId;
        int source, carportType, status, enterDay, totalAmount, discountAmount, payAmount, payableAmount, prepaid, subscribeAmount;
        int durationMinutes, complaintStatus;
        long parkSecond;
        boolean invoiced, reserve;
        List<Integer> payType = new ArrayList<>();
    }

    final List<Order> orders = new ArrayList<>();

    /** An order of the user by id or order number (the list screens pass the number). */
    Order order(User u, String idOrNo) {
        for (Order o : orders)
            if (o.userId.equals(u.id) && (o.id.equals(idOrNo) || o.orderNo.equals(idOrNo))) return o;
        throw fail("订单不存在");
    }

    // ---------------------------------------------------------------- coupons

    static final class CouponT {
        String id, title, description;
        int amount, validType, validDay, validLater, threshold, fullAmount;
        String validTimeBegin = "", validTimeEnd = "";
        transient boolean welfare, vip;
    }

    static final class Coupon {
        transient String userId;
        String id, templateId, title, description, validTimeBegin, validTimeEnd, createTime, useTime = "";
        int amount, threshold, fullAmount, status;
    }

    final Map<String, CouponT> templates = new LinkedHashMap<>();
    final List<Coupon> coupons = new ArrayList<>();

    Coupon issue(User u, CouponT t) {
        Coupon c = new Coupon();
        c.userId = u.id;
        c.id = id();
        c.templateId = t.id;
        c.title = t.title;
        c.description = t.description;
        c.amount = t.amount;
        c.threshold = t.threshold;
        c.fullAmount = t.fullAmount;
        c.createTime = now();
        c.status = 1;
        LocalDate today = LocalDate.now();
        if (t.validType == 1) {
            c.validTimeBegin = t.validTimeBegin;
            c.validTimeEnd = t.validTimeEnd;
        } else {
            LocalDate from = today.plusDays(t.validType == 3 ? t.validLater : 0);
            c.validTimeBegin = from + " 00:00:00";
            c.validTimeEnd = from.plusDays(t.validDay) + " 23:59:59";
        }
        coupons.add(c);
        return c;
    }

    /** 1 usable, 2 used, 3 invalid (expired). */
    static int status(Coupon c) {
        return c.status == 1 && c.validTimeEnd.compareTo(now()) < 0 ? 3 : c.status;
    }

    static boolean usable(Coupon c, int amount) {
        return status(c) == 1 && c.validTimeBegin.compareTo(now()) <= 0 && (c.threshold == 1 || c.fullAmount <= amount);
    }

    // ---------------------------------------------------------------- wallet, recharge, points, VIP

    static final class WalletLog {
        transient String userId;
        String id, title, createTime;
        int type, money, giveMoney;
    }

    static final class Product {
        String id;
        int price, money;
    }

    static final class Recharge {
        transient String userId;
        String id, orderNo, productId, createTime;
        int money, giveMoney, payMethod, status;
    }

    static final class PtsLog {
        transient String userId;
        String createTime;
        int eventId, credits, channelId;
    }

    static final class Exchange {
        String id, title, price, useRule;
        int credits, total, num, status = 1;
        transient String templateId;
    }

    static final class Plan {
        String id, title;
        int payType, firstPrice, price, oldPrice;
        transient int validDay;
    }

    static final class VipRecord {
        transient String userId, productId;
        transient int payMethod, status;
        String id, orderNo, productTitle, createTime;
        int price, validDay;
    }

    final List<WalletLog> walletLogs = new ArrayList<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<PtsLog> ptsLogs = new ArrayList<>();
    final Map<String, Exchange> exchanges = new LinkedHashMap<>();
    final Map<String, Plan> plans = new LinkedHashMap<>();
    final List<VipRecord> vipRecords = new ArrayList<>();

    void walletLog(User u, int type, String title, int money, int give) {
        WalletLog l = new WalletLog();
        l.userId = u.id;
        l.id = id();
        l.type = type;
        l.title = title;
        l.money = money;
        l.giveMoney = give;
        l.createTime = now();
        walletLogs.add(l);
    }

    /** Pays from the wallet (log type 2 = consumption), or refuses when the balance is short. */
    void debit(User u, int amount, String title) {
        if (u.money < amount) throw fail("余额不足，请先充值");
        u.money -= amount;
        walletLog(u, 2, title, amount, 0);
        points(u, amount / 100, 2);
    }

    /** Adds money to the wallet (log type 1 = income). */
    void credit(User u, int amount, int give, String title) {
        u.money += amount + give;
        walletLog(u, 1, title, amount, give);
    }

    /** Points: channelId 1 register, 2 payment, 3 password-free enabled, 4 friend invited, 5 exchange (spent). */
    void points(User u, int credits, int channelId) {
        if (credits == 0) return;
        u.points += channelId == 5 ? -credits : credits;
        PtsLog l = new PtsLog();
        l.userId = u.id;
        l.createTime = now();
        l.eventId = channelId == 5 ? 2 : 1;
        l.credits = credits;
        l.channelId = channelId;
        ptsLogs.add(l);
    }

    /** VIP state with expiry applied: 1 not a member, 2 member, 3 expired. */
    int vipStatus(User u) {
        if (u.vipStatus == 2 && !u.vipValidDate.isEmpty() && u.vipValidDate.compareTo(now()) < 0) u.vipStatus = 3;
        return u.vipStatus;
    }

    // ---------------------------------------------------------------- invoices, messages, content, files

    static final class Header {
        transient String userId;
        String id, buyerName = "", buyerTaxNum = "", buyerAddress = "", buyerTel = "", buyerBankName = "", buyerAccount = "";
        int type, status;
    }

    static final class Invoice {
        transient String userId;
        transient int resends;
        String id, buyerName, email, createTime;
        int buyerType, orderType, totalAmount, orderNum, status = 3, emailStatus;
        List<Map<String, Object>> orderVos = new ArrayList<>();
    }

    static final class Message {
        transient String userId;
        transient boolean read;
        String id, title, content, image = "", createTime, remindTime;
        int type;
    }

    final List<Header> headers = new ArrayList<>();
    final List<Invoice> invoices = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    /** messages for everybody (activities); copied to a user by the message sync */
    final List<Message> broadcasts = new ArrayList<>();
    final List<Map<String, String>> articles = new ArrayList<>();
    final List<Map<String, String>> categories = new ArrayList<>();
    final Map<String, FileRec> files = new HashMap<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();

    static final class FileRec {
        String type;
        byte[] bytes;
        boolean pub;
    }

    /** Message types: 1 service/system, 2 order, 3 customer service, 5 activity. */
    Message message(User u, int type, String title, String content) {
        Message msg = new Message();
        msg.userId = u.id;
        msg.id = id();
        msg.type = type;
        msg.title = title;
        msg.content = content;
        msg.createTime = msg.remindTime = now();
        messages.add(msg);
        return msg;
    }

    // ---------------------------------------------------------------- extras (find tab, charging, car services)

    final Map<String, Map<String, Object>> stations = new LinkedHashMap<>();
    /** charging prices by station id, per kWh in fen */
    final Map<String, List<Map<String, Object>>> chargePrices = new HashMap<>();
    final List<Map<String, Object>> chargeOrders = new ArrayList<>();
    final List<Map<String, Object>> platforms = new ArrayList<>();
    final List<Map<String, Object>> videoProducts = new ArrayList<>();
    final List<Map<String, Object>> cards = new ArrayList<>();
    /** car-wash and annual-inspection orders (type 2 wash, 1 inspection) and other bought goods */
    final List<Map<String, Object>> serviceOrders = new ArrayList<>();
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> findCategories = new ArrayList<>();
    /** the home banners and the latest release the update check offers */
    final List<Map<String, Object>> banners = new ArrayList<>();
    final Map<String, Object> release = new LinkedHashMap<>();

    // ---------------------------------------------------------------- seed

    String img(String name) {
        return b.base() + "/img/" + name + ".png";
    }

    void seed() {
        if (!parks.isEmpty()) return;
        // dictionaries: fault kinds for reports, home-screen filters (tags, park types)
        dict.put("park_fault", entries("车位被占用", "地锁故障", "车位积水", "指示牌错误", "其他"));
        dict.put("park_tag", entries("24小时", "可预约", "充电桩", "室内"));
        dict.put("park_type", entries("地下停车场", "地面停车场", "立体停车场"));
        banners.add(m("id", "1", "title", "停车优惠月", "image", img("banner1"), "url", ""));
        banners.add(m("id", "2", "title", "开通会员享折扣", "image", img("banner2"), "url", ""));
        release.putAll(m("version", "1.1.0", "changeLog", "优化找车位和支付体验", "downloadUrl", b.base() + "/app/park-1.1.0.apk"));

        User demo = register("13800138000");
        demo.name = "演示用户";
        demo.gender = 1;
        demo.accountName = "演示用户";
        demo.accountNumber = "demo@example.com";

        park("1", 1, "", "天安门东停车场", "24小时|可预约|室内", "地下停车场", "东城区", "东长安街1号地下", 39.9075, 116.4040, 1000,
                "首小时10元，之后每小时5元", demo, cp(2, 20, 6, 300), cp(0, 120, 36, 200));
        park("2", 1, "", "王府井大街停车场", "24小时|充电桩", "地面停车场", "东城区", "王府井大街88号", 39.9140, 116.4105, 800,
                "每小时8元", demo, cp(2, 10, 4, 250), cp(0, 60, 12, 150));
        park("3", 1, "", "西单商业区停车场", "室内", "立体停车场", "西城区", "西单北大街120号", 39.9110, 116.3740, 1200,
                "每小时12元", null, cp(0, 80, 0, 200));
        park("4", 2, "BJ0004", "前门公共停车场", "24小时", "地面停车场", "东城区", "前门东大街2号", 39.8990, 116.3980, 600,
                "每小时6元，夜间每小时2元", null, cp(0, 50, 20, 100));
        park("5", 2, "BJ0005", "东单立体停车场", "可预约|室内", "立体停车场", "东城区", "东单北大街5号", 39.9145, 116.4180, 1000,
                "每小时10元", null, cp(0, 40, 15, 100));

        area(110000, "北京市", "39.9042", "116.4074", "Beijing", city(110100, "北京市", "39.9042", "116.4074", "Beijing", "东城区", 110101, "西城区", 110102, "朝阳区", 110105));
        area(310000, "上海市", "31.2304", "121.4737", "Shanghai", city(310100, "上海市", "31.2304", "121.4737", "Shanghai", "黄浦区", 310101, "浦东新区", 310115));
        area(440000, "广东省", "23.1291", "113.2644", "Guangdong", city(440100, "广州市", "23.1291", "113.2644", "Guangzhou", "天河区", 440106, "越秀区", 440104),
                city(440300, "深圳市", "22.5431", "114.0579", "Shenzhen", "南山区", 440305, "福田区", 440304));
        area(330000, "浙江省", "30.2741", "120.1551", "Zhejiang", city(330100, "杭州市", "30.2741", "120.1551", "Hangzhou", "西湖区", 330106, "上城区", 330102));

        for (int[] p : new int[][]{{5000, 0}, {10000, 500}, {20000, 1500}, {50000, 5000}}) {
            Product pr = new Product();
            pr.id = String.valueOf(products.size() + 1);
            pr.price = p[0];
            pr.money = p[1];
            products.put(pr.id, pr);
        }
        plan("1", "连续包月", 1, 990, 1500, 2000, 30);
        plan("2", "季卡", 0, 3900, 3900, 6000, 90);
        plan("3", "年卡", 0, 12800, 12800, 24000, 365);

        CouponT t1 = template("T1", "停车5元券", "无门槛，停车费直接抵扣", 500, 2, 30, 0, 1, 0);
        t1.welfare = true;
        template("T2", "满20减8元券", "停车费满20元可用", 800, 2, 15, 0, 2, 2000).welfare = true;
        template("T3", "会员10元停车券", "会员专享，每月发放", 1000, 2, 30, 0, 1, 0).vip = true;
        template("T4", "积分兑换3元券", "积分兑换，次日生效", 300, 3, 30, 1, 1, 0);
        CouponT t5 = template("T5", "新春停车券", "活动期间可用", 600, 1, 0, 0, 1, 0);
        t5.validTimeBegin = LocalDate.now() + " 00:00:00";
        t5.validTimeEnd = LocalDate.now().plusDays(60) + " 23:59:59";
        t5.welfare = true;
        exchange("1", "3元停车券", "3元", "无门槛使用，兑换后次日生效", 300, "T4");
        exchange("2", "5元停车券", "5元", "无门槛使用，30天内有效", 500, "T1");

        String[][] cms = {
                {"1002", "1001", "用户协议", "<h3>用户协议</h3><p>欢迎使用智慧停车服务。使用本服务即表示您同意遵守本协议。</p>"},
                {"1005", "1001", "隐私政策", "<h3>隐私政策</h3><p>我们仅为提供停车服务收集必要的信息，并依法保护您的个人信息。</p>"},
                {"", "1004", "如何预约车位？", "<p>在首页选择停车场，进入详情后点击“预约”，选择车辆并确认即可。</p>"},
                {"", "1004", "离场后如何缴费？", "<p>离场后在“我的订单”中找到待支付订单，选择余额、微信或支付宝支付。</p>"},
                {"", "1004", "如何取消预约？", "<p>入场前可在订单详情中取消预约，车位随即释放。</p>"},
                {"", "1005", "如何申请发票？", "<p>在“发票”中选择已完成的订单，填写抬头和邮箱后提交，电子发票将发送到邮箱。</p>"},
                {"", "1005", "发票多久开出？", "<p>提交后通常数分钟内开出，可在开票记录中查看进度。</p>"},
                {"", "1007", "找不到车位怎么办？", "<p>可在停车场详情查看剩余车位，或联系在线客服。</p>"},
                {"", "1008", "余额可以提现吗？", "<p>充值余额仅用于支付停车相关费用，暂不支持提现。</p>"},
                {"", "1009", "会员有哪些权益？", "<p>会员享受服务费折扣和每月停车券。</p>"}};
        for (String[] a : cms)
            articles.add(new LinkedHashMap<>(Map.of("id", id(), "code", a[0], "type", a[1], "title", a[2], "content", a[3])));
        categories.add(new LinkedHashMap<>(Map.of("name", "停车问题", "type", "1007", "parentType", "1006")));
        categories.add(new LinkedHashMap<>(Map.of("name", "支付问题", "type", "1008", "parentType", "1006")));
        categories.add(new LinkedHashMap<>(Map.of("name", "会员问题", "type", "1009", "parentType", "1006")));

        Message act = new Message();
        act.id = id();
        act.type = 5;
        act.title = "停车优惠月";
        act.content = "本月停车支付满20元立减8元，领取优惠券后使用。";
        act.image = img("activity");
        act.createTime = act.remindTime = now();
        broadcasts.add(act);

        Map<String, Object> st = m("id", "C1", "stationName", "国贸充电站", "address", "北京市朝阳区建国门外大街1号", "busineHours", "00:00-24:00",
                "parkFee", "停车2小时内免费", "serviceFee", "0.80元/度", "electricityFee", "1.00元/度", "matchCars", "特斯拉、比亚迪、蔚来",
                "pictures", img("station1") + "," + img("station2"), "stationLat", 39.9088, "stationLng", 116.4605);
        stations.put("C1", st);
        chargePrices.put("C1", List.of(m("startTime", "00:00", "endTime", "08:00", "elecPrice", 60, "sevicePrice", 80),
                m("startTime", "08:00", "endTime", "24:00", "elecPrice", 100, "sevicePrice", 80)));
        // the demo user's past charging, ended (status 4)
        for (String[] c : new String[][]{{"2", "08:10", "09:40", "16.80", "5.60"}, {"9", "19:05", "20:05", "11.20", "3.73"}})
            chargeOrders.add(m("userId", demo.id, "orderID", no("C"), "stationID", "C1", "connectorID", "C1-01",
                    "startTimes", LocalDate.now().minusDays(Integer.parseInt(c[0])) + " " + c[1] + ":00",
                    "endTimes", LocalDate.now().minusDays(Integer.parseInt(c[0])) + " " + c[2] + ":00",
                    "totalMoney", c[3], "totalSeviceMoney", c[4], "payType", "余额支付", "chargeStatus", 4));
        for (String[] p : new String[][]{{"1", "腾讯视频"}, {"2", "爱奇艺"}, {"3", "优酷"}}) {
            platforms.add(m("id", p[0], "name", p[1], "typeName", p[1], "icon", img("video" + p[0])));
            videoProducts.add(m("productNo", "V" + p[0] + "01", "productName", p[1] + "VIP月卡", "officialPrice", 1500, "typeName", p[1]));
            videoProducts.add(m("productNo", "V" + p[0] + "12", "productName", p[1] + "VIP年卡", "officialPrice", 14800, "typeName", p[1]));
        }
        cards.add(m("productNo", "F50", "productName", "加油卡50元", "officialPrice", 4900));
        cards.add(m("productNo", "F100", "productName", "加油卡100元", "officialPrice", 9800));
        cards.add(m("productNo", "F500", "productName", "加油卡500元", "officialPrice", 48800));
        for (String[] c : new String[][]{{"1", "美食"}, {"2", "洗车"}, {"3", "出行"}})
            findCategories.add(m("category_id", Integer.parseInt(c[0]), "name", c[1]));
        String[][] gs = {{"1", "1", "双人火锅套餐", "9800", "218"}, {"2", "2", "精洗一次", "2990", "532"}, {"3", "3", "城市一日游", "15900", "41"},
                {"4", "1", "精品咖啡两杯", "3900", "1020"}};
        for (String[] g : gs)
            goods.add(m("product_id", g[0], "category_id", Integer.parseInt(g[1]), "product_title", g[2], "title", g[2], "sale_price", Orders.yuan(Integer.parseInt(g[3])),
                    "price", g[3], "sale_amount", g[4], "face_img", img("goods" + g[0]), "end_time", LocalDate.now().plusDays(30) + " 23:59:59"));

        // the demo user: cars, a finished order, wallet history, VIP, an invoice header
        demo.money = 8800;
        car(demo, "京", "A", "12345", true);
        car(demo, "京", "B", "66666", false);
        LocalDateTime begin = LocalDateTime.now().minusDays(2);
        pastOrder(demo, "1", "京A12345", begin, 150, 600);
        // another driver's finished stays on the demo user's parks (the owner's side has earnings to show)
        User driver = register("13900139000");
        driver.inviter = demo.id;
        // signed up through WeChat
        driver.wechat = "wx_" + hex("wechat:driver").substring(0, 24);
        points(demo, 200, 4);
        car(driver, "京", "N", "88888", true);
        pastOrder(driver, "1", "京N88888", begin.minusDays(3), 300, 1000);
        pastOrder(driver, "2", "京N88888", begin.minusDays(2), 420, 1050);
        pastOrder(driver, "1", "京N88888", begin.minusDays(1), 600, 2000);
        Recharge r = new Recharge();
        r.userId = demo.id;
        r.id = id();
        r.orderNo = no("R");
        r.productId = "2";
        r.money = 10000;
        r.giveMoney = 500;
        r.payMethod = 2;
        r.status = 1;
        r.createTime = fmt(begin.minusDays(1));
        recharges.add(r);
        walletLog(demo, 1, "钱包充值", 10000, 500);
        walletLog(demo, 2, "停车服务费", 600, 0);
        points(demo, 6, 2);
        demo.vipStatus = 2;
        demo.vipProductId = "1";
        demo.vipPayType = 1;
        demo.vipPayMethod = 2;
        demo.vipValidDate = fmt(LocalDateTime.now().plusDays(28));
        VipRecord v = new VipRecord();
        v.userId = demo.id;
        v.id = id();
        v.orderNo = no("V");
        v.productId = "1";
        v.productTitle = "连续包月";
        v.price = 990;
        v.validDay = 30;
        v.status = 1;
        v.createTime = fmt(LocalDateTime.now().minusDays(2));
        vipRecords.add(v);
        issue(demo, templates.get("T3"));
        issue(demo, t1);
        Coupon expired = issue(demo, templates.get("T4"));
        expired.validTimeBegin = fmt(begin.minusDays(40));
        expired.validTimeEnd = fmt(begin.minusDays(10));
        collects.add(demo.id + "|2");
        Header h = new Header();
        h.userId = demo.id;
        h.id = id();
        h.type = 0;
        h.status = 1;
        h.buyerName = "演示用户";
        headers.add(h);
        // the driver's stays were paid from the balance on leaving; the first one is invoiced, issued and e-mailed
        Invoice inv = null;
        for (Order o : new ArrayList<>(orders)) {
            if (!o.userId.equals(driver.id)) continue;
            Message paid = message(driver, 2, "支付成功", "订单 " + o.orderNo + " 已支付 " + Orders.yuan(o.payAmount) + " 元。");
            paid.createTime = paid.remindTime = o.endTime;
            Message left = message(driver, 2, "离场成功", "本次停车 " + (o.parkSecond / 60) + " 分钟，费用 " + Orders.yuan(o.totalAmount) + " 元，已支付。");
            left.createTime = left.remindTime = o.endTime;
            if (inv != null) continue;
            o.invoiced = true;
            inv = new Invoice();
            inv.userId = driver.id;
            inv.id = id();
            inv.buyerName = driver.name;
            inv.email = "driver@example.com";
            inv.orderType = 1;
            inv.createTime = fmt(time(o.endTime).plusHours(1));
            inv.status = 2;
            inv.emailStatus = 1;
            inv.totalAmount = o.payAmount;
            inv.orderNum = 1;
            inv.orderVos.add(m("orderId", o.id, "orderNo", o.orderNo, "parkTitle", parks.get(o.parkId).title, "price", o.payAmount,
                    "createTime", o.createTime));
            invoices.add(inv);
        }
        message(driver, 1, "发票已开具", "您申请的电子发票（" + Orders.yuan(inv.totalAmount) + "元）已发送至 " + inv.email + "。");
        withdrawals.add(m("id", id(), "userId", demo.id, "balanceMonery", 2000, "status", 3, "createDate", fmt(begin.minusDays(3))));
    }

    /** A finished, paid stay in the past. */
    private void pastOrder(User u, String parkId, String carNo, LocalDateTime begin, int minutes, int amount) {
        Order o = new Order();
        o.userId = u.id;
        o.id = id();
        o.orderNo = no("P");
        o.parkId = parkId;
        o.source = parks.get(parkId).source;
        o.carNo = carNo;
        o.floorTitle = "B1";
        o.carportNo = "B1-0" + (10 + orders.size());
        o.carportId = parkId + "-0-" + (10 + orders.size());
        o.createTime = fmt(begin.minusMinutes(20));
        o.beginTime = fmt(begin);
        o.endTime = fmt(begin.plusMinutes(minutes));
        o.parkSecond = minutes * 60L;
        o.totalAmount = o.payAmount = amount;
        o.status = 3;
        o.payWay = "余额支付";
        orders.add(o);
    }

    private static List<Map<String, String>> entries(String... names) {
        List<Map<String, String>> l = new ArrayList<>();
        for (String n : names) l.add(new LinkedHashMap<>(Map.of("name", n, "value", n)));
        return l;
    }

    private static Carport cp(int type, int total, int leisure, int serviceHour) {
        Carport c = new Carport();
        c.type = type;
        c.totalPark = total;
        c.leisurePark = leisure;
        c.serviceHour = serviceHour;
        return c;
    }

    private void park(String id, int source, String parkNo, String title, String tag, String type, String area, String address,
                      double lat, double lng, int hourPrice, String priceDesc, User owner, Carport... kinds) {
        Park p = new Park();
        p.id = id;
        p.source = source;
        p.parkNo = parkNo;
        p.title = title;
        p.tag = tag;
        p.type = type;
        p.areaTitle = area;
        p.address = address;
        p.lat = lat;
        p.lng = lng;
        p.hourPrice = hourPrice;
        p.priceDesc = priceDesc;
        p.icon = img("park" + id);
        p.bgImg = img("park" + id) + "," + img("park" + id + "b");
        p.ownerId = owner == null ? null : owner.id;
        p.carportList.addAll(Arrays.asList(kinds));
        parks.put(id, p);
    }

    private Map<String, Object> node(int id, String name, String lat, String lon, String pinyin) {
        return m("id", id, "name", name, "lat", lat, "lon", lon, "perPinYin", pinyin, "section", pinyin.substring(0, 1),
                "hasChildren", false, "children", new ArrayList<Map<String, Object>>());
    }

    /** A city with its districts given as name, code pairs. */
    private Map<String, Object> city(int id, String name, String lat, String lon, String pinyin, Object... districts) {
        Map<String, Object> c = node(id, name, lat, lon, pinyin);
        for (int i = 0; i < districts.length; i += 2)
            children(c).add(node((Integer) districts[i + 1], (String) districts[i], lat, lon, pinyin));
        c.put("hasChildren", true);
        return c;
    }

    @SafeVarargs
    private void area(int id, String name, String lat, String lon, String pinyin, Map<String, Object>... cities) {
        Map<String, Object> p = node(id, name, lat, lon, pinyin);
        p.put("hasChildren", true);
        children(p).addAll(Arrays.asList(cities));
        areas.add(p);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> children(Map<String, Object> node) {
        return (List<Map<String, Object>>) node.get("children");
    }

    private void plan(String id, String title, int payType, int firstPrice, int price, int oldPrice, int validDay) {
        Plan p = new Plan();
        p.id = id;
        p.title = title;
        p.payType = payType;
        p.firstPrice = firstPrice;
        p.price = price;
        p.oldPrice = oldPrice;
        p.validDay = validDay;
        plans.put(id, p);
    }

    private CouponT template(String id, String title, String desc, int amount, int validType, int validDay, int validLater, int threshold, int fullAmount) {
        CouponT t = new CouponT();
        t.id = id;
        t.title = title;
        t.description = desc;
        t.amount = amount;
        t.validType = validType;
        t.validDay = validDay;
        t.validLater = validLater;
        t.threshold = threshold;
        t.fullAmount = fullAmount;
        templates.put(id, t);
        return t;
    }

    private void exchange(String id, String title, String price, String rule, int credits, String templateId) {
        Exchange e = new Exchange();
        e.id = id;
        e.title = title;
        e.price = price;
        e.useRule = rule;
        e.credits = credits;
        e.total = e.num = 100;
        e.templateId = templateId;
        exchanges.put(id, e);
    }

    Car car(User u, String province, String city, String digits, boolean isDefault) {
        Car c = new Car();
        c.id = id();
        c.userId = u.id;
        c.provinceCode = province;
        c.cityCode = city;
        String[] d = (digits + "      ").substring(0, 6).split("");
        c.noOne = d[0].trim();
        c.noTwo = d[1].trim();
        c.noThree = d[2].trim();
        c.noFour = d[3].trim();
        c.noFive = d[4].trim();
        c.noSix = d[5].trim();
        c.isDefault = isDefault;
        c.fullNo();
        cars.add(c);
        return c;
    }

    final List<Car> cars = new ArrayList<>();
}
