// API stand-in, goods area: the goods details (SKUs with their promotions and gifts, related SKUs,
// certificate, delivery day), a buy-and-get group into the shared Cart (the other cart calls are
// CartApi's and MainApi's), arrival reminders, and the share QR code (also WeChat's QR service, which
// a test-side interceptor sends here). Catalogue from the seed's "goods" and "promotions", extras
// from "goodsdetail".
package com.zk.stub.server.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Png;
import com.zk.stub.server.Reminders;
import com.zk.stub.server.State;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class GoodsApi {

    /** Orders placed before this hour are delivered the next day, later ones the day after. */
    static final int CUTOFF_HOUR = 16;

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject seed = st.seed();
        Set<String> shareTokens = new HashSet<>();

        s.route("c/goods/getgoodsbyid", req -> {
            State.User u = req.needUser();
            JsonObject g = goods(seed, req.param("spuid"));
            if (g == null) return fail("商品不存在或已下架");
            return details(seed, u, g);
        });

        s.route("c/goods/getpostday", req -> {
            LocalDateTime now = LocalDateTime.now();
            LocalDate day = now.toLocalDate().plusDays(now.getHour() < CUTOFF_HOUR ? 1 : 2);
            Map<String, Object> m = ok(null);
            m.put("posttime", day.format(DateTimeFormatter.ofPattern("MM月dd日")));
            return m;
        });

        s.route("c/goods/getGoodsCertificate", req -> {
            JsonObject extra = extra(seed, req.param("spuid"));
            if (!extra.has("certificate")) return fail("暂无资质证书");
            List<String> urls = new ArrayList<>();
            for (JsonElement e : extra.getAsJsonArray("certificate")) urls.add(e.getAsString());
            return ok(String.join(";", urls));
        });

        s.route("c/goods/remindlistadd", req -> {
            State.User u = req.needUser();
            String skuid = req.param("skuid");
            JsonObject[] gs = sku(seed, skuid);
            if (gs == null) return fail("商品不存在");
            if (stock(seed, gs[0], gs[1]) > 0) return fail("商品有货，可直接加入购物车");
            if (!reminders(u).add(skuid)) return fail("您已订阅过该商品的到货提醒");
            return ok(null);
        });

        // A buy-and-get group at once: each of its bought SKUs in its amount; carnum is the units added.
        s.route("c/order/carlistalladd", req -> {
            State.User u = req.needUser();
            JsonObject group = group(seed, req.param("actgoodsid"));
            if (group == null) return fail("活动已结束");
            Cart cart = Cart.of(u);
            for (JsonElement e : group.getAsJsonArray("sku")) {
                JsonObject[] gs = sku(seed, e.getAsJsonObject().get("skuid").getAsString());
                int n = e.getAsJsonObject().get("skunum").getAsInt();
                if (cart.num(gs[1].get("skuid").getAsString()) + n > stock(seed, gs[0], gs[1])) return fail("库存不足");
            }
            int added = 0;
            for (JsonElement e : group.getAsJsonArray("sku")) {
                int n = e.getAsJsonObject().get("skunum").getAsInt();
                cart.add(e.getAsJsonObject().get("skuid").getAsString(), n);
                added += n;
            }
            Map<String, Object> m = ok(null);
            m.put("carnum", added);
            return m;
        });

        s.route("c/goods/goodsshare", req -> {
            req.needUser();
            if (goods(seed, req.param("spuid")) == null) return fail("商品不存在");
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (shareTokens) {
                shareTokens.add(token);
            }
            Map<String, Object> m = ok(null);
            m.put("path", "pages/goods/detail?spuid=" + req.param("spuid"));
            m.put("token", token);
            return m;
        });

        // WeChat's mini-program QR service: a PNG for a token handed out by goodsshare.
        s.route("cgi-bin/wxaapp/createwxaqrcode", req -> {
            String token = req.param("access_token");
            synchronized (shareTokens) {
                // This stub accepts only a token that goodsshare put in shareTokens, unlike
                // WeChat's QR service, which takes an access token issued by WeChat's own token
                // endpoint and answers errcode 40001 when that token is not valid.
                if (token == null || !shareTokens.contains(token) || req.param("path") == null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("errcode", 40001);
                    m.put("errmsg", "invalid credential");
                    return m;
                }
            }
            return Png.placeholder("qr/" + req.param("path"));
        });
    }

    private static Map<String, Object> details(JsonObject seed, State.User u, JsonObject g) {
        String goodsid = g.get("goodsid").getAsString();
        JsonObject extra = extra(seed, goodsid);
        long now = System.currentTimeMillis() / 1000;
        Cart cart = Cart.of(u);
        JsonArray skus = g.getAsJsonArray("skus");

        // Prices per base unit: the unit of the SKU holding the fewest (e.g. 瓶 beside 550ml*24/箱).
        JsonObject base = skus.get(0).getAsJsonObject();
        for (JsonElement e : skus) {
            if (unitRate(e.getAsJsonObject()) < unitRate(base)) base = e.getAsJsonObject();
        }
        List<Map<String, Object>> skuList = new ArrayList<>();
        for (JsonElement e : skus) {
            JsonObject k = e.getAsJsonObject();
            String skuid = k.get("skuid").getAsString();
            JsonObject p = promotion(seed, skuid);
            List<Map<String, Object>> memoList = new ArrayList<>();
            String ispromote = "0";
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("activeprice", Double.parseDouble(k.get("skusaleprice").getAsString()));
            if (p != null) {
                ispromote = promoteType(p);
                r.put("activeprice", Double.parseDouble(p.get("aprice").getAsString()));
                r.put("actlimitnum", String.valueOf(p.get("limitnum").getAsInt()));
                r.put("starttime", seconds(p.get("starttime").getAsString()));
                r.put("endtime", seconds(p.get("endtime").getAsString()));
                r.put("fname", p.get("name").getAsString());
                memoList.add(act(ispromote, "", p.get("starttime").getAsString() + "至" + p.get("endtime").getAsString(), null, null));
            }
            if (extra.has("acts") && extra.getAsJsonObject("acts").has(skuid)) {
                for (JsonElement a : extra.getAsJsonObject("acts").getAsJsonArray(skuid)) {
                    JsonObject act = a.getAsJsonObject();
                    String type = act.get("promotetype").getAsString();
                    if ("0".equals(ispromote)) {
                        ispromote = type;
                        r.put("fname", act.get("memo").getAsString().replace("##", "；"));
                    }
                    Object rules = "4".equals(type) ? gifts(seed, act.getAsJsonArray("gifts")) : groups(seed, act.getAsJsonArray("groups"));
                    memoList.add(act(type, act.get("memo").getAsString(), act.get("activityTime").getAsString(),
                            GSON.toJson(rules), act.has("actTips") ? act.get("actTips").getAsString() : null));
                }
            }
            r.put("skuid", skuid);
            r.put("sku", k.get("skuname").getAsString());
            r.put("price", k.get("skusaleprice").getAsString());
            r.put("unitname", k.get("unitname").getAsString());
            r.put("unitrate", unitRate(k) / unitRate(base));
            r.put("virtualstock", stock(seed, g, k));
            r.put("goodsnum", String.valueOf(cart.num(skuid)));
            r.put("remindnum", reminders(u).contains(skuid) ? "1" : "0");
            r.put("ispromote", ispromote);
            r.put("ygactnum", "0");
            r.put("nowtime", now);
            r.put("isopen_integral", "0");
            r.put("memoList", memoList);
            skuList.add(r);
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goods_name", g.get("goods_name").getAsString());
        data.put("shorttitle", g.get("shorttitle").getAsString());
        data.put("goods_img", g.get("goods_img").getAsString());
        List<String> gallery = new ArrayList<>();
        if (extra.has("gallery")) for (JsonElement e : extra.getAsJsonArray("gallery")) gallery.add(e.getAsString());
        else gallery.add(g.get("goods_img").getAsString());
        data.put("gallery", String.join(";", gallery));
        data.put("goodsVideoUrl", extra.has("video") ? extra.get("video").getAsString() : "");
        data.put("goods_desc", extra.has("desc") ? extra.get("desc").getAsString() : "");
        data.put("grouptype", "1");
        data.put("ispromote", skuList.get(0).get("ispromote"));
        data.put("skutype", skus.size() > 1 ? "1" : "0");
        data.put("unit", base.get("unitname").getAsString());
        data.put("mobile", seed.get("deptmobile").getAsString());
        data.put("merchantType", extra.has("certificate") ? "2" : "1");
        data.putAll(SpecialApi.merchant(seed, goodsid));
        data.put("nowtime", now);

        List<Map<String, Object>> related = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (related.size() == 6 || o == g || !o.get("typeid").equals(g.get("typeid"))) continue;
            JsonObject k = o.getAsJsonArray("skus").get(0).getAsJsonObject();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("spuid", o.get("goodsid").getAsString());
            r.put("goodsid", o.get("goodsid").getAsString());
            r.put("skuid", k.get("skuid").getAsString());
            r.put("goods_name", o.get("goods_name").getAsString());
            r.put("goods_img", o.get("goods_img").getAsString());
            r.put("price", k.get("skusaleprice").getAsString());
            r.put("unitname", k.get("unitname").getAsString());
            r.put("ispromote", promoteType(promotion(seed, k.get("skuid").getAsString())));
            r.put("isTourist", "0");
            related.add(r);
        }

        Map<String, Object> m = ok(data);
        m.put("sku", skuList);
        m.put("relatedSku", related);
        m.put("carnum", cart.count());
        m.put("oftenlistnum", often(u).contains(goodsid) ? 1 : 0);
        return m;
    }

    private static Map<String, Object> act(String type, String memo, String time, String rules, String tips) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("promotetype", type);
        a.put("memo", memo);
        a.put("activityTime", time);
        a.put("actRuleList", rules);
        a.put("actTips", tips);
        return a;
    }

    /** Gift images of a full-give activity (FreeImgBean.DataBean). */
    private static List<Map<String, Object>> gifts(JsonObject seed, JsonArray list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject[] gs = sku(seed, e.getAsJsonObject().get("skuid").getAsString());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goodsName", gs[0].get("goods_name").getAsString());
            r.put("img", gs[0].get("goods_img").getAsString());
            r.put("skunum", e.getAsJsonObject().get("skunum").getAsString());
            out.add(r);
        }
        return out;
    }

    /** Buy-and-get groups (WSWFreeImgBean.DataB): the SKUs to buy and the free ones. */
    private static List<Map<String, Object>> groups(JsonObject seed, JsonArray list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject grp = e.getAsJsonObject();
            Map<String, Object> r = new LinkedHashMap<>();
            for (String part : new String[]{"sku", "free"}) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement i : grp.getAsJsonArray(part)) {
                    JsonObject[] gs = sku(seed, i.getAsJsonObject().get("skuid").getAsString());
                    Map<String, Object> it = new LinkedHashMap<>();
                    it.put("spuid", gs[0].get("goodsid").getAsString());
                    it.put("act_goodsid", grp.get("act_goodsid").getAsString());
                    it.put("img", gs[0].get("goods_img").getAsString());
                    it.put("goods_name", gs[0].get("goods_name").getAsString());
                    it.put("skunum", i.getAsJsonObject().get("skunum").getAsString());
                    it.put("sku", gs[1].get("unitname").getAsString());
                    items.add(it);
                }
                r.put(part, items);
            }
            out.add(r);
        }
        return out;
    }

    /** The buy-and-get group of the details screen's activities or of the buy-and-get screen (promo.wsw). */
    private static JsonObject group(JsonObject seed, String actGoodsId) {
        if (actGoodsId == null) return null;
        if (seed.has("promo")) {
            for (JsonElement a : seed.getAsJsonObject("promo").getAsJsonArray("wsw")) {
                for (JsonElement grp : a.getAsJsonObject().getAsJsonArray("groups")) {
                    if (actGoodsId.equals(grp.getAsJsonObject().get("act_goodsid").getAsString())) return grp.getAsJsonObject();
                }
            }
        }
        if (!seed.has("goodsdetail")) return null;
        for (Map.Entry<String, JsonElement> g : seed.getAsJsonObject("goodsdetail").entrySet()) {
            JsonObject acts = g.getValue().getAsJsonObject().getAsJsonObject("acts");
            if (acts == null) continue;
            for (Map.Entry<String, JsonElement> k : acts.entrySet()) {
                for (JsonElement a : k.getValue().getAsJsonArray()) {
                    JsonArray groups = a.getAsJsonObject().getAsJsonArray("groups");
                    if (groups == null) continue;
                    for (JsonElement grp : groups) {
                        if (actGoodsId.equals(grp.getAsJsonObject().get("act_goodsid").getAsString())) return grp.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    public static JsonObject goods(JsonObject seed, String goodsid) {
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsid").getAsString().equals(goodsid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {goods, sku} of the skuid, or null. */
    public static JsonObject[] sku(JsonObject seed, String skuid) {
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("skuid").getAsString().equals(skuid)) {
                    return new JsonObject[]{e.getAsJsonObject(), k.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The seed's stock, none for a SKU its goods' "soldout" lists. */
    public static int stock(JsonObject seed, JsonObject goods, JsonObject sku) {
        JsonObject extra = extra(seed, goods.get("goodsid").getAsString());
        if (extra.has("soldout") && extra.getAsJsonArray("soldout").contains(sku.get("skuid"))) return 0;
        return sku.get("skuvstock").getAsInt();
    }

    /** The seckill or special-price promotion of the SKU, or null. */
    static JsonObject promotion(JsonObject seed, String skuid) {
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("skuid") && p.get("skuid").getAsString().equals(skuid)) return p;
        }
        return null;
    }

    /** The app's activity code: 1 seckill, 2 special price, 0 none. */
    static String promoteType(JsonObject p) {
        if (p == null) return "0";
        return "seckill".equals(p.get("type").getAsString()) ? "1" : "2";
    }

    /** The user's common list (goods ids), which CartApi keeps in the bag "oftenGoods". */
    private static Set<String> often(State.User u) {
        return u.bag("oftenGoods", LinkedHashSet::new);
    }

    /** Arrival reminders of the user, by skuid. */
    public static Set<String> reminders(State.User u) {
        return Reminders.of(u);
    }

    private static JsonObject extra(JsonObject seed, String goodsid) {
        JsonObject all = seed.getAsJsonObject("goodsdetail");
        return all != null && goodsid != null && all.has(goodsid) ? all.getAsJsonObject(goodsid) : new JsonObject();
    }

    /** Pieces in one SKU: "5L*4/箱" holds 4. */
    private static int unitRate(JsonObject sku) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\*(\\d+)/").matcher(sku.get("skuname").getAsString());
        int rate = 1;
        while (m.find()) rate *= Integer.parseInt(m.group(1));
        return rate;
    }

    private static long seconds(String seedTime) {
        return LocalDateTime.parse(seedTime, SEED_TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
