// API stand-in, start area: start data, guide pages, agreements, captcha and sms codes, login,
// register and password reset (the calls of SplashActivity, LoginActivity, VerifyCodeCustomPopup,
// RegisterActivity, ForgetPwdResultActivity).
package com.zk.stub.server.api;

import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Png;
import com.zk.stub.server.Req;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class StartApi {

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject seed = st.seed();

        s.route("c/fp/startimgWx", req -> {
            State.User u = req.needUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("storename", u.storename);
            data.put("imgurl", seed.get("splash").getAsString());
            data.put("deptmobile", seed.get("deptmobile").getAsString());
            data.put("issure", u.issure);
            data.put("shopid", u.shopid);
            Map<String, Object> m = ok(data);
            m.put("shopInfo", Shops.current(st, u));
            m.put("isusekey", "0");
            m.put("ispayoreder", "0");
            m.put("tourist", "0");
            m.put("salerec", seed.get("salerec"));
            m.put("couponsList", CouponApi.homeCoupons(st, u));
            return m;
        });

        // An empty guide list is left out, so the app goes straight to the main screen.
        s.route("c/fp/guidepage", req -> ok(seed.getAsJsonArray("guides").size() == 0 ? null : seed.get("guides")));

        s.route("pub/getagree", req -> {
            JsonObject a = seed.getAsJsonObject("agreement");
            Map<String, Object> m = ok(a.get("user").getAsString());
            m.put("privacyAgreement", a.get("privacy").getAsString());
            return m;
        });

        s.route("captchaImage", req -> {
            String[] c = st.newCaptcha();
            Map<String, Object> m = ok(null);
            m.put("uuid", c[0]);
            m.put("img", Base64.getEncoder().encodeToString(Png.captcha(c[1])));
            return m;
        });

        // The captcha answer is checked first; then an sms code goes to the phone.
        s.route("pub/newsendmsg", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || mobile.trim().length() != 11) return fail("手机号码不正确");
            if (!st.useCaptcha(req.param("uuid"), req.param("code"))) return fail("图形验证码错误");
            st.newSmsCode(mobile);
            return ok(null);
        });

        s.route("pub/sendmsg", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || mobile.trim().length() != 11) return fail("手机号码不正确");
            st.newSmsCode(mobile);
            return ok(null);
        });

        // Password login sends "password", code login sends "code".
        s.route("c/sys/login", req -> {
            String mobile = req.param("mobile");
            State.User u = st.user(mobile);
            if (req.param("password") != null) {
                if (u == null || !u.password.equals(req.param("password"))) return fail("账号或密码错误");
            } else {
                if (u == null) return fail("该手机号未注册");
                if (!st.useSmsCode(mobile, req.param("code"))) return fail("短信验证码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", st.login(u));
            data.put("rftoken", UUID.randomUUID().toString().replace("-", ""));
            data.put("issure", u.issure);
            data.put("uid", u.uid);
            data.put("shopid", u.shopid);
            data.put("headImg", u.headImg);
            data.put("nickname", u.nickname);
            data.put("usertype", u.usertype);
            Map<String, Object> m = ok(data);
            m.put("msg", "登录成功");
            return m;
        });

        s.route("c/sys/reg", req -> {
            String mobile = req.param("mobile", "phone");
            String password = req.param("password", "pwd");
            if (mobile == null || mobile.trim().length() != 11) return fail("手机号码不正确");
            if (password == null || password.isEmpty()) return fail("密码不能为空");
            if (st.user(mobile) != null) return fail("该手机号已注册");
            if (!st.useSmsCode(mobile, req.param("code"))) return fail("短信验证码错误");
            st.addUser(mobile, password);
            Map<String, Object> m = ok(null);
            m.put("msg", "注册成功");
            return m;
        });

        s.route("c/sys/findpwd", req -> {
            String mobile = req.param("mobile");
            String pwd = req.param("pwd");
            State.User u = st.user(mobile);
            if (u == null) return fail("该手机号未注册");
            if (pwd == null || pwd.isEmpty()) return fail("密码不能为空");
            if (!st.useSmsCode(mobile, req.param("code"))) return fail("短信验证码错误");
            u.password = pwd;
            Map<String, Object> m = ok(null);
            m.put("msg", "密码修改成功");
            return m;
        });
    }
}
