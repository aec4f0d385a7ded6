// Shared coupons of the API stand-in: the coupons a user holds. A new user starts with copies of
// the seed's "newUserCoupons"; an order that uses a coupon marks it used. Coupons are also taken in
// the coupon centre (seed "couponTypes", by typeid), won in the raffle and bought with points.
package com.zk.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Coupons {

    public static class Coupon {
        public String couponsid, typename, starttime, endtime;
        /** The coupon centre type it was taken from, "" for none; the goods it is limited to ("" for all goods). */
        public String typeid = "", goodsids = "";
        /** When the user got it. */
        public long got = System.currentTimeMillis();
        /** Money off, and the goods amount an order must reach ("满overtop减money"). */
        public BigDecimal money, overtop;
        public boolean used;

        public boolean usableFor(BigDecimal goodsAmount) {
            return !used && goodsAmount.compareTo(overtop) >= 0;
        }
    }

    private final List<Coupon> list = new ArrayList<>();

    public static Coupons of(State state, State.User u) {
        return u.bag("coupons", () -> {
            Coupons c = new Coupons();
            Gson gson = new Gson();
            if (state.seed().has("newUserCoupons")) {
                for (JsonElement e : state.seed().getAsJsonArray("newUserCoupons")) {
                    Coupon cp = gson.fromJson(e, Coupon.class);
                    cp.couponsid = u.uid + "-" + cp.couponsid;
                    c.list.add(cp);
                }
            }
            return c;
        });
    }

    public synchronized List<Coupon> list() {
        return new ArrayList<>(list);
    }

    public synchronized Coupon get(String couponsid) {
        for (Coupon c : list) if (c.couponsid.equals(couponsid)) return c;
        return null;
    }

    /** The unused coupons the goods amount reaches, the biggest first. */
    public synchronized List<Coupon> usable(BigDecimal goodsAmount) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : list) if (c.usableFor(goodsAmount)) out.add(c);
        out.sort((a, b) -> b.money.compareTo(a.money));
        return out;
    }

    public synchronized void add(Coupon c) {
        list.add(c);
    }

    /** A new coupon made from a seed entry (money, overtop, typename, dates, ...), with its own id. */
    public synchronized Coupon add(State.User u, JsonElement seedCoupon) {
        Coupon c = new Gson().fromJson(seedCoupon, Coupon.class);
        c.couponsid = u.uid + "-c" + (list.size() + 1);
        list.add(c);
        return c;
    }

    public synchronized boolean hasType(String typeid) {
        for (Coupon c : list) if (c.typeid.equals(typeid)) return true;
        return false;
    }
}
