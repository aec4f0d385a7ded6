// API stand-in, cart area: the cart list grouped by activity with its ticks, amounts and discounts
// (seckill and daily-price goods, the full-cut, the best coupon, the full-gift activity of the seed's
// "cartGifts" and the gifts chosen in it), one-unit and typed quantity changes, deleting lines, the
// check before check-out, recommendations, the shop's common list (goods kept by the user) and the
// recent buys (goods of the submitted orders). Calls of CardContentFragment, ExpandableItemCardAdapter,
// ShopCarFullCutSelectFeeXPopup, CommonListFragment, CommonBuyFragment and their adapters.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Req;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

/**
 * Registers route handlers on the given ApiServer; each one first resolves the user, then reads or
 * changes that user's Cart or bags and builds answer maps from the seed in the shared State.
 * Totals come from amounts, which sums only the ticked lines at sale prices, applies each
 * promotion's discount to at most limitnum units, and takes the largest full-cut money reached.
 * cartList, the tier check in selectFreeGift and the reached tier in gifts all rest on those sums.
 * cartList groups lines by their live promotion, or else under the last full-cut promotion, and
 * puts the reached gift tier on the last group. A promotion counts only while its endtime is still
 * ahead of the clock.
 */
public class CartApi {

    public static void register(ApiServer s) {
        State st = s.state();

        s.route("c/order/carlist", req -> {
            State.User u = req.needUser();
            Cart cart = Cart.of(u);
            String all = req.param("isSelectAll");
            if ("true".equals(all) || "false".equals(all)) cart.tickAll("true".equals(all));
            if (has(req.param("sid"))) cart.tick(req.param("sid"), true);
            if (has(req.param("unid"))) cart.tick(req.param("unid"), false);
            return cartList(st, u);
        });

        // Typed quantity: goodsnum is the change (may be negative), not the new quantity.
        s.route("c/order/carlistadd", req -> addToCart(st, req, req.intParam("goodsnum", 0)));

        s.route("c/order/carlistonedel", req -> {
            Cart cart = Cart.of(req.needUser());
            String skuid = req.param("skuid");
            if (cart.num(skuid) == 0) return fail("购物车中没有该商品");
            Map<String, Object> m = ok(null);
            m.put("carnum", cart.sub(skuid, 1));
            return m;
        });

        s.route("c/order/carlistdel", req -> {
            Cart cart = Cart.of(req.needUser());
            List<String> ids = ids(req.param("ids"));
            if (ids.isEmpty() || !cart.lines().keySet().containsAll(ids)) return fail("商品已不在购物车中，请刷新");
            cart.remove(ids);
            return ok(null);
        });

        // Before check-out: stock short stops it (state 3), over an activity's limit asks (state 2).
        s.route("c/order/check", req -> {
            req.needUser();
            String state = "1", msg = "";
            for (JsonElement e : JsonParser.parseString(req.param("list")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                String skuid = g.get("skuid").getAsString();
                int num = g.get("goodsnum").getAsInt();
                JsonObject[] gs = PayApi.sku(st, skuid);
                if (gs == null || num > gs[1].get("skuvstock").getAsInt()) {
                    return check("3", (gs == null ? "商品" : gs[0].get("goods_name").getAsString()) + "库存不足，请修改数量后再结算");
                }
                JsonObject p = promotion(st, skuid);
                if (p != null && num > p.get("limitnum").getAsInt()) {
                    state = "2";
                    msg = gs[0].get("goods_name").getAsString() + "超出活动限购" + p.get("limitnum").getAsInt()
                            + gs[1].get("unitname").getAsString() + "，超出部分按原价结算，是否继续？";
                }
            }
            return check(state, msg);
        });

        // The rules of the full-gift activity and their gifts, with the user's choices.
        s.route("goods/aactive/getGiftGoodsList", req -> {
            State.User u = req.needUser();
            JsonObject act = st.seed().getAsJsonObject("cartGifts");
            Map<String, Object> m = code("200", "success");
            List<Map<String, Object>> rules = new ArrayList<>();
            if (act.get("activeid").getAsString().equals(req.param("activeId"))) {
                for (JsonElement e : act.getAsJsonArray("rules")) {
                    JsonObject r = e.getAsJsonObject();
                    Set<String> chosen = Cart.of(u).gifts(act.get("activeid").getAsString(), r.get("id").getAsString());
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("activeid", act.get("activeid").getAsString());
                    a.put("actName", act.get("name").getAsString());
                    a.put("overtop", r.get("overtop").getAsBigDecimal());
                    a.put("optionalNum", r.get("optionalNum").getAsString());
                    a.put("memo", giftMemo(r));
                    List<Map<String, Object>> free = new ArrayList<>();
                    for (JsonElement g : r.getAsJsonArray("gifts")) {
                        JsonObject[] gs = PayApi.sku(st, g.getAsString());
                        Map<String, Object> f = new LinkedHashMap<>();
                        f.put("freeid", r.get("id").getAsString());
                        f.put("goodsid", gs[0].get("goodsid").getAsString());
                        f.put("skuid", g.getAsString());
                        f.put("sku", gs[1].get("skuname").getAsString());
                        f.put("unit", gs[1].get("unit").getAsString());
                        f.put("unitname", gs[1].get("unitname").getAsString());
                        f.put("img", gs[0].get("goods_img").getAsString());
                        f.put("goodsName", gs[0].get("goods_name").getAsString());
                        f.put("skunum", 1);
                        f.put("isSelect", chosen.contains(g.getAsString()));
                        f.put("virtualstock", gs[1].get("skuvstock").getAsBigDecimal());
                        free.add(f);
                    }
                    a.put("freeSkuList", free);
                    rules.add(a);
                }
            }
            m.put("actList", rules);
            return m;
        });

        // Chooses a gift of a rule the ticked goods reach, or takes it back.
        s.route("goods/aactive/selectFreeGift", req -> {
            State.User u = req.needUser();
            JsonObject act = st.seed().getAsJsonObject("cartGifts");
            JsonObject rule = null;
            for (JsonElement e : act.getAsJsonArray("rules")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.param("freeid"))) rule = e.getAsJsonObject();
            }
            if (rule == null || !act.get("activeid").getAsString().equals(req.param("activeid"))
                    || !rule.getAsJsonArray("gifts").toString().contains("\"" + req.param("skuid") + "\"")) {
                return code("-1", "赠品不存在");
            }
            if (amounts(st, u)[0].compareTo(rule.get("overtop").getAsBigDecimal()) < 0) return code("-1", "未达到该档赠品的金额");
            int max = rule.get("optionalNum").getAsInt();
            if (!Cart.of(u).toggleGift(act.get("activeid").getAsString(), rule.get("id").getAsString(), req.param("skuid"), max)) {
                return code("-1", "该档最多可选" + max + "件赠品");
            }
            return code("200", "success");
        });

        // Recommendations beside the cart (location 2) and the lists (3): goods not in the cart.
        s.route("c/order/sellGoodsList", req -> {
            Cart cart = Cart.of(req.needUser());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.seed().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject k = g.getAsJsonArray("skus").get(0).getAsJsonObject();
                if (cart.num(str(k, "skuid")) > 0) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("spuid", str(g, "goodsid"));
                r.put("goodsid", str(g, "goodsid"));
                r.put("skuid", str(k, "skuid"));
                r.put("goods_name", str(g, "goods_name"));
                r.put("goods_img", str(g, "goods_img"));
                r.put("price", str(k, "skusaleprice"));
                r.put("unit", str(k, "unitname"));
                r.put("unitrate", "1");
                r.put("ispromote", ispromote(promotion(st, str(k, "skuid"))));
                list.add(r);
            }
            Map<String, Object> m = code(200, "success");
            m.put("data", page(list, req));
            return m;
        });

        // The common list holds goods ids; an entry's id is its goods id (the details screen deletes by it).
        s.route("c/goods/oftenlistadd", req -> {
            State.User u = req.needUser();
            String spuid = req.param("spuid");
            if (goods(st, spuid) == null) return fail("商品不存在");
            if (!often(u).add(spuid)) return fail("已在常用清单中");
            return ok(null);
        });

        s.route("c/goods/oftenlistdel", req -> {
            if (!often(req.needUser()).remove(req.param("id"))) return fail("该商品不在常用清单中");
            return ok(null);
        });

        s.route("c/goods/oftengoodslist2", req -> {
            State.User u = req.needUser();
            return goodsList(st, u, new ArrayList<>(often(u)), req);
        });

        s.route("c/goods/oftengoodslist", req -> {
            State.User u = req.needUser();
            return goodsList(st, u, new ArrayList<>(bought(st, u).keySet()), req);
        });

        // The SKUs of goods of the lists, with their cart quantities.
        s.route("c/goods/commonSkulist", req -> {
            State.User u = req.needUser();
            JsonObject g = goods(st, req.param("spuid"));
            if (g == null) return fail("商品不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject();
                JsonObject p = promotion(st, str(k, "skuid"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("skuid", str(k, "skuid"));
                r.put("sku", str(k, "skuname"));
                r.put("price", k.get("skusaleprice").getAsBigDecimal());
                r.put("unitprice", str(k, "skusaleprice"));
                r.put("unitname", str(k, "unitname"));
                r.put("unitrate", 1);
                r.put("virtualstock", k.get("skuvstock").getAsInt());
                r.put("carnum", Cart.of(u).num(str(k, "skuid")));
                r.put("buyCount", times(st, u, str(g, "goodsid")));
                r.put("ispromote", ispromote(p));
                r.put("remindnum", "0");
                if (p != null) {
                    r.put("activeprice", p.get("aprice").getAsBigDecimal());
                    r.put("actlimitnum", p.get("limitnum").getAsString());
                }
                list.add(r);
            }
            return ok(list);
        });
    }

    private static Object addToCart(State st, Req req, int n) {
        Cart cart = Cart.of(req.needUser());
        String skuid = req.param("skuid");
        JsonObject[] gs = PayApi.sku(st, skuid);
        if (gs == null) return fail("商品不存在或已下架");
        if (n == 0) return fail("数量未变");
        if (cart.num(skuid) + n > gs[1].get("skuvstock").getAsInt()) return fail("库存不足");
        int q = cart.add(skuid, n);
        if (n > 0) cart.tick(skuid, true);
        Map<String, Object> m = ok(null);
        m.put("carnum", q);
        JsonObject p = promotion(st, skuid);
        if (p != null && q > p.get("limitnum").getAsInt()) {
            m.put("status", "3");
            m.put("msg", "活动限购" + p.get("limitnum").getAsInt() + gs[1].get("unitname").getAsString() + "，超出部分按原价购买");
        }
        return m;
    }

    /** The cart in the form of CardListBean: groups (activity headers) with their lines, amounts, gifts. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> cartList(State st, State.User u) {
        Cart cart = Cart.of(u);
        BigDecimal[] a = amounts(st, u);
        BigDecimal goods = a[0], special = a[1], cut = a[2];
        BigDecimal coupon = BigDecimal.ZERO;
        List<Coupons.Coupon> usable = Coupons.of(st, u).usable(goods);
        if (goods.signum() > 0 && !usable.isEmpty()) coupon = usable.get(0).money;
        JsonObject fullcut = null;
        for (JsonElement e : st.seed().getAsJsonArray("promotions")) {
            if ("fullcut".equals(str(e.getAsJsonObject(), "type"))) fullcut = e.getAsJsonObject();
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<String> ticked = new ArrayList<>();
        for (Map.Entry<String, Integer> line : cart.lines().entrySet()) {
            String skuid = line.getKey();
            JsonObject[] gs = PayApi.sku(st, skuid);
            if (gs == null) continue;
            JsonObject p = promotion(st, skuid);
            JsonObject act = p != null ? p : fullcut;
            Map<String, Object> group = groups.computeIfAbsent(act == null ? "0" : str(act, "activeid"), k -> group(act, goods));
            if (cart.ticked(skuid)) ticked.add(skuid);
            ((List<Object>) group.get("skudata")).add(line(gs, p, line.getValue(), cart.ticked(skuid)));
        }
        List<Map<String, Object>> data = new ArrayList<>(groups.values());
        Map<String, Object> m = ok(data);
        List<Map<String, Object>> freeList = new ArrayList<>();
        if (!data.isEmpty()) data.get(data.size() - 1).put("aactiveFree", gifts(st, u, goods, freeList));
        m.put("freeList", freeList);
        BigDecimal total = special.add(cut).add(coupon);
        m.put("ids", String.join(",", ticked));
        m.put("isSelectAll", String.valueOf(!cart.lines().isEmpty() && ticked.size() == cart.lines().size()));
        m.put("countNum", String.valueOf(cart.count()));
        m.put("yjAmount", goods);
        m.put("yhAmount", special);
        m.put("mjAmount", cut);
        m.put("zkAmount", BigDecimal.ZERO);
        m.put("coumoney", coupon);
        m.put("integral", BigDecimal.ZERO);
        m.put("totalYhAmount", total);
        m.put("amount", goods.subtract(total).toPlainString());
        m.put("iscut", cut.signum() > 0 ? "1" : "0");
        m.put("isfree", "0");
        return m;
    }

    /** The ticked goods: their amount at sale prices, the activity-price discount, the full-cut reached. */
    private static BigDecimal[] amounts(State st, State.User u) {
        Cart cart = Cart.of(u);
        BigDecimal goods = BigDecimal.ZERO, special = BigDecimal.ZERO, cut = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> line : cart.lines().entrySet()) {
            JsonObject[] gs = PayApi.sku(st, line.getKey());
            if (gs == null || !cart.ticked(line.getKey())) continue;
            BigDecimal price = gs[1].get("skusaleprice").getAsBigDecimal();
            goods = goods.add(price.multiply(BigDecimal.valueOf(line.getValue())));
            JsonObject p = promotion(st, line.getKey());
            if (p != null) {
                int n = Math.min(line.getValue(), p.get("limitnum").getAsInt());
                special = special.add(price.subtract(p.get("aprice").getAsBigDecimal()).multiply(BigDecimal.valueOf(n)));
            }
        }
        for (JsonElement e : st.seed().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if ("fullcut".equals(str(p, "type")) && goods.compareTo(p.get("overtop").getAsBigDecimal()) >= 0) {
                cut = cut.max(p.get("money").getAsBigDecimal());
            }
        }
        return new BigDecimal[]{goods, special, cut};
    }

    /** A group header: ispromote "1" seckill, "2" daily price, "3" full-cut, "0" plain goods. */
    private static Map<String, Object> group(JsonObject act, BigDecimal goods) {
        Map<String, Object> g = new LinkedHashMap<>();
        String type = ispromote(act);
        g.put("ispromote", type);
        g.put("activeid", act == null ? "" : str(act, "activeid"));
        g.put("activeName", act == null ? "" : "3".equals(type) ? "满减" : str(act, "name"));
        g.put("skudata", new ArrayList<>());
        g.put("givefreeskulist", new ArrayList<>());
        if ("3".equals(type)) {
            BigDecimal over = act.get("overtop").getAsBigDecimal(), money = act.get("money").getAsBigDecimal();
            boolean reached = goods.compareTo(over) >= 0;
            g.put("topContent", reached ? "已满" + plain(over) + "元，已减" + plain(money) + "元" : "满" + plain(over) + "元减" + plain(money) + "元");
            g.put("memo", plain(over) + "||" + plain(money));
            g.put("showJumpBtn", !reached);
            g.put("poorMoney", reached ? 0 : over.subtract(goods).doubleValue());
        } else if (act != null) {
            g.put("topContent", str(act, "name") + "，每店限购" + act.get("limitnum").getAsInt() + "件");
            g.put("starttime", seconds(str(act, "starttime")));
            g.put("endtime", seconds(str(act, "endtime")));
            g.put("nowtime", System.currentTimeMillis() / 1000);
        } else {
            g.put("topContent", "");
        }
        return g;
    }

    /** A cart line in the form of CardListBean.DataBean.SkudataBean; its id is the skuid. */
    private static Map<String, Object> line(JsonObject[] gs, JsonObject p, int num, boolean ticked) {
        JsonObject g = gs[0], k = gs[1];
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", str(k, "skuid"));
        l.put("skuid", str(k, "skuid"));
        l.put("spuid", str(g, "goodsid"));
        l.put("goodsid", str(g, "goodsid"));
        l.put("goods_name", str(g, "goods_name"));
        l.put("goods_img", str(g, "goods_img"));
        l.put("sku", str(k, "skuname"));
        l.put("unit", str(k, "unitname"));
        l.put("unitname", str(k, "unitname"));
        l.put("unitrate", "1");
        l.put("price", k.get("skusaleprice").getAsBigDecimal());
        l.put("goodsnum", String.valueOf(num));
        l.put("virtualstock", str(k, "skuvstock"));
        l.put("select", ticked);
        l.put("ispromote", ispromote(p));
        l.put("flag", "0");
        l.put("isno", "0");
        l.put("goodstype", "0");
        l.put("isfree", "0");
        if (p != null) {
            l.put("activeid", str(p, "activeid"));
            l.put("yprice", p.get("aprice").getAsDouble());
            l.put("abbreviation", "1".equals(ispromote(p)) ? "秒杀" : "特价");
            l.put("tipsStr", str(p, "name") + "至" + str(p, "endtime"));
            l.put("limitTipsStr", "限购" + p.get("limitnum").getAsInt() + str(k, "unitname") + "，超出按原价");
        }
        return l;
    }

    /** The full-gift activity as the goods reach it (CardListBean.ActiveFree), and its chosen gifts into freeList. */
    private static List<Map<String, Object>> gifts(State st, State.User u, BigDecimal goods, List<Map<String, Object>> freeList) {
        JsonObject act = st.seed().getAsJsonObject("cartGifts");
        JsonObject reached = null;
        for (JsonElement e : act.getAsJsonArray("rules")) {
            if (goods.compareTo(e.getAsJsonObject().get("overtop").getAsBigDecimal()) >= 0) reached = e.getAsJsonObject();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (reached == null) return list;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", str(reached, "id"));
        a.put("activeid", str(act, "activeid"));
        a.put("overtop", reached.get("overtop").getAsBigDecimal());
        a.put("optionalNum", reached.get("optionalNum").getAsBigDecimal());
        a.put("memo", "已" + giftMemo(reached).replace("元", "元，"));
        list.add(a);
        for (String skuid : Cart.of(u).gifts(str(act, "activeid"), str(reached, "id"))) {
            JsonObject[] gs = PayApi.sku(st, skuid);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("activeid", str(act, "activeid"));
            f.put("overtop", str(reached, "overtop"));
            f.put("goodsid", str(gs[0], "goodsid"));
            f.put("spuid", str(gs[0], "goodsid"));
            f.put("skuid", skuid);
            f.put("goods_name", str(gs[0], "goods_name"));
            f.put("goods_img", str(gs[0], "goods_img"));
            f.put("sku", str(gs[1], "skuname"));
            f.put("unitname", str(gs[1], "unitname"));
            f.put("price", "0");
            f.put("goodsnum", "1");
            f.put("isfree", "1");
            f.put("goodstype", "0");
            f.put("abbreviation", "赠品");
            f.put("virtualstock", str(gs[1], "skuvstock"));
            freeList.add(f);
        }
        return list;
    }

    private static String giftMemo(JsonObject rule) {
        return "满" + plain(rule.get("overtop").getAsBigDecimal()) + "元可选" + rule.get("optionalNum").getAsInt() + "件赠品";
    }

    /** Goods of a list in the form of CommonListBean (code 200, status "1"). */
    private static Map<String, Object> goodsList(State st, State.User u, List<String> goodsids, Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : goodsids) {
            JsonObject g = goods(st, id);
            if (g == null) continue;
            JsonArray skus = g.getAsJsonArray("skus");
            JsonObject k = skus.get(0).getAsJsonObject();
            BigDecimal low = null, top = null;
            int stock = 0;
            for (JsonElement e : skus) {
                BigDecimal price = e.getAsJsonObject().get("skusaleprice").getAsBigDecimal();
                low = low == null ? price : low.min(price);
                top = top == null ? price : top.max(price);
                stock += e.getAsJsonObject().get("skuvstock").getAsInt();
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", id);
            r.put("goodsid", id);
            r.put("spuid", id);
            r.put("skuid", str(k, "skuid"));
            r.put("goods_name", str(g, "goods_name"));
            r.put("goods_img", str(g, "goods_img"));
            r.put("shorttitle", str(g, "shorttitle"));
            r.put("skutype", skus.size() == 1 ? "0" : "1");
            r.put("price", k.get("skusaleprice").getAsBigDecimal());
            r.put("unitrate", 1);
            r.put("unit", str(k, "unitname"));
            r.put("unitname", str(k, "unitname"));
            r.put("skulowprice", low);
            r.put("skutopprice", top);
            r.put("virtualstock", stock);
            r.put("carnum", Cart.of(u).num(str(k, "skuid")));
            r.put("buyCount", String.valueOf(times(st, u, id)));
            r.put("ispromote", skus.size() == 1 ? ispromote(promotion(st, str(k, "skuid"))) : "0");
            list.add(r);
        }
        Map<String, Object> m = ok(page(list, req));
        m.put("code", 200);
        return m;
    }

    private static Set<String> often(State.User u) {
        return u.bag("oftenGoods", LinkedHashSet::new);
    }

    /** Goods of the user's submitted orders (cancelled ones left out), the latest first: goods id -> orders holding it. */
    private static Map<String, Integer> bought(State st, State.User u) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (Orders.Order o : Orders.of(st, u).orders()) {
            if ("10".equals(o.saleflag)) continue;
            Set<String> once = new LinkedHashSet<>();
            for (Orders.Line l : o.lines) once.add(l.goodsid);
            for (String id : once) m.merge(id, 1, Integer::sum);
        }
        return m;
    }

    private static int times(State st, State.User u, String goodsid) {
        return bought(st, u).getOrDefault(goodsid, 0);
    }

    /** The seckill or daily-price promotion of the SKU, or null. */
    private static JsonObject promotion(State st, String skuid) {
        for (JsonElement e : st.seed().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("skuid") && str(p, "skuid").equals(skuid) && seconds(str(p, "endtime")) > System.currentTimeMillis() / 1000) return p;
        }
        return null;
    }

    private static String ispromote(JsonObject p) {
        if (p == null) return "0";
        switch (str(p, "type")) {
            case "seckill":
                return "1";
            case "price":
                return "2";
            default:
                return "3";
        }
    }

    private static JsonObject goods(State st, String goodsid) {
        return GoodsApi.goods(st.seed(), goodsid);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Req req) {
        int size = req.intParam("pageSize", 20), from = Math.min(list.size(), (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static Map<String, Object> check(String state, String msg) {
        Map<String, Object> m = code("200", msg);
        m.put("state", state);
        return m;
    }

    private static Map<String, Object> code(Object code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static List<String> ids(String ids) {
        List<String> out = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    private static boolean has(String s) {
        return s != null && !s.isEmpty();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
