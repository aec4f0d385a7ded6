/*
 * Sets up each coupon-area test with its own verified shop on the stub server and logs it in. It
 * then gives the tests that shop's server-side orders, coupons, cart and points. newShop must run
 * first, since user, main and every accessor depend on it. until polls a condition between short
 * sleeps and main-looper idles, and paidOrder drives the stub's order flow directly without any
 * screen.
 */
package com.zk.balddeliveryclient.coupon;

import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Points;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

/** The way into the coupon area: a new shop that logs in. */
abstract class CouponAppTest extends AppTest {

    /**
     * Shared across subclasses and tests in the JVM, so each newShop gets a phone number no
     * earlier call used, with a zero-padded four-digit suffix.
     */
    private static int next = 1;

    State.User user;
    MainActivity main;

    /** A new, verified shop, logged in. */
    void newShop() {
        String phone = String.format("1360000%04d", next++);
        State st = server().state();
        user = st.addUser(phone, "secret1");
        Shops.Shop shop = Shops.add(st, user);
        shop.shopname = shop.storename = "好邻居便利店";
        shop.issure = "2";
        Shops.makeCurrent(user, shop);
        main = login(phone, "secret1");
    }

    Orders orders() {
        return Orders.of(server().state(), user);
    }

    Coupons coupons() {
        return Coupons.of(server().state(), user);
    }

    Cart cart() {
        return Cart.of(user);
    }

    Points points() {
        return Points.of(user);
    }

    /** Idles until the condition holds (images load on Glide's own threads), at most about 5 s. */
    static void until(BooleanSupplier condition) {
        // Gives up silently after 300 rounds or on interrupt, so callers must assert the condition
        // themselves afterwards.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
            idle();
        }
    }

    /** An order of the amount, submitted and paid from the balance, as the pay screens do. */
    Orders.Order paidOrder(String amount) {
        Orders.Order o = orders().newDraft();
        o.goodsAmount = o.amount = new BigDecimal(amount);
        o.cutMoney = o.couponMoney = o.postFare = BigDecimal.ZERO;
        orders().balance = o.amount;
        orders().submit(o, true);
        orders().pay(o, "balance");
        return o;
    }
}
