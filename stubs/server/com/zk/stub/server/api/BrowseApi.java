// API stand-in, categories and search: category levels, goods of a category (paged), SKUs, the
// soup-powder home category, recommended words, the search menu, search and word list, arrival
// reminders. The cart calls are MainApi's and CartApi's (on the shared Cart).
// The calls of AllMenuFragment, SelectCategoryActivity, the souppowder screens, SearchActivity
// and SearchResultActivity.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Req;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class BrowseApi {

    public static void register(ApiServer s) {
        JsonObject seed = s.state().seed();

        // pid 0: the first level; else the children of that category.
        s.route("c/goods/goodstypelist", req -> {
            String pid = req.param("pid");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (pid == null || "0".equals(pid)) out.add(category(c));
                else if (str(c, "typeid").equals(pid))
                    for (JsonElement k : c.getAsJsonArray("children")) out.add(category(k.getAsJsonObject()));
            }
            return code200(out);
        });

        s.route("c/goods/typegoodslist", req -> {
            String id = req.param("category_id"), mch = req.param("merchantId");
            return page(req, g -> (str(g, "typeid").equals(id) || str(g, "parentid").equals(id)) && SpecialApi.sells(seed, mch, g), seed,
                    g -> goodsRow(g, req.user()));
        });

        s.route("c/goods/skulist", req -> {
            JsonObject g = goods(seed, req.param("spuid"));
            if (g == null) return fail("商品不存在");
            List<Object> out = new ArrayList<>();
            for (JsonElement k : g.getAsJsonArray("skus")) {
                Map<String, Object> m = skuRow(g, k.getAsJsonObject(), req.user());
                m.put("activeprice", m.get("price"));
                out.add(m);
            }
            return ok(out);
        });

        // The home page's menu entries of flag "100" (seed "menus"): level 1 lists the entry's
        // first-level categories (its category_id, comma separated), level 2 the children of oneCategoryId.
        s.route("homepage/categorygoods/category", req -> {
            JsonObject home = homeCategory(seed, req.param("categoryId"));
            if (home == null) return code200(new ArrayList<>());
            Set<String> ids = ids(home);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!ids.contains(str(c, "typeid"))) continue;
                if ("1".equals(req.param("level"))) out.add(category(c));
                else if (str(c, "typeid").equals(req.param("oneCategoryId")))
                    for (JsonElement k : c.getAsJsonArray("children")) out.add(category(k.getAsJsonObject()));
            }
            return code200(out);
        });

        s.route("homepage/categorygoods/typegoodslist", req -> {
            JsonObject home = homeCategory(seed, req.param("homeCategoryId"));
            Set<String> ids = home == null ? new HashSet<>() : ids(home);
            String sub = req.param("categoryId");
            return page(req, g -> ids.contains(str(g, "parentid")) && (sub == null || str(g, "typeid").equals(sub)), seed,
                    g -> goodsRow(g, req.user()));
        });

        // Words to try next: goods of the same second-level categories as the history's matches.
        s.route("fp/searchSettings/selectSearchSettingByGoodsname", req -> {
            String names = req.param("goodsNameList");
            Set<String> types = new LinkedHashSet<>();
            if (names != null) for (String w : names.split(",")) {
                if (w.trim().isEmpty()) continue;
                for (JsonElement e : seed.getAsJsonArray("goods"))
                    if (matches(e.getAsJsonObject(), w.trim())) types.add(str(e.getAsJsonObject(), "typeid"));
            }
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (types.contains(str(g, "typeid")) && out.size() < 6) out.add(Collections.singletonMap("goodsName", str(g, "goods_name")));
            }
            return code200(out);
        });

        // Hot goods from the seed, the priced promotions as discounts; no order history here.
        s.route("fp/searchSettings/getList", req -> {
            List<Object> hot = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonArray("searchHot")) hot.add(menuRow(goods(seed, id.getAsString()), null));
            List<Object> discounts = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("skuid")) continue;
                JsonObject g = goodsOfSku(seed, str(p, "skuid"));
                if (g != null) discounts.add(menuRow(g, p));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "200");
            m.put("msg", "success");
            m.put("hotSaleList", hot);
            m.put("discountsList", discounts);
            m.put("oftenBuyList", new ArrayList<>());
            return m;
        });

        // A text search sends goodsname; a hint word's search sends its id as keyword.
        s.route("c/fp/querylist", req -> {
            String key = req.param("goodsname");
            if (req.param("keyword") != null) {
                key = null;
                for (JsonElement e : seed.getAsJsonArray("searchWords"))
                    if (str(e.getAsJsonObject(), "id").equals(req.param("keyword"))) key = str(e.getAsJsonObject(), "title");
            }
            String k = key;
            if (k == null || k.trim().isEmpty()) return fail("搜索内容不能为空");
            return page(req, g -> matches(g, k.trim()), seed, g -> goodsRow(g, req.user()));
        });

        s.route("c/fp/querynamelist", req -> {
            String k = req.param("goodsname");
            List<Object> out = new ArrayList<>();
            if (k != null && !k.trim().isEmpty())
                for (JsonElement e : seed.getAsJsonArray("goods"))
                    if (matches(e.getAsJsonObject(), k.trim()) && out.size() < 10) out.add(goodsRow(e.getAsJsonObject(), null));
            return code200(out);
        });

        // Arrival reminders are set through GoodsApi (c/goods/remindlistadd), in its store.
    }

    @SuppressWarnings("unchecked")
    public static Set<String> reminds(State.User u) {
        return GoodsApi.reminders(u);
    }

    private static Map<String, Object> code200(Object data) {
        Map<String, Object> m = ok(data);
        m.put("code", 200);
        return m;
    }

    /** The goods the filter keeps, page pageCurrent (from 1; 0 counts as 1) of pageSize, with their total in "count". */
    private static Object page(Req req, Predicate<JsonObject> keep, JsonObject seed, java.util.function.Function<JsonObject, Object> row) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) if (keep.test(e.getAsJsonObject())) all.add(e.getAsJsonObject());
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(row.apply(all.get(i)));
        Map<String, Object> m = code200(out);
        m.put("count", all.size());
        return m;
    }

    private static boolean matches(JsonObject g, String key) {
        return str(g, "goods_name").contains(key) || str(g, "shorttitle").contains(key);
    }

    private static Map<String, Object> category(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category_id", str(c, "typeid"));
        m.put("categoryId", str(c, "typeid"));
        m.put("categoryname", str(c, "typename"));
        m.put("categoryimg", str(c, "typeimg"));
        return m;
    }

    /** One goods row, as the category and search lists read it; a single-SKU goods carries its SKU's fields. */
    static Map<String, Object> goodsRow(JsonObject g, State.User u) {
        JsonArray skus = g.getAsJsonArray("skus");
        JsonObject first = skus.get(0).getAsJsonObject();
        BigDecimal low = null, top = null;
        int stock = 0;
        List<Object> skuList = new ArrayList<>();
        for (JsonElement e : skus) {
            JsonObject k = e.getAsJsonObject();
            BigDecimal p = new BigDecimal(str(k, "skusaleprice"));
            low = low == null || p.compareTo(low) < 0 ? p : low;
            top = top == null || p.compareTo(top) > 0 ? p : top;
            Map<String, Object> sku = skuRow(g, k, u);
            stock += (Integer) sku.get("virtualstock");
            skuList.add(sku);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("spuid", str(g, "goodsid"));
        m.put("goodsid", str(g, "goodsid"));
        m.put("goods_name", str(g, "goods_name"));
        m.put("shorttitle", str(g, "shorttitle"));
        m.put("goods_img", str(g, "goods_img"));
        m.put("skutype", skus.size() == 1 ? "0" : "1");
        m.put("skuid", str(first, "skuid"));
        m.put("skuunitname", str(first, "unitname"));
        m.put("skuunitrate", 1);
        m.put("unit", str(first, "unit"));
        m.put("unitname", str(first, "unitname"));
        m.put("unitrate", 1);
        m.put("skusaleprice", new BigDecimal(str(first, "skusaleprice")));
        m.put("price", low);
        m.put("skulowprice", low);
        m.put("skutopprice", top);
        m.put("skuvstock", stock);
        m.put("virtualstock", stock);
        m.put("carnum", u == null ? 0 : Cart.of(u).num(str(first, "skuid")));
        m.put("remindnum", u != null && reminds(u).contains(str(first, "skuid")) ? "1" : "0");
        m.put("ispromote", "0");
        m.put("nowtime", System.currentTimeMillis() / 1000);
        m.put("starttime", 0L);
        m.put("endtime", 0L);
        m.put("tourist", "0");
        m.put("skuList", skuList);
        return m;
    }

    static Map<String, Object> skuRow(JsonObject g, JsonObject k, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("skuid", str(k, "skuid"));
        m.put("sku", str(k, "skuname"));
        m.put("unitname", str(k, "unitname"));
        m.put("unitrate", 1);
        m.put("price", new BigDecimal(str(k, "skusaleprice")));
        m.put("unitprice", str(k, "skusaleprice"));
        m.put("virtualstock", GoodsApi.stock(ApiServer.get().state().seed(), g, k));
        m.put("carnum", u == null ? 0 : Cart.of(u).num(str(k, "skuid")));
        m.put("remindnum", u != null && reminds(u).contains(str(k, "skuid")) ? "1" : "0");
        m.put("ispromote", "0");
        return m;
    }

    /** A row of the search menu; with a promotion, its price is the promotion's and the cut is shown. */
    private static Map<String, Object> menuRow(JsonObject g, JsonObject promotion) {
        JsonObject k = promotion == null ? g.getAsJsonArray("skus").get(0).getAsJsonObject() : sku(g, str(promotion, "skuid"));
        BigDecimal price = new BigDecimal(str(k, "skusaleprice"));
        BigDecimal now = promotion == null ? price : new BigDecimal(str(promotion, "aprice"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("spuid", str(g, "goodsid"));
        m.put("goodsid", str(g, "goodsid"));
        m.put("skuid", str(k, "skuid"));
        m.put("goodsName", str(g, "goods_name"));
        m.put("goodsImg", str(g, "goods_img"));
        m.put("unit", str(k, "unit"));
        m.put("originalPrice", price);
        m.put("price", now);
        m.put("discountPrice", price.subtract(now));
        m.put("ispromote", "0");
        m.put("tourist", "0");
        m.put("buyNum", "0");
        return m;
    }

    private static JsonObject homeCategory(JsonObject seed, String id) {
        for (JsonElement e : seed.getAsJsonArray("menus")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "id").equals(id) && "100".equals(str(m, "flag"))) return m;
        }
        return null;
    }

    static JsonObject goods(JsonObject seed, String goodsid) {
        return GoodsApi.goods(seed, goodsid);
    }

    static JsonObject goodsOfSku(JsonObject seed, String skuid) {
        for (JsonElement e : seed.getAsJsonArray("goods"))
            if (sku(e.getAsJsonObject(), skuid) != null) return e.getAsJsonObject();
        return null;
    }

    /** The SKU in the seed (or in one goods), or null. */
    static JsonObject sku(JsonObject seedOrGoods, String skuid) {
        JsonArray list = seedOrGoods.has("skus") ? seedOrGoods.getAsJsonArray("skus") : null;
        if (list == null) {
            JsonObject g = goodsOfSku(seedOrGoods, skuid);
            return g == null ? null : sku(g, skuid);
        }
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "skuid").equals(skuid)) return e.getAsJsonObject();
        return null;
    }

    private static Set<String> ids(JsonObject menu) {
        return new HashSet<>(java.util.Arrays.asList(str(menu, "category_id").split(",")));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
