/*
 * Base for the order tests. newShop creates and logs in a verified shop under a fresh phone number
 * and keeps its user and MainActivity in fields. order() then files orders for that user straight
 * into the server state, built from the seed's goods. fromMineTab opens a screen from the mine tab
 * of that MainActivity, and inRow, clickRow and rows reach into RecyclerView rows. The call order
 * matters: newShop must run before order(), orders() or fromMineTab, because they read user and
 * main.
 */
package com.zk.balddeliveryclient.orders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Refunds;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import java.math.BigDecimal;

/** The way into the orders area: a new shop logs in and has orders, filed as submitting them does. */
abstract class OrdersFlow extends AppTest {

    /**
     * Static and only incremented, so every newShop in the same JVM gets a different phone:
     * 13600000001, 13600000002, and so on.
     */
    private static int next = 1;

    /**
     * Set by newShop and null before it. orders(), refunds() and order() all act on this user.
     */
    State.User user;
    MainActivity main;

    /** A new, verified shop (own orders, cart and balance), logged in. */
    void newShop() {
        String phone = String.format("1360000%04d", next++);
        State st = server().state();
        user = st.addUser(phone, "secret1");
        Shops.Shop shop = Shops.add(st, user);
        shop.shopname = shop.storename = "好邻居便利店";
        shop.receiver = "张老板";
        shop.mobile = phone;
        shop.shopaddress = "三里屯路19号";
        shop.issure = "2";
        Shops.makeCurrent(user, shop);
        main = login(phone, "secret1");
    }

    Orders orders() {
        return Orders.of(server().state(), user);
    }

    Refunds refunds() {
        return Refunds.of(server().state(), user);
    }

    /**
     * An order of the seed's first goods (first SKU), nums[i] of the i-th, filed as submitting it
     * does and, past "01", paid from the shop's balance; then moved on to saleflag as the merchant
     * would ("05" finished now).
     */
    Orders.Order order(String saleflag, int... nums) {
        Orders orders = orders();
        Orders.Order o = orders.newDraft();
        // The i-th entry of nums takes the i-th seeded goods. More nums than seeded goods makes
        // goods.get fail.
        JsonArray goods = server().state().seed().getAsJsonArray("goods");
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < nums.length; i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            JsonObject sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
            Orders.Line l = new Orders.Line();
            l.skuid = sku.get("skuid").getAsString();
            l.goodsid = g.get("goodsid").getAsString();
            l.goodsName = g.get("goods_name").getAsString();
            l.img = g.get("goods_img").getAsString();
            l.skuName = sku.get("skuname").getAsString();
            l.unitname = sku.get("unitname").getAsString();
            l.price = sku.get("skusaleprice").getAsBigDecimal();
            l.num = nums[i];
            o.lines.add(l);
            // The line amounts are summed into both goodsAmount and amount. Discounts, coupons and
            // postage are zero, so the total equals the goods sum.
            sum = sum.add(l.amount());
        }
        o.goodsAmount = sum;
        o.amount = sum;
        o.cutMoney = BigDecimal.ZERO;
        o.couponMoney = BigDecimal.ZERO;
        o.postFare = BigDecimal.ZERO;
        // Only "01" stays unpaid. Any later state is first topped up by the sum and then paid from
        // the balance, which leaves the shop's balance net unchanged before any cancel.
        boolean paid = !"01".equals(saleflag);
        if (paid) orders.balance = orders.balance.add(sum);
        orders.submit(o, paid);
        if (paid) orders.pay(o, "balance");
        // The flag is set after submit and pay, so it replaces whatever state those calls left.
        o.saleflag = saleflag;
        // Only a finished order gets a finish time.
        if ("05".equals(saleflag)) o.finishTime = System.currentTimeMillis();
        return o;
    }

    /** The screen that the mine tab's entry opens (tv_all, ll_no_pay, ll_no_accept, ll_over: the orders; ll_after_sale). */
    <T extends Activity> T fromMineTab(int entryId, Class<T> cls) {
        // The mine tab is selected first, so the entry view exists in the layout before it is
        // clicked.
        click(main, R.id.tv_tab_mine);
        click(main, entryId);
        return next(main, cls);
    }

    /** The view with the id in the list's row at the position. */
    static <T extends View> T inRow(Activity a, int listId, int position, int id) {
        RecyclerView list = view(a, listId);
        // Only rows that have been laid out have a holder. A position off screen yields null,
        // which is reported as a missing row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        T v = holder.itemView.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " in row " + position);
        return v;
    }

    static void clickRow(Activity a, int listId, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) view(a, listId)).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        click(holder.itemView);
    }

    static int rows(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(a, listId)).getAdapter();
        // A list with no adapter counts as zero rows rather than failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
