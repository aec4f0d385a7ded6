/*
 * Sets up the ledger tests: a new verified shop on the stub server, and orders placed for it
 * directly on the server with chosen days and pay modes. It also adds refunds and a helper for the
 * date dialog. newShop must come before loginToMineTab and order, since they use user. Unlike the
 * coupon setup, the shop is not logged in, so orders can be placed first and loaded by the screens
 * on login.
 */
package com.zk.balddeliveryclient.ledger;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Refunds;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** The way into the ledger area: a new shop with orders placed on given days, logged in. */
abstract class LedgerFlow extends AppTest {

    /**
     * Counts per JVM, so each newShop gets a fresh phone number with a zero-padded four-digit
     * suffix.
     */
    private static int next = 1;

    State.User user;
    MainActivity main;

    /** A new, verified shop, not yet logged in. */
    void newShop() {
        String phone = String.format("1350000%04d", next++);
        State st = server().state();
        user = st.addUser(phone, "secret1");
        Shops.Shop shop = Shops.add(st, user);
        shop.shopname = shop.storename = "好邻居便利店";
        shop.issure = "2";
        Shops.makeCurrent(user, shop);
    }

    /** Logs the shop in and opens the mine tab, where the ledger entries are. */
    void loginToMineTab() {
        main = login(user.phone, "secret1");
        click("我的");
    }

    Orders orders() {
        return Orders.of(server().state(), user);
    }

    /** An order of one line placed now, or at noon of an earlier day; paid in the given way unless paymode is null. */
    Orders.Order order(String amount, LocalDate day, String paymode) {
        Orders orders = orders();
        Orders.Order o = orders.newDraft();
        Orders.Line line = new Orders.Line();
        // Putting the order id in the SKU keeps every order's line distinct.
        line.skuid = "sku" + o.id;
        line.img = server().baseUrl() + "img/goods.png";
        line.price = new BigDecimal(amount);
        line.num = 1;
        o.lines.add(line);
        o.goodsAmount = o.amount = new BigDecimal(amount);
        orders.submit(o, false);
        if (paymode != null) orders.pay(o, paymode);
        // Backdated only after submit and pay, to noon in the system zone, so the time falls well
        // inside that day; today's orders keep whatever createTime they already had.
        if (!day.equals(LocalDate.now())) o.createTime = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return o;
    }

    /** The order's goods sent back today, and the money refunded once the merchant has finished it. */
    void refunded(Orders.Order o) {
        Refunds refunds = Refunds.of(server().state(), user);
        Refunds.Refund r = new Refunds.Refund();
        r.orderid = o.id;
        r.lines.addAll(o.lines);
        refunds.add(r);
        refunds.finish(r);
    }

    /** Turns the wheels of the date dialog just shown (day left out when it has none) and confirms. */
    static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in depth-first view order and are taken here as year, month, day.
        pickers(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        click("确定");
    }

    private static void pickers(View v, List<NumberPicker> out) {
        // A NumberPicker is itself a ViewGroup, so matching it first keeps the walk from
        // descending into its own children.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
