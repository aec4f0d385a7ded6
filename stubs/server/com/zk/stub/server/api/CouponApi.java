// API stand-in, coupons (CouponCollectionActivity, MyCouponActivity, CouponsGoodsActivity): the
// coupon centre's types (seed "couponTypes"), each taken once per shop into its coupons (Coupons),
// the shop's coupons with their state, and the goods and SKUs a coupon is limited to.
package com.zk.stub.server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class CouponApi {

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject seed = st.seed();

        s.route("c/market/deptcouponslist", req -> {
            Coupons mine = Coupons.of(st, req.needUser());
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("couponTypes")) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"typeid", "typename", "money", "overtop", "starttime", "endtime", "usagetime"}) {
                    boolean amount = k.equals("money") || k.equals("overtop");
                    m.put(k, amount ? t.get(k).getAsBigDecimal().stripTrailingZeros().toPlainString() : t.get(k).getAsString());
                }
                m.put("recflag", mine.hasType(t.get("typeid").getAsString()) ? "1" : "0");
                all.add(m);
            }
            int size = Math.max(1, req.intParam("pageSize", 10)), from = (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size;
            return code200(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        });

        s.route("c/market/couponsrec", req -> {
            State.User u = req.needUser();
            JsonObject t = type(seed, req.param("typeid"));
            if (t == null) return fail("优惠券不存在");
            Coupons mine = Coupons.of(st, u);
            synchronized (mine) {
                if (mine.hasType(t.get("typeid").getAsString())) return fail("您已领取过该优惠券");
                mine.add(u, t);
            }
            return ok(null);
        });

        s.route("c/market/mycouponslist", req -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Coupons.Coupon c : Coupons.of(st, req.needUser()).list()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("couponsid", c.couponsid);
                m.put("typeid", c.typeid);
                m.put("isallgoods", c.goodsids.isEmpty() ? "1" : "0");
                m.put("typename", c.typename);
                m.put("money", c.money);
                m.put("overtop", c.overtop.stripTrailingZeros().toPlainString());
                m.put("starttime", c.starttime);
                m.put("endtime", c.endtime);
                m.put("flag", c.endtime.compareTo(now) < 0 ? "1" : "0");
                m.put("usagetime", "1");
                m.put("usedtime", c.used ? 1 : 0);
                m.put("usagetimeDay", 0);
                m.put("usagenumday", 0);
                m.put("channel", "1");
                m.put("memo", c.goodsids.isEmpty() ? "全场商品可用" : "仅限指定商品可用");
                list.add(m);
            }
            return code200(list);
        });

        // The goods of a coupon limited to some goods, by its centre type.
        s.route("market/acouponstype/getCouponsGoodsList", req -> {
            req.needUser();
            JsonObject t = type(seed, req.param("typeid"));
            if (t == null || t.get("goodsids").getAsString().isEmpty()) return fail("该优惠券无指定商品");
            List<String> ids = Arrays.asList(t.get("goodsids").getAsString().split(","));
            String info = "满" + t.get("overtop").getAsBigDecimal().stripTrailingZeros().toPlainString()
                    + "减" + t.get("money").getAsBigDecimal().stripTrailingZeros().toPlainString();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!ids.contains(g.get("goodsid").getAsString())) continue;
                BigDecimal low = null, top = null;
                for (JsonElement k : g.getAsJsonArray("skus")) {
                    BigDecimal p = k.getAsJsonObject().get("skusaleprice").getAsBigDecimal();
                    low = low == null || p.compareTo(low) < 0 ? p : low;
                    top = top == null || p.compareTo(top) > 0 ? p : top;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsid", g.get("goodsid").getAsString());
                m.put("goodsName", g.get("goods_name").getAsString());
                m.put("goodsImg", g.get("goods_img").getAsString());
                m.put("shorttitle", g.get("shorttitle").getAsString());
                m.put("ispromote", "0");
                m.put("skulowprice", low);
                m.put("skutopprice", top);
                m.put("unit", g.getAsJsonArray("skus").get(0).getAsJsonObject().get("unit").getAsString());
                m.put("couponInfo", info);
                list.add(m);
            }
            return ok(list);
        });

        s.route("market/acouponstype/getCouponsSkuidsList", req -> {
            Cart cart = Cart.of(req.needUser());
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.get("goodsid").getAsString().equals(req.param("goodsid"))) continue;
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement k : g.getAsJsonArray("skus")) {
                    JsonObject sku = k.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("skuid", sku.get("skuid").getAsString());
                    m.put("sku", sku.get("skuname").getAsString());
                    m.put("price", sku.get("skusaleprice").getAsBigDecimal());
                    m.put("unitprice", sku.get("skusaleprice").getAsString());
                    m.put("unitname", sku.get("unitname").getAsString());
                    m.put("unitrate", 1);
                    m.put("virtualstock", sku.get("skuvstock").getAsInt());
                    m.put("carnum", cart.num(sku.get("skuid").getAsString()));
                    m.put("ispromote", "0");
                    m.put("remindnum", "0");
                    list.add(m);
                }
                return ok(list);
            }
            return fail("商品不存在");
        });
    }

    /** The unused coupons the shop got in the last day: the home page shows them in its coupon popup. */
    public static List<Map<String, Object>> homeCoupons(State st, State.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupons.Coupon c : Coupons.of(st, u).list()) {
            if (c.used || c.got < System.currentTimeMillis() - 24 * 3600_000L) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("couponsid", c.couponsid);
            m.put("typeid", c.typeid);
            m.put("typename", c.typename);
            m.put("money", c.money);
            m.put("overtop", c.overtop);
            m.put("starttime", c.starttime);
            m.put("endtime", c.endtime);
            m.put("isallgoods", c.goodsids.isEmpty() ? "1" : "0");
            list.add(m);
        }
        return list;
    }

    private static JsonObject type(JsonObject seed, String typeid) {
        for (JsonElement e : seed.getAsJsonArray("couponTypes")) {
            if (e.getAsJsonObject().get("typeid").getAsString().equals(typeid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The answer form of these lists: "code" 200 instead of "status". */
    private static Map<String, Object> code200(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }
}
