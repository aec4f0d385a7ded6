// API stand-in, orders area: the order list and details, cancelling (unpaid, or paid with the
// money going back), buying again, recommended goods under an empty list, and after-sale requests
// (file, list, send again, where the money went). The calls of AllOrderActivity,
// OrderDetailsActivity, RequestListRefundActivity, RequestRefundActivity and RefundActivity.
package com.zk.stub.server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Refunds;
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

public class OrdersApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject cfg = st.seed().getAsJsonObject("orders");

        // One state's orders ("" for all), a page at a time.
        s.route("c/order/orderlist", req -> {
            State.User u = req.needUser();
            String flag = req.param("saleflag");
            List<Object> rows = new ArrayList<>();
            for (Orders.Order o : Orders.of(st, u).orders()) {
                if (flag == null || flag.isEmpty() || flag.equals(o.saleflag)) rows.add(row(o));
            }
            return code(200, "success", page(rows, req));
        });

        s.route("c/order/getorderbyid", req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).order(req.param("orderid"));
            if (o == null) return fail("订单不存在");
            Refunds refunds = Refunds.of(st, u);
            List<Object> goods = new ArrayList<>();
            for (Orders.Line l : o.lines) goods.add(goods(cfg, o, l, refunds.forLine(o.id, l.skuid)));
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("payAmount", o.payMoney().toPlainString());
            pay.put("balanceAmount", o.balanceAmount.toPlainString());
            Map<String, Object> m = ok(detail(st, cfg, u, o));
            m.put("goodsdata", goods);
            m.put("payEntity", pay);
            m.put("service", new ArrayList<>());
            return m;
        });

        // Cancels an unpaid order.
        s.route("c/xcxpay/weixinnopaycancel", req -> {
            Orders orders = Orders.of(st, req.needUser());
            Orders.Order o = orders.order(req.param("orderid"));
            if (o == null || !"01".equals(o.saleflag)) return fail("订单状态已改变，请刷新后重试");
            orders.cancel(o);
            return ok(null);
        });

        // Before a paid order is cancelled: only one not yet accepted may be, after asking.
        s.route("c/order/checkcancelorder", req -> {
            Orders.Order o = Orders.of(st, req.needUser()).order(req.param("orderid"));
            if (o == null || !"02".equals(o.saleflag)) {
                // The details screen compares the code as text.
                Map<String, Object> m = fail("订单已受理，无法取消");
                m.put("code", "500");
                return m;
            }
            Map<String, Object> m = ok(null);
            m.put("msg", "取消后支付的¥" + o.amount.toPlainString() + "将退回，确定取消吗？");
            m.put("islimit", false);
            m.put("cancelTips", true);
            return m;
        });

        // Cancels a paid order not yet accepted; the sum sent must be the order's amount.
        s.route("c/xcxpay/weixinpaycancel", req -> {
            Orders orders = Orders.of(st, req.needUser());
            Orders.Order o = orders.order(req.param("orderid"));
            if (o == null || !"02".equals(o.saleflag)) return fail("订单状态已改变，请刷新后重试");
            if (!same(req.param("paymoney"), o.amount)) return fail("退款金额不符");
            orders.cancel(o);
            Map<String, Object> m = ok(null);
            m.put("msg", "订单已取消，支付金额将原路退回");
            return m;
        });

        // Buy again: the order's goods go into the cart.
        s.route("c/order/OneMoreOrder", req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).order(req.param("orderid"));
            if (o == null) return fail("订单不存在");
            for (Orders.Line l : o.lines) Cart.of(u).add(l.skuid, l.num);
            return ok(null);
        });

        // Recommended goods: the catalogue's goods at their first SKU.
        s.route("c/order/hotgoodslist", req -> {
            req.needUser();
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.seed().getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("goodsid", g.get("goodsid").getAsString());
                r.put("spuid", g.get("goodsid").getAsString());
                r.put("skuid", sku.get("skuid").getAsString());
                r.put("goods_name", g.get("goods_name").getAsString());
                r.put("goods_img", g.get("goods_img").getAsString());
                r.put("price", sku.get("skusaleprice").getAsString());
                r.put("unit", sku.get("unitname").getAsString());
                r.put("unitrate", "1");
                r.put("ispromote", "0");
                rows.add(r);
            }
            return code(200, "success", page(rows, req));
        });

        s.route("c/order/orderserlist", req -> {
            List<Object> rows = new ArrayList<>();
            for (Refunds.Refund r : Refunds.of(st, req.needUser()).list()) {
                List<String> imgs = new ArrayList<>();
                for (Orders.Line l : r.lines) imgs.add(l.img);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderid", r.id);
                row.put("amount", r.amount().toPlainString());
                row.put("goodsimgs", String.join(";", imgs));
                row.put("goodstypenum", String.valueOf(r.lines.size()));
                row.put("checkflag", r.checkflag);
                row.put("finishflag", r.finishflag);
                row.put("isback", r.isback);
                row.put("isbackfinish", r.isbackfinish);
                rows.add(row);
            }
            return code(200, "success", page(rows, req));
        });

        // A request's goods as bought, for sending it again.
        s.route("c/order/getserorderbyid", req -> {
            State.User u = req.needUser();
            Refunds.Refund r = Refunds.of(st, u).get(req.param("serid"));
            if (r == null) return fail("售后单不存在");
            Orders.Order o = Orders.of(st, u).order(r.orderid);
            List<Object> goods = new ArrayList<>();
            for (Orders.Line sent : r.lines) goods.add(goods(cfg, o, line(o, sent.goodsid, sent.skuName), null));
            Map<String, Object> m = ok(detail(st, cfg, u, o));
            m.put("goodsdata", goods);
            return m;
        });

        s.route("c/order/orderseraddWX2", req -> {
            State.User u = req.needUser();
            Orders.Order o = Orders.of(st, u).order(req.param("orderid"));
            if (o == null || !"05".equals(o.saleflag) && !"06".equals(o.saleflag)) return fail("订单未完成，不能申请售后");
            Refunds refunds = Refunds.of(st, u);
            Refunds.Refund r = new Refunds.Refund();
            r.orderid = o.id;
            String error = fill(cfg, r, o, req, refunds);
            if (error != null) return fail(error);
            refunds.add(r);
            return okMsg("提交成功，请等待审核");
        });

        // Sends a rejected request again, to be reviewed anew.
        s.route("c/order/orderseredit2", req -> {
            State.User u = req.needUser();
            Refunds refunds = Refunds.of(st, u);
            Refunds.Refund r = refunds.get(req.param("serid"));
            if (r == null || !"1".equals(r.checkflag)) return fail("该售后单不能修改");
            Refunds.Refund edit = new Refunds.Refund();
            edit.orderid = r.orderid;
            String error = fill(cfg, edit, Orders.of(st, u).order(r.orderid), req, null);
            if (error != null) return fail(error);
            refunds.resend(r, edit);
            return okMsg("提交成功，请等待审核");
        });

        s.route("order/gtwhorderservice/getMoneyGoes", req -> {
            Refunds.Refund r = Refunds.of(st, req.needUser()).get(req.param("serid"));
            if (r == null || !"2".equals(r.finishflag)) return code(500, "退款尚未完成", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("backmoney", "¥" + r.amount().toPlainString());
            data.put("returnPayment", "¥" + r.returnPayment.toPlainString());
            data.put("balancePay", "¥" + r.balancePay.toPlainString());
            return code(200, "success", data);
        });
    }

    /**
     * Reads the form (goods: JSON lines with spuid, unitname = SKU name, num) into the request;
     * the error to answer, or null. Each line must be the order's, 1 to the number bought, within
     * the after-sale days of the order's finish and (for a new request) not already sent back.
     */
    private static String fill(JsonObject cfg, Refunds.Refund r, Orders.Order o, Req req, Refunds refunds) {
        String memo = req.param("memo");
        if (memo == null || memo.trim().isEmpty()) return "请填写售后原因";
        if (System.currentTimeMillis() - o.finishTime >= cfg.get("bakdaynum").getAsInt() * DAY) return "已超过售后期限";
        String goods = req.param("goods");
        for (JsonElement e : goods == null ? new JsonArray() : JsonParser.parseString(goods).getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            Orders.Line bought = line(o, g.get("spuid").getAsString(), g.get("unitname").getAsString());
            if (bought == null) return "商品不在该订单中";
            int num = g.get("num").getAsInt();
            if (num < 1 || num > bought.num) return bought.goodsName + "的数量应在1到" + bought.num + "之间";
            if (refunds != null && refunds.forLine(o.id, bought.skuid) != null) return bought.goodsName + "已申请售后";
            Orders.Line l = new Orders.Line();
            l.skuid = bought.skuid;
            l.goodsid = bought.goodsid;
            l.goodsName = bought.goodsName;
            l.skuName = bought.skuName;
            l.unitname = bought.unitname;
            l.img = bought.img;
            l.price = bought.price;
            l.num = num;
            r.lines.add(l);
        }
        if (r.lines.isEmpty()) return "请选择售后商品";
        r.memo = memo.trim();
        r.isback = "1".equals(req.param("isback")) ? "1" : "0";
        r.imgs = req.param("imgs") == null ? "" : req.param("imgs");
        return null;
    }

    private static Orders.Line line(Orders.Order o, String goodsid, String skuName) {
        for (Orders.Line l : o.lines) {
            if (l.goodsid.equals(goodsid) && l.skuName.equals(skuName)) return l;
        }
        return null;
    }

    private static Map<String, Object> row(Orders.Order o) {
        List<String> imgs = new ArrayList<>();
        for (Orders.Line l : o.lines) imgs.add(l.img);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderid", o.id);
        r.put("saleflag", o.saleflag);
        r.put("amount", o.amount.toPlainString());
        r.put("balanceAmount", o.balanceAmount);
        r.put("payAmount", o.payMoney());
        r.put("goodsimgs", String.join(";", imgs));
        r.put("goodstypenum", String.valueOf(o.lines.size()));
        r.put("outstoretype", "1");
        return r;
    }

    private static Map<String, Object> detail(State st, JsonObject cfg, State.User u, Orders.Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderno", o.id);
        d.put("saleflag", o.saleflag);
        d.put("amount", o.amount);
        d.put("cutmoney", o.cutMoney);
        d.put("coumoney", o.couponMoney.intValue());
        d.put("freight", o.postFare);
        d.put("freightRefunded", "0");
        d.put("totalnum", String.valueOf(o.goodsNum()));
        d.put("ctime", o.createTime);
        d.put("paytime", o.payTime);
        d.put("finishtime", o.finishTime);
        d.put("dayposttime", String.format("%tF", o.createTime + DAY));
        d.put("memo", o.memo);
        d.put("isprint", o.isprint);
        d.put("outstoretype", "1");
        d.put("sum_integral", "0");
        d.put("abbreviation", cfg.get("merchant").getAsString());
        d.put("merchantId", "1");
        d.put("merchantName", cfg.get("merchant").getAsString());
        Shops.Shop shop = Shops.find(st, u, u.shopid);
        d.put("receiver", shop.receiver);
        d.put("mobile", shop.mobile);
        d.put("shopname", shop.shopname);
        d.put("shopaddress", shop.shopaddress);
        d.put("postname", cfg.get("postname").getAsString());
        d.put("postmobile", cfg.get("postmobile").getAsString());
        d.put("linename", cfg.get("linename").getAsString());
        return d;
    }

    /** A goods line as the details and the after-sale screens read it; r is the line's after-sale request. */
    private static Map<String, Object> goods(JsonObject cfg, Orders.Order o, Orders.Line l, Refunds.Refund r) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("spuid", l.goodsid);
        g.put("goods_name", l.goodsName);
        g.put("goods_img", l.img);
        g.put("unitname", l.skuName);
        g.put("unitrate", "");
        g.put("price", l.price);
        g.put("num", l.num);
        g.put("oragoodsnum", l.num);
        g.put("actualPrice", l.amount());
        g.put("ispromote", "0");
        g.put("isfree", "0");
        g.put("isser", "0");
        g.put("integral", "0");
        g.put("bakdaynum", cfg.get("bakdaynum").getAsInt());
        g.put("nowtime", System.currentTimeMillis());
        g.put("finishtime", o.finishTime);
        g.put("merchantId", "1");
        g.put("merchantName", cfg.get("merchant").getAsString());
        if (r != null) {
            g.put("checkflag", r.checkflag);
            g.put("finishflag", r.finishflag);
            g.put("checkresult", r.checkresult);
        }
        return g;
    }

    private static boolean same(String money, BigDecimal amount) {
        try {
            return new BigDecimal(money).compareTo(amount) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static List<Object> page(List<Object> rows, Req req) {
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = Math.max(0, (req.intParam("pageCurrent", 1) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static Map<String, Object> okMsg(String msg) {
        Map<String, Object> m = ok(null);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> code(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }
}
