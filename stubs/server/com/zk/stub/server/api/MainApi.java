// API stand-in, main area: the home tab's sections (banners, menu grid, notices, search words,
// seckill and price goods, newcomer, brand select, theme, raffle entry, title tabs and their
// goods), its add-to-cart call and the cart count of the main screen's badge.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.State;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class MainApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject seed = st.seed();

        // The banners of a type (0 home, 2 seckill, 3 full-cut, ...; "banners" are home's) and, if asked, a flag.
        s.route("c/fp/bannerlist", req -> {
            JsonArray banners = seed.getAsJsonArray("banners").deepCopy();
            banners.addAll(seed.getAsJsonObject("promo").getAsJsonArray("banners"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : banners) {
                JsonObject b = e.getAsJsonObject();
                String type = b.has("bannertype") ? str(b, "bannertype") : "0", flag = b.has("flag") ? str(b, "flag") : "0";
                if (req.param("bannertype") != null && !type.equals(req.param("bannertype"))) continue;
                if (req.param("flag") != null && !flag.equals(req.param("flag"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("flag", flag);
                m.put("targetid", str(b, "goodsid"));
                m.put("titleimgurl", str(b, "imgurl"));
                m.put("url", "");
                list.add(m);
            }
            return ok(list);
        });

        s.route("c/fp/menutypelist", req -> code200(seed.get("menus")));

        s.route("c/goods/noticelist", req -> code200(seed.get("notices")));

        s.route("fp/searchSettings/selectSearchSettingsList", req -> code200(seed.get("searchWords")));

        s.route("raffle/raffleactivity/openActivity", req -> code200(seed.get("raffle")));

        // bgImages goes out as a JSON string holding the list, as the app parses it a second time.
        s.route("app/theme/getLatestTheme", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bgImages", seed.getAsJsonObject("theme").get("bgImages").toString());
            return ok(data);
        });

        s.route("c/fp/secgoodslistApp", req -> promotion(st, "seckill", req.param("activeid")));

        s.route("c/fp/pricegoodslistApp", req -> promotion(st, "price", req.param("activeid")));

        s.route("c/fp/titleandgoodslist", req -> {
            List<Map<String, Object>> titles = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("homeTitles")) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("titleid", str(t, "titleid"));
                m.put("title", str(t, "title"));
                m.put("subtitle", str(t, "subtitle"));
                titles.add(m);
            }
            Map<String, Object> m = ok(null);
            m.put("titlelist", titles);
            return m;
        });

        // One row per goods of the title's categories, on its first SKU; pages of pageSize.
        s.route("c/fp/titlegoodslist", req -> {
            JsonArray typeids = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("homeTitles")) {
                if (str(e.getAsJsonObject(), "titleid").equals(req.param("titleid"))) {
                    typeids = e.getAsJsonObject().getAsJsonArray("typeids");
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (typeids.contains(g.get("parentid"))) rows.add(titleGoods(st, g));
            }
            int size = Math.max(1, req.intParam("pageSize", 20));
            int from = Math.min(rows.size(), (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size);
            return code200(rows.subList(from, Math.min(rows.size(), from + size)));
        });

        s.route("c/fp/getTopNewbieExclusiveList", req -> {
            JsonObject newcomer = seed.getAsJsonObject("newcomer");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : newcomer.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] gs = PayApi.sku(st, str(item, "skuid"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsid", str(gs[0], "goodsid"));
                m.put("spuid", str(gs[0], "goodsid"));
                m.put("skuid", str(gs[1], "skuid"));
                m.put("goodsName", str(gs[0], "goods_name"));
                m.put("goodsImg", str(gs[0], "goods_img"));
                m.put("unitname", str(gs[1], "unitname"));
                m.put("price", Double.parseDouble(str(gs[1], "skusaleprice")));
                m.put("activeprice", Double.parseDouble(str(item, "aprice")));
                m.put("activeid", str(newcomer, "activeid"));
                list.add(m);
            }
            return ok(list);
        });

        s.route("c/fp/getNewGoodsAndStrictBrandList", req -> {
            JsonObject yx = seed.getAsJsonObject("yanxuan");
            Map<String, Object> m = ok(null);
            m.put("clearanceSaleGoodsList", brandGoods(st, yx.getAsJsonArray("clearance")));
            m.put("strictBrandList", brandGoods(st, yx.getAsJsonArray("brand")));
            m.put("newGoodsList", brandGoods(st, yx.getAsJsonArray("new")));
            return m;
        });

        // One more piece of the SKU into the user's cart, within its stock.
        s.route("c/order/carlistoneadd", req -> {
            Cart cart = Cart.of(req.needUser());
            String skuid = String.valueOf(req.param("skuid"));
            JsonObject[] gs = PayApi.sku(st, skuid);
            if (gs == null) return fail("商品不存在");
            if (cart.num(skuid) >= gs[1].get("skuvstock").getAsInt()) return fail("库存不足");
            Map<String, Object> m = ok(null);
            m.put("code", "200");
            m.put("msg", "加入购物车成功");
            m.put("carnum", cart.add(skuid, 1));
            // Beyond a running seckill or price activity's limit the piece is added at the usual price.
            int limit = PromoApi.limit(st, skuid);
            if (limit > 0 && cart.num(skuid) > limit) {
                m.put("status", "3");
                m.put("msg", "第" + limit + "个单位商品后,将按原价计算！");
            }
            return m;
        });

        s.route("c/order/cargoodsnum", req -> {
            int n = Cart.of(req.needUser()).count();
            Map<String, Object> m = ok(n);
            m.put("sumSelect", String.valueOf(n));
            return m;
        });
    }

    private static Map<String, Object> code200(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long seconds(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The running promotions of the type (or only the one asked for) and the goods of the first. */
    private static Map<String, Object> promotion(State st, String type, String activeid) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> acts = new ArrayList<>();
        List<Map<String, Object>> skus = new ArrayList<>();
        for (JsonElement e : st.seed().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!type.equals(str(p, "type")) || (activeid != null && !activeid.equals(str(p, "activeid")))) continue;
            if (seconds(str(p, "endtime")) <= now) continue;
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("activeid", str(p, "activeid"));
            a.put("fname", str(p, "name"));
            a.put("isshow", "1");
            a.put("oStarttime", str(p, "starttime"));
            a.put("oEndtime", str(p, "endtime"));
            a.put("starttime", seconds(str(p, "starttime")));
            a.put("endtime", seconds(str(p, "endtime")));
            a.put("nowtime", now);
            acts.add(a);
            if (acts.size() > 1) continue;
            JsonObject[] gs = PayApi.sku(st, str(p, "skuid"));
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("goodsid", str(gs[0], "goodsid"));
            k.put("spuid", str(gs[0], "goodsid"));
            k.put("skuid", str(gs[1], "skuid"));
            k.put("goods_name", str(gs[0], "goods_name"));
            k.put("goods_img", str(gs[0], "goods_img"));
            k.put("unitname", str(gs[1], "unitname"));
            k.put("skuunitname", str(gs[1], "unitname"));
            k.put("price", Double.parseDouble(str(gs[1], "skusaleprice")));
            k.put("activeprice", Double.parseDouble(str(p, "aprice")));
            k.put("actlimitnum", p.get("limitnum").getAsInt());
            k.put("dailylimitnum", 0);
            skus.add(k);
        }
        Map<String, Object> m = ok(acts);
        m.put("skudata", skus);
        return m;
    }

    /** A goods row of a title tab; goods in a running seckill or price promotion carry its price. */
    private static Map<String, Object> titleGoods(State st, JsonObject g) {
        JsonArray skus = g.getAsJsonArray("skus");
        JsonObject k = skus.get(0).getAsJsonObject();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsid", str(g, "goodsid"));
        m.put("spuid", str(g, "goodsid"));
        m.put("skuid", str(k, "skuid"));
        m.put("goods_name", str(g, "goods_name"));
        m.put("goods_img", str(g, "goods_img"));
        m.put("shorttitle", str(g, "shorttitle"));
        m.put("skusaleprice", str(k, "skusaleprice"));
        m.put("skutopprice", str(k, "skutopprice"));
        m.put("skuunitname", str(k, "unitname"));
        m.put("skuunitrate", "1");
        m.put("unit", str(k, "unit"));
        m.put("skutype", skus.size() > 1 ? "1" : "0");
        m.put("ispromote", "0");
        long now = System.currentTimeMillis() / 1000;
        m.put("nowtime", now);
        for (JsonElement e : st.seed().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            String type = "seckill".equals(str(p, "type")) ? "1" : "price".equals(str(p, "type")) ? "2" : null;
            if (type == null || !str(k, "skuid").equals(str(p, "skuid")) || seconds(str(p, "endtime")) <= now) continue;
            m.put("ispromote", type);
            m.put("skusaleaprice", str(p, "aprice"));
            m.put("starttime", seconds(str(p, "starttime")));
            m.put("endtime", seconds(str(p, "endtime")));
        }
        return m;
    }

    private static List<Map<String, Object>> brandGoods(State st, JsonArray skuids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement id : skuids) {
            JsonObject[] gs = PayApi.sku(st, id.getAsString());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsid", str(gs[0], "goodsid"));
            m.put("spuid", str(gs[0], "goodsid"));
            m.put("skuid", str(gs[1], "skuid"));
            m.put("goods_name", str(gs[0], "goods_name"));
            m.put("goods_img", str(gs[0], "goods_img"));
            m.put("price", str(gs[1], "skusaleprice"));
            m.put("unitname", str(gs[1], "unitname"));
            list.add(m);
        }
        return list;
    }
}
