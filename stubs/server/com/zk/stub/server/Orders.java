// Shared orders of the API stand-in, per user. Check-out (order/ordersurelist2) makes a draft from
// cart lines; submitting the draft (order/ordersure) takes those lines out of the cart and files it
// as an unpaid order. saleflag as the app reads it: "01" to pay, "02" paid and waiting to be
// accepted, "03" to deliver, "04" delivering, "05" done, "06"-"09" after-sale, "10" cancelled.
// An order left unpaid for PAY_MINUTES is cancelled, which is checked whenever it is read.
package com.zk.stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Orders {

    public static final int PAY_MINUTES = 30;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public static class Line {
        public String skuid, goodsid, goodsName, skuName, unitname, img;
        public BigDecimal price;
        public int num;

        public BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(num));
        }
    }

    public static class Order {
        public String id, memo = "", isprint = "0";
        /** The coupon used, "" for none. */
        public String couponsid = "";
        public List<Line> lines = new ArrayList<>();
        /** amount = goodsAmount - cutMoney (full-cut) - couponMoney + postFare. */
        public BigDecimal goodsAmount, cutMoney, couponMoney, postFare, amount;
        /** The part of amount drawn from the shop's balance when the order was submitted. */
        public BigDecimal balanceAmount = BigDecimal.ZERO;
        public String saleflag = "01";
        /** "0" unpaid, "1" paid; paymode says how ("balance", "monthly", or a payment service). */
        public String ispay = "0", paymode = "";
        /** finishTime: when the merchant finished (delivered) it. */
        public long createTime, payTime, finishTime;
        /** Raffle chances the order earned when it was paid. */
        public int raffleNum;

        /** What is left to pay after the balance. */
        public BigDecimal payMoney() {
            return amount.subtract(balanceAmount);
        }

        public int goodsNum() {
            int n = 0;
            for (Line l : lines) n += l.num;
            return n;
        }
    }

    /** The shop's prepaid balance, which an order may draw on. */
    public BigDecimal balance = BigDecimal.ZERO;
    /** Whether the shop may pay on account (monthly statement). */
    public boolean monthly;
    /** Raffle chances earned by paid orders and not yet drawn. */
    public int raffleChances;

    private final State state;
    private final State.User user;
    private final Map<String, Order> drafts = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();

    private Orders(State state, State.User user) {
        this.state = state;
        this.user = user;
    }

    /** The user's orders; a seeded shop starts with the balance and monthly flag of the seed's "pay". */
    public static Orders of(State state, State.User u) {
        return u.bag("orders", () -> {
            Orders o = new Orders(state, u);
            JsonObject pay = state.seed().getAsJsonObject("pay");
            if (pay.getAsJsonObject("balances").has(u.phone)) {
                o.balance = pay.getAsJsonObject("balances").get(u.phone).getAsBigDecimal();
            }
            o.monthly = pay.getAsJsonArray("monthlyPhones").toString().contains("\"" + u.phone + "\"");
            return o;
        });
    }

    public synchronized Order newDraft() {
        Order o = new Order();
        o.id = String.format("%1$tY%1$tm%1$td%2$06d", System.currentTimeMillis(), NEXT_ID.getAndIncrement());
        drafts.put(o.id, o);
        return o;
    }

    public synchronized Order draft(String id) {
        return drafts.get(id);
    }

    /** The submitted order with the id, or null. */
    public synchronized Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) return expire(o);
        }
        return null;
    }

    /** Submitted orders, the newest first. */
    public synchronized List<Order> orders() {
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) out.add(expire(orders.get(i)));
        return out;
    }

    /** Files the draft as an unpaid order: the coupon is used, the lines leave the cart, the balance pays what it can. */
    public synchronized Order submit(Order draft, boolean useBalance) {
        drafts.remove(draft.id);
        if (!draft.couponsid.isEmpty()) Coupons.of(state, user).get(draft.couponsid).used = true;
        List<String> skuids = new ArrayList<>();
        for (Line l : draft.lines) skuids.add(l.skuid);
        Cart.of(user).remove(skuids);
        if (useBalance) {
            draft.balanceAmount = balance.min(draft.amount);
            balance = balance.subtract(draft.balanceAmount);
        }
        draft.createTime = System.currentTimeMillis();
        orders.add(draft);
        return draft;
    }

    /** Marks an unpaid order paid; an order that reaches the seed's raffle amount earns chances. */
    public synchronized void pay(Order o, String paymode) {
        o.ispay = "1";
        o.paymode = paymode;
        o.saleflag = "02";
        o.payTime = System.currentTimeMillis();
        JsonObject raffle = state.seed().getAsJsonObject("pay").getAsJsonObject("raffle");
        if (o.amount.compareTo(raffle.get("orderOver").getAsBigDecimal()) >= 0) {
            o.raffleNum = raffle.get("chances").getAsInt();
            raffleChances += o.raffleNum;
        }
    }

    /** Cancels an order: the balance it drew comes back and its coupon can be used again. */
    public synchronized void cancel(Order o) {
        o.saleflag = "10";
        balance = balance.add(o.balanceAmount);
        o.balanceAmount = BigDecimal.ZERO;
        if (!o.couponsid.isEmpty()) Coupons.of(state, user).get(o.couponsid).used = false;
    }

    /** Seconds left to pay an unpaid order, 0 for any other. */
    public synchronized long secondsToPay(Order o) {
        if (!"01".equals(expire(o).saleflag)) return 0;
        return (o.createTime + PAY_MINUTES * 60_000L - System.currentTimeMillis()) / 1000;
    }

    private Order expire(Order o) {
        if ("01".equals(o.saleflag) && System.currentTimeMillis() > o.createTime + PAY_MINUTES * 60_000L) cancel(o);
        return o;
    }
}
