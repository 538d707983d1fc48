// Part of the backend stand-in; Backend.java says what it stands in for.
package server;

import java.util.ArrayList;
import java.util.List;

import static server.Backend.msg;
import static server.Db.bad;
import static server.Db.fail;
import static server.Db.m;
import static server.Db.where;

/** Users, sessions and SMS codes, WeChat and one-key login, identity binding, pay settings, cars, payout account. */
final class Accounts {
    private Accounts() {
    }

    static void routes(Backend b) {
        // SMS code: for ?mobile= when given (login, bind, new number), else for the signed-in user's number
        b.get("/system/m/sms/getCode", q -> {
            q.db.sendCode(q.has("mobile") ? q.s("mobile").trim() : q.user().mobile);
            return msg("验证码已发送", null);
        });
        b.get("/system/m/user-account/validateMobile", q -> {
            q.db.checkCode(q.user().mobile, q.s("captcha"));
            return msg("验证成功", null);
        });
        b.post("/system/m/user-account/loginSms", q -> {
            String mobile = q.need("mobile", "请输入手机号");
            q.db.checkCode(mobile, q.s("captcha"));
            Db.User u = q.db.byMobile(mobile);
            return login(q, u != null ? u : q.db.register(mobile));
        });
        b.post("/system/m/user-account/loginPhone", q -> {
            // the number-auth service's token is "pns-" + the number (see stubs/java/com/mobile/auth/gatewayauth)
            String token = q.s("token", q.s("accessToken", q.s("loginToken", "")));
            String mobile = token.startsWith("pns-") ? token.substring(4) : "";
            if (!mobile.matches("1\\d{10}")) throw fail("一键登录失败，请使用验证码登录");
            Db.User u = q.db.byMobile(mobile);
            return login(q, u != null ? u : q.db.register(mobile));
        });
        b.post("/system/m/user-account/loginWechat", q -> {
            String code = q.need("code", "授权失败");
            // the WeChat code exchange: every non-empty code stands for the WeChat identity derived from it
            String openid = "wx_" + Db.hex("wechat:" + code).substring(0, 24);
            for (Db.User u : q.db.users.values()) if (openid.equals(u.wechat)) return login(q, u);
            String key = Db.hex(openid + System.nanoTime()).substring(0, 32);
            q.db.wechatKeys.put(key, openid);
            // no phone bound yet: 60007 carries the loginKey the bind step sends back
            throw new Backend.Fail(501, 60007, key);
        });
        b.post("/system/m/user-account/bindMobile", q -> {
            String mobile = q.need("mobile", "请输入手机号");
            String openid = q.db.wechatKeys.get(q.s("loginKey", ""));
            if (openid == null) throw fail("微信授权已失效，请重新登录");
            q.db.checkCode(mobile, q.s("captcha"));
            Db.User u = q.db.byMobile(mobile);
            if (u == null) u = q.db.register(mobile);
            if (u.wechat != null && !u.wechat.equals(openid)) throw fail("该手机号已绑定其他微信");
            u.wechat = openid;
            q.db.wechatKeys.remove(q.s("loginKey"));
            return login(q, u);
        });
        b.get("/system/m/user-account/logout", q -> {
            q.user();
            q.db.sessions.remove(q.token());
            return msg("已退出登录", null);
        });
        b.get("/system/m/user-account/info", q -> q.user());
        b.put("/system/m/user-account/editProfil", q -> {
            Db.User u = q.user();
            if (q.has("name")) {
                String name = q.s("name").trim();
                if (name.isEmpty()) throw bad("昵称不能为空");
                u.name = name;
            }
            if (q.has("gender")) u.gender = q.i("gender", u.gender);
            if (q.has("birthday")) {
                if (!u.birthday.isEmpty()) throw fail("生日只能设置一次");
                u.birthday = q.s("birthday");
            }
            if (q.has("avatar")) u.avatar = q.s("avatar");
            if (q.has("identityName")) u.identityName = q.s("identityName");
            if (q.has("identityCardNo")) u.identityCardNo = q.s("identityCardNo");
            return msg("修改成功", null);
        });
        b.put("/system/m/user-account/editMobile", q -> {
            Db.User u = q.user();
            String mobile = q.need("mobile", "请输入手机号");
            q.db.checkCode(mobile, q.s("captcha"));
            Db.User other = q.db.byMobile(mobile);
            if (other != null && other != u) throw fail("该手机号已注册");
            u.mobile = mobile;
            return msg("手机号已更换", null);
        });
        b.get("/system/m/user-account/getBindList", q -> {
            List<Integer> types = new ArrayList<>();
            if (q.user().wechat != null) types.add(5);
            return types;
        });
        // unbind a third-party identity (5 = WeChat), confirmed with a code sent to the user's number
        b.post("/system/m/user-account/unBind", q -> {
            Db.User u = q.user();
            q.db.checkCode(u.mobile, q.s("captcha"));
            if (q.i("identityType", 5) != 5 || u.wechat == null) throw fail("未绑定该账号");
            u.wechat = null;
            return msg("解绑成功", null);
        });

        // password-free payment: the Alipay agreement is signed in the Alipay app, which cannot answer here,
        // so it stays pending (ali = 0) like every Alipay payment
        b.post("/system/m/pay-ali-agreement/sign", q -> {
            Db.User u = q.user();
            String no = q.db.no("A");
            // This stub returns a fixed app_id placeholder, and its sign is only a value computed
            // from the agreement number. The Alipay SDK checks an RSA signature over the request's
            // parameters, so it would refuse this string.
            return msg("操作成功", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.user.agreement.page.sign&external_agreement_no=" + no
                    + "&personal_product_code=CYCLE_PAY_AUTH_P&sign_scene=INDUSTRY|PARKING&external_logon_id=" + u.mobile
                    + "&sign=" + Db.hex(no));
        });
        b.put("/system/m/pay-ali-agreement/un-sign", q -> {
            Db.User u = q.user();
            if (u.ali == 0) throw fail("未开通支付宝免密支付");
            u.ali = 0;
            return msg("已关闭支付宝免密支付", null);
        });
        b.get("/system/m/pay-set/open", q -> m("ali", q.user().ali, "wechatScore", q.user().wechatScore));

        // cars
        b.get("/park/m/park-user-car/all", q -> {
            Db.User u = q.user();
            return where(q.db.cars, c -> c.userId.equals(u.id));
        });
        b.post("/park/m/park-user-car", q -> {
            Db.User u = q.user();
            Db.Car c = new Db.Car();
            c.id = q.db.id();
            c.userId = u.id;
            plate(q, c);
            for (Db.Car o : q.db.cars)
                if (o.userId.equals(u.id) && o.fullNo.equals(c.fullNo)) throw fail("该车辆已添加");
            c.isDefault = where(q.db.cars, o -> o.userId.equals(u.id)).isEmpty();
            q.db.cars.add(c);
            return msg("添加成功", null);
        });
        b.put("/park/m/park-user-car", q -> {
            Db.Car c = car(q, q.s("id"));
            plate(q, c);
            if (q.has("isDefault")) {
                c.isDefault = q.bool("isDefault");
                if (c.isDefault) for (Db.Car o : q.db.cars) if (o.userId.equals(c.userId) && o != c) o.isDefault = false;
            }
            return msg("修改成功", null);
        });
        b.delete("/park/m/park-user-car/{id}", q -> {
            Db.Car c = car(q, q.s("id"));
            q.db.cars.remove(c);
            List<Db.Car> left = where(q.db.cars, o -> o.userId.equals(c.userId));
            if (c.isDefault && !left.isEmpty()) left.get(0).isDefault = true;
            return msg("删除成功", null);
        });

        // park owner's payout account
        b.get("/park/m/park-withdraw/account", q -> m("accountName", q.user().accountName, "accountNumber", q.user().accountNumber));
        b.post("/park/m/park-withdraw/account", q -> {
            Db.User u = q.user();
            u.accountName = q.need("accountName", "请输入真实姓名");
            u.accountNumber = q.need("accountNumber", "请输入支付宝账号");
            return msg("已保存", null);
        });
    }

    private static Backend.Body login(Rq q, Db.User u) {
        return msg("登录成功", Db.tokens(q.db.login(u)));
    }

    private static Db.Car car(Rq q, String id) {
        Db.User u = q.user();
        for (Db.Car c : q.db.cars) if (c.id.equals(id) && c.userId.equals(u.id)) return c;
        throw fail("车辆不存在");
    }

    /** Takes the plate fields given (an edit without noSix keeps it) and recomputes fullNo. */
    private static void plate(Rq q, Db.Car c) {
        if (q.has("provinceCode")) c.provinceCode = q.s("provinceCode");
        if (q.has("cityCode")) c.cityCode = q.s("cityCode");
        if (q.has("noOne")) c.noOne = q.s("noOne");
        if (q.has("noTwo")) c.noTwo = q.s("noTwo");
        if (q.has("noThree")) c.noThree = q.s("noThree");
        if (q.has("noFour")) c.noFour = q.s("noFour");
        if (q.has("noFive")) c.noFive = q.s("noFive");
        if (q.has("noSix")) c.noSix = q.s("noSix");
        c.fullNo();
        if (c.provinceCode.isEmpty() || c.cityCode.isEmpty() || c.fullNo.length() < 7) throw bad("请输入完整的车牌号");
    }
}
