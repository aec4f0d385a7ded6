// API stand-in, promotions area: the time-limited sale (sections of the seckill and price activities)
// and its SKUs, the activity tabs and goods of the seckill and price screens, full-cut / full-give
// goods, buy-and-get (购即送) activities and their goods groups (one tap puts a group in the cart),
// N-piece offers. Catalogue: seed "promotions" (seckill, price) and "promo". The cart's own calls
// are CartApi's and MainApi's.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Req;
import com.zk.stub.server.State;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class PromoApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject promo = st.seed().getAsJsonObject("promo");

        // Tabs of the seckill (promotetype 1) and price (2) screens.
        s.route("c/fp/actlistApp", req -> tabs(activities(st, req.param("promotetype"))));

        s.route("c/fp/secgoodsplist", req -> actGoods(st, req));
        s.route("c/fp/pricegoodsplist", req -> actGoods(st, req));

        // The time-limited sale: one section per seckill or price activity, pages of sections.
        s.route("c/fp/timegoodslist", req -> {
            Cart cart = Cart.of(req.needUser());
            List<JsonObject> acts = activities(st, "1");
            acts.addAll(activities(st, "2"));
            acts.sort(Comparator.comparingLong(a -> seconds(a, "starttime")));
            List<Object> data = new ArrayList<>();
            for (JsonObject a : page(acts, req.intParam("pageCurrent", 1) - 1, req.intParam("pageSize", 10))) {
                List<Object> rows = new ArrayList<>();
                for (JsonElement e : a.getAsJsonArray("skus")) rows.add(saleRow(st, cart, a, e.getAsJsonObject()));
                Map<String, Object> m = times(a);
                m.put("activeid", str(a, "activeid"));
                m.put("memo", str(a, "name"));
                m.put("ispromote", str(a, "ispromote"));
                m.put("skudatacount", rows.size());
                m.put("skudata", rows);
                data.add(m);
            }
            Map<String, Object> m = ok(data);
            m.put("datacount", acts.size());
            return m;
        });

        // All SKUs of a goods of the sale; the ones in the activity at its price.
        s.route("c/fp/timeskulist", req -> {
            Cart cart = Cart.of(req.needUser());
            JsonObject a = activity(st, req.param("activeid"));
            JsonObject g = goods(st, req.param("goodsid"));
            if (a == null || g == null) return fail("活动已结束");
            List<Object> data = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject(), in = actSku(a, str(k, "skuid"));
                Map<String, Object> m = sku(cart, k);
                m.put("ispromote", in == null ? "0" : str(a, "ispromote"));
                m.put("activeprice", num(in == null ? k : in, in == null ? "skusaleprice" : "aprice"));
                m.put("actlimitnum", in == null ? 0 : in.get("limitnum").getAsInt());
                m.put("activestock", 100);
                data.add(m);
            }
            return ok(data);
        });

        // Goods of the full-cut (ispromote 3) and full-give (4) activities, "00" for both; desc sorts by price.
        s.route("c/fp/fullgoodslistWx", req -> {
            Cart cart = Cart.of(req.needUser());
            String type = req.param("ispromote");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : promo.getAsJsonArray("fullgive")) {
                JsonObject a = e.getAsJsonObject();
                if (!"00".equals(type) && !str(a, "ispromote").equals(type)) continue;
                for (JsonElement id : a.getAsJsonArray("goods")) {
                    JsonObject g = goods(st, id.getAsString());
                    JsonArray skus = g.getAsJsonArray("skus");
                    JsonObject k = skus.get(0).getAsJsonObject();
                    Map<String, Object> m = goodsRow(g, k);
                    m.put("abbreviation", "3".equals(str(a, "ispromote")) ? "满减" : "满送");
                    m.put("ispromote", str(a, "ispromote"));
                    m.put("memo", str(a, "memo"));
                    m.put("price", num(k, "skusaleprice"));
                    m.put("carnum", cart.num(str(k, "skuid")));
                    m.put("skulowprice", price(skus, true));
                    m.put("skutopprice", price(skus, false));
                    m.put("skulowaprice", price(skus, true));
                    m.put("skutopaprice", price(skus, false));
                    rows.add(m);
                }
            }
            sort(rows, req.param("desc"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", "success");
            m.put("count", rows.size());
            m.put("data", page(rows, req.intParam("pageCurrent", 1) - 1, req.intParam("pageSize", 20)));
            return m;
        });

        // The SKU list of a goods (c/goods/skulist) is BrowseApi's.

        // Buy-and-get (ispromote 7) activities.
        s.route("c/fp/getActiveIdsApp", req -> {
            List<JsonObject> acts = new ArrayList<>();
            for (JsonElement e : promo.getAsJsonArray("wsw")) {
                if (seconds(e.getAsJsonObject(), "endtime") > now()) acts.add(e.getAsJsonObject());
            }
            return tabs(acts);
        });

        // One row per SKU of the activity's goods groups, a group's rows together; pages of rows.
        s.route("c/fp/givegoodslistWx", req -> {
            Cart cart = Cart.of(req.needUser());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : promo.getAsJsonArray("wsw")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "activeid").equals(req.param("activeid"))) continue;
                for (JsonElement grp : a.getAsJsonArray("groups")) {
                    for (JsonElement in : grp.getAsJsonObject().getAsJsonArray("sku")) {
                        JsonObject[] gs = PayApi.sku(st, str(in.getAsJsonObject(), "skuid"));
                        Map<String, Object> m = goodsRow(gs[0], gs[1]);
                        m.putAll(times(a));
                        m.put("oldsumactnum", 0);
                        m.put("abbreviation", "购即送");
                        m.put("act_goodsid", str(grp.getAsJsonObject(), "act_goodsid"));
                        m.put("skunum", str(in.getAsJsonObject(), "skunum"));
                        m.put("memo", str(grp.getAsJsonObject(), "gift"));
                        m.put("ispromote", "7");
                        m.put("price", num(gs[1], "skusaleprice"));
                        m.put("carnum", cart.num(str(gs[1], "skuid")));
                        rows.add(m);
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "200");
            m.put("msg", rows.isEmpty() ? "活动已结束" : "success");
            m.put("count", rows.size());
            m.put("data", page(rows, req.intParam("pageCurrent", 1) - 1, req.intParam("pageSize", 10)));
            return m;
        });

        // The whole group into the cart: skunum of each of its SKUs.
        // A buy-and-get group at once (c/order/carlistalladd) is GoodsApi's; it finds promo.wsw groups too.

        // N-piece offers: the goods of one activity or of a type (8, 9, 12; "" for all); pages count from 0.
        s.route("market/aactiveunit/getUnitList", req -> {
            Cart cart = Cart.of(req.needUser());
            String activeid = req.param("activeid"), type = req.param("ispromote");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : promo.getAsJsonArray("ncut")) {
                JsonObject a = e.getAsJsonObject();
                if (activeid != null && !activeid.isEmpty() && !activeid.equals(str(a, "activeid"))) continue;
                if (type != null && !type.isEmpty() && !type.equals(str(a, "promotetype"))) continue;
                for (JsonElement id : a.getAsJsonArray("skus")) {
                    JsonObject[] gs = PayApi.sku(st, id.getAsString());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("spuid", str(gs[0], "goodsid"));
                    m.put("skuid", str(gs[1], "skuid"));
                    m.put("goodsName", str(gs[0], "goods_name"));
                    m.put("shorttitle", str(gs[0], "shorttitle"));
                    m.put("img", str(gs[0], "goods_img"));
                    m.put("price", str(gs[1], "skusaleprice"));
                    m.put("unitname", str(gs[1], "unitname"));
                    m.put("carnum", cart.num(str(gs[1], "skuid")));
                    m.put("promotetype", str(a, "promotetype"));
                    m.put("abbreviation", "8".equals(str(a, "promotetype")) ? "N件折扣" : "9".equals(str(a, "promotetype")) ? "N件满减" : "N件满送");
                    m.put("actRule", str(a, "rule"));
                    rows.add(m);
                }
            }
            sort(rows, req.param("desc"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "200");
            m.put("msg", "success");
            m.put("data", page(rows, req.intParam("pageCurrent", 0), req.intParam("pageSize", 10)));
            return m;
        });
    }

    /** The limit of a running seckill or price activity on the SKU, or 0. */
    static int limit(State st, String skuid) {
        for (String type : new String[]{"1", "2"}) {
            for (JsonObject a : activities(st, type)) {
                JsonObject in = actSku(a, skuid);
                if (in != null && seconds(a, "starttime") <= now()) return in.get("limitnum").getAsInt();
            }
        }
        return 0;
    }

    /**
     * The seckill (ispromote "1") or price ("2") activities not ended, each with its SKUs ("skus":
     * skuid, aprice, limitnum): the home tab's ones of seed "promotions" first, then promo's.
     */
    private static List<JsonObject> activities(State st, String ispromote) {
        String type = "1".equals(ispromote) ? "seckill" : "2".equals(ispromote) ? "price" : null;
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = st.seed().getAsJsonArray("promotions").deepCopy();
        all.addAll(st.seed().getAsJsonObject("promo").getAsJsonArray("activities").deepCopy());
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "type").equals(type) || seconds(a, "endtime") <= now()) continue;
            if (!a.has("skus")) {
                JsonObject k = new JsonObject();
                k.add("skuid", a.get("skuid"));
                k.add("aprice", a.get("aprice"));
                k.add("limitnum", a.get("limitnum"));
                a.add("skus", new JsonArray());
                a.getAsJsonArray("skus").add(k);
            }
            a.addProperty("ispromote", ispromote);
            list.add(a);
        }
        return list;
    }

    private static JsonObject activity(State st, String activeid) {
        for (String type : new String[]{"1", "2"}) {
            for (JsonObject a : activities(st, type)) if (str(a, "activeid").equals(activeid)) return a;
        }
        return null;
    }

    private static JsonObject actSku(JsonObject a, String skuid) {
        for (JsonElement e : a.getAsJsonArray("skus")) if (str(e.getAsJsonObject(), "skuid").equals(skuid)) return e.getAsJsonObject();
        return null;
    }

    private static Map<String, Object> tabs(List<JsonObject> acts) {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : acts) {
            Map<String, Object> m = times(a);
            m.put("activeid", str(a, "activeid"));
            m.put("fname", str(a, "name"));
            m.put("oStarttime", LocalDateTime.parse(str(a, "starttime"), TIME).format(MINUTE));
            m.put("oEndtime", LocalDateTime.parse(str(a, "endtime"), TIME).format(MINUTE));
            m.put("actnum", a.has("actnum") ? a.get("actnum").getAsInt() : 0);
            m.put("memo", str(a, "memo"));
            list.add(m);
        }
        Map<String, Object> m = ok(null);
        m.put("actlist", list);
        return m;
    }

    /** A page of an activity's SKUs, as the seckill and price screens list them. */
    private static Map<String, Object> actGoods(State st, Req req) {
        JsonObject a = activity(st, req.param("activeid"));
        Cart cart = Cart.of(req.needUser());
        List<Object> data = new ArrayList<>();
        List<JsonElement> skus = new ArrayList<>();
        if (a != null) a.getAsJsonArray("skus").forEach(skus::add);
        for (JsonElement e : page(skus, req.intParam("pageCurrent", 1) - 1, req.intParam("pageSize", 10))) {
            JsonObject in = e.getAsJsonObject();
            JsonObject[] gs = PayApi.sku(st, str(in, "skuid"));
            Map<String, Object> m = goodsRow(gs[0], gs[1]);
            m.put("abbreviation", "1".equals(str(a, "ispromote")) ? "秒杀" : "特价");
            m.put("ispromote", str(a, "ispromote"));
            m.put("sku", str(gs[1], "skuname"));
            m.put("price", str(gs[1], "skusaleprice"));
            m.put("activeprice", str(in, "aprice"));
            m.put("actlimitnum", in.get("limitnum").getAsInt());
            m.put("dailylimitnum", 0);
            m.put("activestock", 100);
            m.put("actsalesnum", 0);
            m.put("carnum", cart.num(str(gs[1], "skuid")));
            data.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("msg", a == null ? "活动已结束" : "success");
        m.put("data", data);
        return m;
    }

    /** A row of the time-limited sale: the activity price while it runs. */
    private static Map<String, Object> saleRow(State st, Cart cart, JsonObject a, JsonObject in) {
        JsonObject[] gs = PayApi.sku(st, str(in, "skuid"));
        boolean running = seconds(a, "starttime") <= now();
        Map<String, Object> m = goodsRow(gs[0], gs[1]);
        m.put("activeid", str(a, "activeid"));
        m.put("ispromote", str(a, "ispromote"));
        m.put("activeprice", str(in, "aprice"));
        m.put("unitprice", running ? str(in, "aprice") : str(gs[1], "skusaleprice"));
        double low = num(in, "aprice"), top = low;
        for (JsonElement k : gs[0].getAsJsonArray("skus")) {
            if (str(k.getAsJsonObject(), "skuid").equals(str(in, "skuid"))) continue;
            low = Math.min(low, num(k.getAsJsonObject(), "skusaleprice"));
            top = Math.max(top, num(k.getAsJsonObject(), "skusaleprice"));
        }
        m.put("skulowprice", String.valueOf(low));
        m.put("skutopprice", String.valueOf(top));
        m.put("carnum", cart.num(str(gs[1], "skuid")));
        return m;
    }

    /** The fields of a goods row that every promotion list shares, on the given SKU. */
    private static Map<String, Object> goodsRow(JsonObject g, JsonObject k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsid", str(g, "goodsid"));
        m.put("spuid", str(g, "goodsid"));
        m.put("skuid", str(k, "skuid"));
        m.put("goods_name", str(g, "goods_name"));
        m.put("shorttitle", str(g, "shorttitle"));
        m.put("goods_img", str(g, "goods_img"));
        m.put("skutype", g.getAsJsonArray("skus").size() > 1 ? "1" : "0");
        m.put("unit", str(k, "unit"));
        m.put("unitname", str(k, "unitname"));
        m.put("unitrate", 1);
        return m;
    }

    /** A SKU of a goods' SKU list. */
    private static Map<String, Object> sku(Cart cart, JsonObject k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("skuid", str(k, "skuid"));
        m.put("sku", str(k, "skuname"));
        m.put("price", str(k, "skusaleprice"));
        m.put("unitprice", num(k, "skusaleprice"));
        m.put("unitname", str(k, "unitname"));
        m.put("unitrate", 1);
        m.put("virtualstock", k.get("skuvstock").getAsInt());
        m.put("carnum", cart.num(str(k, "skuid")));
        return m;
    }

    private static Map<String, Object> times(JsonObject a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("starttime", seconds(a, "starttime"));
        m.put("endtime", seconds(a, "endtime"));
        m.put("nowtime", now());
        return m;
    }

    private static String price(JsonArray skus, boolean lowest) {
        double p = lowest ? Double.MAX_VALUE : 0;
        for (JsonElement k : skus) {
            double v = num(k.getAsJsonObject(), "skusaleprice");
            p = lowest ? Math.min(p, v) : Math.max(p, v);
        }
        return String.valueOf(p);
    }

    /** desc "asc" or "desc" sorts the rows by price; anything else keeps their order. */
    private static void sort(List<Map<String, Object>> rows, String desc) {
        Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(m -> Double.parseDouble(String.valueOf(m.get("price"))));
        if ("asc".equals(desc)) rows.sort(byPrice);
        if ("desc".equals(desc)) rows.sort(byPrice.reversed());
    }

    /** The page'th (from 0) page of the list. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        size = Math.max(1, size);
        int from = Math.min(list.size(), Math.max(0, page) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static JsonObject goods(State st, String goodsid) {
        return GoodsApi.goods(st.seed(), goodsid);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long seconds(JsonObject o, String key) {
        return LocalDateTime.parse(str(o, key), TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static double num(JsonObject o, String key) {
        return Double.parseDouble(str(o, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
