// API stand-in, pay area: check-out of cart lines, coupon pick, order submit, the pay-mode checks
// and the payment calls, the pay state and the raffle chances a paid order earns (the calls of
// ConfirmOrderActivity, SelectPayModeActivity, WXEntryActivity and the pay result screens).
// No payment service passes: an order is paid here only on account (a monthly shop) or by balance.
package com.zk.stub.server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Req;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class PayApi {

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject pay = st.seed().getAsJsonObject("pay");

        // Check-out: the chosen cart lines (ids are skuids) become a draft priced with the best coupon.
        s.route("c/order/ordersurelist2", req -> {
            State.User u = req.needUser();
            String ids = req.param("ids");
            if (ids == null || ids.trim().isEmpty()) return notOk("请选择要结算的商品");
            if (Shops.current(st, u) == null) return notOk("请先添加门店");
            Cart cart = Cart.of(u);
            Orders orders = Orders.of(st, u);
            List<Orders.Line> lines = new ArrayList<>();
            for (String skuid : ids.split(",")) {
                JsonObject[] gs = sku(st, skuid.trim());
                if (gs == null || cart.num(skuid.trim()) <= 0) return notOk("购物车商品已变化，请刷新后重试");
                Orders.Line l = new Orders.Line();
                l.skuid = skuid.trim();
                l.goodsid = gs[0].get("goodsid").getAsString();
                l.goodsName = gs[0].get("goods_name").getAsString();
                l.img = gs[0].get("goods_img").getAsString();
                l.skuName = gs[1].get("skuname").getAsString();
                l.unitname = gs[1].get("unitname").getAsString();
                l.price = gs[1].get("skusaleprice").getAsBigDecimal();
                l.num = cart.num(l.skuid);
                lines.add(l);
            }
            Orders.Order o = orders.newDraft();
            o.lines = lines;
            price(st, pay, o);
            List<Coupons.Coupon> usable = Coupons.of(st, u).usable(o.goodsAmount);
            if (!usable.isEmpty()) useCoupon(o, usable.get(0));
            return bean(st, pay, u, o);
        });

        s.route("c/order/orderforcoupons", req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).draft(req.param("orderid"));
            if (o == null) return fail("订单已失效，请重新结算");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Coupons.Coupon c : Coupons.of(st, u).usable(o.goodsAmount)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("couponsid", c.couponsid);
                m.put("typename", c.typename);
                m.put("money", c.money);
                m.put("overtop", c.overtop.stripTrailingZeros().toPlainString());
                m.put("starttime", c.starttime);
                m.put("endtime", c.endtime);
                data.add(m);
            }
            return ok(data);
        });

        // couponsid "0" takes the coupon off.
        s.route("c/order/selectCoupon", req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).draft(req.param("orderid"));
            if (o == null) return fail("订单已失效，请重新结算");
            String err = applyCoupon(st, u, o, req.param("couponsid"));
            if (err != null) return fail(err);
            return bean(st, pay, u, o);
        });

        s.route("c/order/ordersure", req -> {
            State.User u = req.needUser();
            Orders orders = Orders.of(st, u);
            // One submit at a time, so a double tap files one order.
            synchronized (orders) {
                return submit(st, pay, u, orders, req);
            }
        });

        s.route("c/order/isMonthlyStatement", req -> {
            State.User u = req.needUser();
            Orders orders = Orders.of(st, u);
            Orders.Order o = orders.order(req.param("orderid"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> m = ok(null);
            m.put("flag", orders.monthly ? "1" : "0");
            m.put("paymode", pay.get("alipayMode").getAsString());
            m.put("timeRemaining", orders.secondsToPay(o));
            return m;
        });

        // The WeChat pay call: only an order with nothing left to pay, or a shop on account, is paid here.
        s.route("c/xcxpay/weixinpay", req -> {
            State.User u = req.needUser();
            Orders orders = Orders.of(st, u);
            Orders.Order o = orders.order(req.param("orderid"));
            if (o == null) return fail("订单不存在");
            if ("10".equals(o.saleflag)) return fail("订单已取消，请重新下单");
            if ("0".equals(o.ispay)) {
                if (orders.monthly) orders.pay(o, "monthly");
                else if (o.payMoney().signum() == 0) orders.pay(o, "balance");
            }
            Map<String, Object> m = ok(null);
            m.put("ispay", o.ispay);
            m.put("msg", "1".equals(o.ispay) ? "支付成功" : "待支付");
            return m;
        });

        // Alipay (direct and with split accounts): the pay info that the Alipay mini program would take.
        ApiServer.Handler alipay = req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).order(req.param("orderid"));
            if (o == null || !"01".equals(o.saleflag)) return notOk("订单状态已改变，请刷新");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", "200");
            m.put("msg", "success");
            m.put("payinfo", "{\"orderid\":\"" + o.id + "\",\"amount\":\"" + o.payMoney().toPlainString() + "\"}");
            return m;
        };
        s.route("c/xcxpay/alipay", alipay);
        s.route("c/allinpay/alipay", alipay);

        s.route("c/order/getpay", req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).order(req.param("orderid"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> m = ok(null);
            m.put("ispay", o.ispay);
            m.put("orderid", o.id);
            m.put("payMoney", o.payMoney().toPlainString());
            return m;
        });

        // Data only when the order earned raffle chances: the chances not yet drawn.
        s.route("raffle/rafflequalification/getByOrderid", req -> {
            State.User u = req.needUser();
            Orders orders = Orders.of(st, u);
            Orders.Order o = orders.order(req.param("orderid"));
            if (o == null || o.raffleNum <= 0) return ok(null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("residueNum", orders.raffleChances);
            return ok(data);
        });
    }

    /** Files the checked-out draft; an order already filed answers status "3" with its saleflag. */
    private static Map<String, Object> submit(State st, JsonObject pay, State.User u, Orders orders, Req req) {
        String id = req.param("orderid");
        Orders.Order done = orders.order(id);
        if (done != null) {
            Map<String, Object> m = submitted(done, "01".equals(done.saleflag) ? "订单已提交，请支付" : "订单已提交，请勿重复提交");
            m.put("status", "3");
            return m;
        }
        Orders.Order o = orders.draft(id);
        if (o == null) return notOk("订单已失效，请重新结算");
        for (Orders.Line l : o.lines) {
            if (Cart.of(u).num(l.skuid) != l.num) return notOk("购物车商品已变化，请重新结算");
        }
        String err = applyCoupon(st, u, o, req.param("couponsid"));
        if (err != null) return notOk(err);
        o.memo = req.param("memo") == null ? "" : req.param("memo").trim();
        o.isprint = "1".equals(req.param("isprint")) ? "1" : "0";
        orders.submit(o, "1".equals(req.param("balance")));
        return submitted(o, "下单成功");
    }

    /** A failure in the form the code-checking calls read ("code" other than "200"). */
    private static Map<String, Object> notOk(String msg) {
        Map<String, Object> m = fail(msg);
        m.put("code", "-1");
        return m;
    }

    private static Map<String, Object> submitted(Orders.Order o, String msg) {
        Map<String, Object> m = ok(null);
        m.put("code", "200");
        m.put("msg", msg);
        m.put("orderid", o.id);
        m.put("saleflag", o.saleflag);
        m.put("paymoney", o.payMoney());
        return m;
    }

    /** The goods and SKU objects of the seed for the skuid, or null. */
    static JsonObject[] sku(State st, String skuid) {
        return GoodsApi.sku(st.seed(), skuid);
    }

    /** Goods total, the best full-cut reached, the delivery fee below the free-delivery amount, no coupon yet. */
    private static void price(State st, JsonObject pay, Orders.Order o) {
        BigDecimal goods = BigDecimal.ZERO;
        for (Orders.Line l : o.lines) goods = goods.add(l.amount());
        o.goodsAmount = goods;
        o.cutMoney = BigDecimal.ZERO;
        for (JsonElement e : st.seed().getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if ("fullcut".equals(p.get("type").getAsString()) && goods.compareTo(p.get("overtop").getAsBigDecimal()) >= 0) {
                o.cutMoney = o.cutMoney.max(p.get("money").getAsBigDecimal());
            }
        }
        o.postFare = goods.compareTo(pay.get("freePostOver").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO : pay.get("postFare").getAsBigDecimal();
        useCoupon(o, null);
    }

    private static void useCoupon(Orders.Order o, Coupons.Coupon c) {
        o.couponsid = c == null ? "" : c.couponsid;
        o.couponMoney = c == null ? BigDecimal.ZERO : c.money;
        o.amount = o.goodsAmount.subtract(o.cutMoney).subtract(o.couponMoney).add(o.postFare);
    }

    /** Puts the coupon ("0", "" or null for none) on the draft; the error message when the user can't use it. */
    private static String applyCoupon(State st, State.User u, Orders.Order o, String couponsid) {
        if (couponsid == null || couponsid.isEmpty() || "0".equals(couponsid)) {
            useCoupon(o, null);
            return null;
        }
        if (couponsid.equals(o.couponsid)) return null;
        Coupons.Coupon c = Coupons.of(st, u).get(couponsid);
        if (c == null || !c.usableFor(o.goodsAmount)) return "该优惠券不可用";
        useCoupon(o, c);
        return null;
    }

    /** The draft in the form of the app's ConfirmOrderBean. */
    private static Map<String, Object> bean(State st, JsonObject pay, State.User u, Orders.Order o) {
        Orders orders = Orders.of(st, u);
        Map<String, Object> m = ok(null);
        m.put("code", "200");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Orders.Line l : o.lines) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", l.skuid);
            d.put("skuid", l.skuid);
            d.put("goodsid", l.goodsid);
            d.put("goods_name", l.goodsName);
            d.put("shorttitle", l.goodsName + " " + l.skuName);
            d.put("goods_img", l.img);
            d.put("unitname", l.unitname);
            d.put("unitrate", 1);
            d.put("price", l.price);
            d.put("inprice", l.price);
            d.put("allprice", l.amount());
            d.put("goodsnum", l.num);
            d.put("actualPrice", l.amount().toPlainString());
            d.put("ispromote", "0");
            d.put("isfree", "0");
            d.put("isopen_integral", "0");
            d.put("shopid", u.shopid);
            data.add(d);
        }
        m.put("data", data);
        m.put("datacount", o.goodsNum());
        m.put("orderid", o.id);
        m.put("dayposttime", pay.get("dayposttime").getAsString());
        m.put("shop", Shops.current(st, u));
        m.put("goodsamount", o.goodsAmount);
        m.put("iscut", o.cutMoney.signum() > 0 ? "1" : "0");
        m.put("cutmoney", o.cutMoney);
        m.put("isfree", "0");
        m.put("ncutMoney", 0);
        m.put("ncutmoney", 0);
        m.put("ncutDiscountMoney", 0);
        boolean anyCoupon = !Coupons.of(st, u).usable(o.goodsAmount).isEmpty() || !o.couponsid.isEmpty();
        m.put("iscoupons", anyCoupon ? "1" : "0");
        m.put("couponsid", o.couponsid);
        m.put("coumoney", o.couponMoney);
        m.put("yhamount", o.couponMoney);
        m.put("sheng", o.cutMoney.add(o.couponMoney));
        m.put("freeCoupon", "0");
        m.put("postFare", o.postFare);
        m.put("amount", o.amount);
        m.put("balance", orders.balance);
        m.put("deductibleBalance", orders.balance.min(o.amount));
        m.put("sumIntegral", 0);
        return m;
    }
}
