// API stand-in, points (IntegralSignInActivity, IntegralShopActivity): the daily sign-in run of the
// seed's "integral.signin" days, the shop's points (Points) and records, and the points shop
// ("integral.goods"): a coupon bought goes to the shop's coupons (goods bought only take the points
// and the stock: their delivery is not kept); what is left of each is counted for all shops.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.Points;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class IntegralApi {

    public static void register(ApiServer s) {
        State st = s.state();
        JsonArray days = st.seed().getAsJsonObject("integral").getAsJsonArray("signin");
        JsonArray goods = st.seed().getAsJsonObject("integral").getAsJsonArray("goods");

        s.route("c/integral/signinsetlist", req -> {
            Points p = Points.of(req.needUser());
            LocalDate today = LocalDate.now();
            Map<String, Object> m = ok(days);
            m.put("signDay", p.runDays(today, days.size()));
            m.put("signIn", p.signedOn(today) ? "1" : "0");
            return m;
        });

        s.route("c/integral/signin", req -> {
            Points p = Points.of(req.needUser());
            LocalDate today = LocalDate.now();
            synchronized (p) {
                if (p.signedOn(today)) return fail("今日已签到");
                int day = p.signIn(today, days.size());
                BigDecimal n = days.get(day - 1).getAsJsonObject().get("integral_num").getAsBigDecimal();
                p.earn("0", n, "连续签到第" + day + "天");
                Map<String, Object> m = ok(null);
                m.put("msg", "签到成功，获得" + n + "积分");
                return m;
            }
        });

        s.route("c/integral/getintegral", req -> ok(Points.of(req.needUser()).balance()));

        s.route("c/integral/goodslist", req -> {
            req.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (goods) {
                for (JsonElement e : goods) {
                    JsonObject g = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> f : g.entrySet()) {
                        if (!f.getKey().equals("coupon")) m.put(f.getKey(), f.getValue());
                    }
                    if (g.has("coupon")) {
                        JsonObject c = g.getAsJsonObject("coupon");
                        for (String k : new String[]{"money", "overtop", "starttime", "endtime"}) m.put(k, c.get(k));
                        m.put("overtop", c.get("overtop").getAsBigDecimal().stripTrailingZeros().toPlainString());
                    }
                    list.add(m);
                }
            }
            return ok(list);
        });

        s.route("c/integral/recordlist", req -> ok(Points.of(req.needUser()).records()));

        s.route("c/integral/convertgoods", req -> {
            State.User u = req.needUser();
            JsonObject g = null;
            for (JsonElement e : goods) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.param("id"))) g = e.getAsJsonObject();
            }
            if (g == null) return fail("商品不存在");
            synchronized (goods) {
                boolean isCoupon = "1".equals(g.get("gtype").getAsString());
                if (g.get("limit_num").getAsInt() <= 0 || !isCoupon && g.get("virtualstock").getAsInt() <= 0) return fail("已兑完");
                String name = isCoupon ? g.getAsJsonObject("coupon").get("typename").getAsString() : g.get("goods_name").getAsString();
                if (!Points.of(u).spend(isCoupon ? "2" : "1", g.get("integral_num").getAsBigDecimal(), name)) return fail("积分不足");
                g.addProperty("limit_num", g.get("limit_num").getAsInt() - 1);
                if (isCoupon) Coupons.of(st, u).add(u, g.get("coupon"));
                else g.addProperty("virtualstock", g.get("virtualstock").getAsInt() - 1);
            }
            Map<String, Object> m = ok(null);
            m.put("msg", "兑换成功");
            return m;
        });
    }
}
