// API stand-in, special screens: the newcomer activity's goods (seed "newcomer"), the brand select
// (seed "special".brands), the new-goods page (its seckill row from the "promotions", its goods from
// "yanxuan".new), the clearance activity (special.clearance), a merchant's categories and
// qualification (special.merchants; the goods details name a goods' merchant, the category list
// keeps to it). Rows carry the user's cart counts.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Req;
import com.zk.stub.server.Reminders;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class SpecialApi {

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject seed = st.seed();
        JsonObject special = seed.getAsJsonObject("special");

        // The newcomer goods whose name holds goodsName, a page of them, with the activity's images.
        s.route("c/fp/getNewbieExclusiveList", req -> {
            Cart cart = Cart.of(req.needUser());
            JsonObject newcomer = seed.getAsJsonObject("newcomer");
            String name = req.param("goodsName") == null ? "" : req.param("goodsName").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : newcomer.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] gs = PayApi.sku(st, str(item, "skuid"));
                if (!str(gs[0], "goods_name").contains(name)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsid", str(gs[0], "goodsid"));
                m.put("spuid", str(gs[0], "goodsid"));
                m.put("skuid", str(gs[1], "skuid"));
                m.put("goodsName", str(gs[0], "goods_name"));
                m.put("goodsImg", str(gs[0], "goods_img"));
                m.put("shorttitle", str(gs[0], "shorttitle"));
                m.put("sku", str(gs[1], "skuname"));
                m.put("unitname", str(gs[1], "unitname"));
                m.put("price", new BigDecimal(str(gs[1], "skusaleprice")));
                m.put("activeprice", new BigDecimal(str(item, "aprice")));
                m.put("activeid", str(newcomer, "activeid"));
                m.put("carNum", cart.num(str(gs[1], "skuid")));
                rows.add(m);
            }
            Map<String, Object> m = ok(page(req, rows));
            m.put("actImgs", special.get("newcomerImgs"));
            return m;
        });

        s.route("c/fp/getBrandList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : special.getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(b, "id"));
                m.put("brandName", str(b, "brandName"));
                m.put("img", str(b, "img"));
                list.add(m);
            }
            return code200(list);
        });

        s.route("c/fp/getStrictBrandGoodsByBrandId", req -> {
            State.User u = req.needUser();
            JsonObject brand = byKey(special.getAsJsonArray("brands"), "id", req.param("brandId"));
            if (brand == null) return fail("品牌不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement id : brand.getAsJsonArray("goods")) rows.add(goodsRow(seed, u, goods(seed, id.getAsString())));
            return code200(page(req, rows));
        });

        // The running seckill promotions' goods.
        s.route("c/fp/getNewGoodsTimeSaleList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (!"seckill".equals(str(p, "type"))) continue;
                JsonObject[] gs = PayApi.sku(st, str(p, "skuid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsid", str(gs[0], "goodsid"));
                m.put("spuid", str(gs[0], "goodsid"));
                m.put("skuid", str(gs[1], "skuid"));
                m.put("goods_name", str(gs[0], "goods_name"));
                m.put("goods_img", str(gs[0], "goods_img"));
                m.put("unitname", str(gs[1], "unitname"));
                m.put("price", new BigDecimal(str(gs[1], "skusaleprice")));
                m.put("skuactiveprice", new BigDecimal(str(p, "aprice")));
                m.put("actlimitnum", p.get("limitnum").getAsString());
                m.put("activeid", str(p, "activeid"));
                rows.add(m);
            }
            return ok(rows);
        });

        s.route("c/fp/getNewGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonObject("yanxuan").getAsJsonArray("new")) {
                JsonObject[] gs = PayApi.sku(st, id.getAsString());
                JsonArray skus = gs[0].getAsJsonArray("skus");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsid", str(gs[0], "goodsid"));
                m.put("spuid", str(gs[0], "goodsid"));
                m.put("skuid", str(gs[1], "skuid"));
                m.put("goods_name", str(gs[0], "goods_name"));
                m.put("goods_img", str(gs[0], "goods_img"));
                m.put("skutype", skus.size() > 1 ? "1" : "0");
                m.put("skusaleprice", str(gs[1], "skusaleprice"));
                m.put("skulowprice", low(skus).toPlainString());
                m.put("skulowaprice", low(skus).toPlainString());
                m.put("skuunitname", str(gs[1], "unitname"));
                m.put("skuunitrate", "1");
                m.put("unit", str(gs[1], "unit"));
                m.put("ispromote", "0");
                rows.add(m);
            }
            return code200(page(req, rows));
        });

        // The clearance activity's goods, a page of them (activeid empty: the running one).
        s.route("c/fp/clearCutList", req -> {
            Cart cart = Cart.of(req.needUser());
            JsonObject clearance = special.getAsJsonObject("clearance");
            String activeid = req.param("activeid");
            if (activeid != null && !activeid.isEmpty() && !activeid.equals(str(clearance, "activeid"))) return fail("活动已结束");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : clearance.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] gs = PayApi.sku(st, str(item, "skuid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("spuid", str(gs[0], "goodsid"));
                m.put("skuid", str(gs[1], "skuid"));
                m.put("goods_name", str(gs[0], "goods_name"));
                m.put("goods_img", str(gs[0], "goods_img"));
                m.put("skutype", "1");
                m.put("sku", str(gs[1], "skuname"));
                m.put("unit", str(gs[1], "unit"));
                m.put("unitname", str(gs[1], "unitname"));
                m.put("price", str(gs[1], "skusaleprice"));
                m.put("activeprice", str(item, "aprice"));
                m.put("activestock", item.get("stock").getAsInt());
                m.put("actlimitnum", 0);
                m.put("ispromote", "13");
                m.put("carnum", cart.num(str(gs[1], "skuid")));
                rows.add(m);
            }
            Map<String, Object> m = ok(page(req, rows));
            m.put("ok", true);
            return m;
        });

        // A merchant's categories: those of its goods, in the seed's order.
        s.route("c/goods/getMerchantTypeList", req -> {
            JsonObject mch = byKey(special.getAsJsonArray("merchants"), "merchantId", req.param("merchantId"));
            if (mch == null) return fail("店铺不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("categories")) {
                for (JsonElement k : c.getAsJsonObject().getAsJsonArray("children")) {
                    String typeid = str(k.getAsJsonObject(), "typeid");
                    boolean has = false;
                    for (JsonElement id : mch.getAsJsonArray("goods")) has |= typeid.equals(str(goods(seed, id.getAsString()), "typeid"));
                    if (!has) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("category_id", typeid);
                    m.put("categoryname", str(k.getAsJsonObject(), "typename"));
                    list.add(m);
                }
            }
            Map<String, Object> m = ok(null);
            m.put("categoryList", list);
            return m;
        });

        s.route("c/goods/getMerchantQualification", req -> {
            JsonObject mch = byKey(special.getAsJsonArray("merchants"), "merchantId", req.param("merchantId"));
            if (mch == null) return fail("店铺不存在");
            return ok(mch.get("qualifications"));
        });
    }

    /** The merchant that sells the goods, as the goods details show it (none: empty). */
    public static Map<String, Object> merchant(JsonObject seed, String goodsid) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonObject("special").getAsJsonArray("merchants")) {
            JsonObject mch = e.getAsJsonObject();
            if (!mch.getAsJsonArray("goods").contains(new JsonPrimitive(goodsid))) continue;
            for (String k : new String[]{"merchantId", "abbreviation", "avatarUrl", "intro"}) m.put(k, str(mch, k));
        }
        return m;
    }

    /** True if the merchant (none: any seller) sells the goods. */
    public static boolean sells(JsonObject seed, String merchantId, JsonObject goods) {
        if (merchantId == null || merchantId.isEmpty()) return true;
        JsonObject mch = byKey(seed.getAsJsonObject("special").getAsJsonArray("merchants"), "merchantId", merchantId);
        return mch != null && mch.getAsJsonArray("goods").contains(goods.get("goodsid"));
    }

    /** A goods row of a list (TypeGoodsListBean): its first SKU, its price range, the user's cart and reminder. */
    static Map<String, Object> goodsRow(JsonObject seed, State.User u, JsonObject g) {
        JsonArray skus = g.getAsJsonArray("skus");
        JsonObject k = skus.get(0).getAsJsonObject();
        BigDecimal low = low(skus), top = low;
        for (JsonElement e : skus) top = top.max(e.getAsJsonObject().get("skusaleprice").getAsBigDecimal());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsid", str(g, "goodsid"));
        m.put("spuid", str(g, "goodsid"));
        m.put("skuid", str(k, "skuid"));
        m.put("goods_name", str(g, "goods_name"));
        m.put("goods_img", str(g, "goods_img"));
        m.put("shorttitle", str(g, "shorttitle"));
        m.put("skutype", skus.size() > 1 ? "1" : "0");
        m.put("skuvstock", GoodsApi.stock(seed, g, k));
        m.put("remindnum", Reminders.of(u).contains(str(k, "skuid")) ? "1" : "0");
        m.put("carnum", Cart.of(u).num(str(k, "skuid")));
        m.put("ispromote", "0");
        m.put("skusaleprice", k.get("skusaleprice").getAsBigDecimal());
        m.put("skulowprice", low);
        m.put("skutopprice", top);
        m.put("unitname", str(k, "unitname"));
        m.put("unitrate", 1);
        m.put("unit", str(k, "unit"));
        return m;
    }

    private static BigDecimal low(JsonArray skus) {
        BigDecimal low = null;
        for (JsonElement e : skus) {
            BigDecimal p = e.getAsJsonObject().get("skusaleprice").getAsBigDecimal();
            low = low == null ? p : low.min(p);
        }
        return low;
    }

    static JsonObject goods(JsonObject seed, String goodsid) {
        return GoodsApi.goods(seed, goodsid);
    }

    private static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Page pageCurrent (from 1) of pageSize rows. */
    private static <T> List<T> page(Req req, List<T> rows) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Map<String, Object> code200(Object data) {
        Map<String, Object> m = ok(data);
        m.put("code", "200");
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
