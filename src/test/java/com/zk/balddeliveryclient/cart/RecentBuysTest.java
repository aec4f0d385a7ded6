/*
 * Tests of the recent-buys page under the cart tab. Submitted orders are written straight into the
 * server state, and the page then lists their goods with a buy count. A plus there adds the goods
 * to the cart, and a plus in one of two opened SKU lists changes only that list.
 */
package com.zk.balddeliveryclient.cart;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.fragment.shopcar.card.CommonBuyFragment;
import com.zk.stub.server.Orders;

import org.junit.Test;

public class RecentBuysTest extends CartFlow {

    @Test
    public void goodsOfSubmittedOrdersGoBackIntoTheCart() {
        newShop();
        bought("1002", "1002");   // two orders of the same oil, as check-out files them
        CommonBuyFragment recent = openCart("近期购买", CommonBuyFragment.class);
        RecyclerView rows = list(recent, R.id.rvCommon);
        assertEquals("鲁花花生油", rowText(rows, 0, R.id.tv_title));
        // Two orders of the same goods give one row counting 2 buys.
        assertEquals("买过2次", rowText(rows, 0, R.id.rtvBuyTime));

        click(row(rows, 0, R.id.iv_add));
        // The row's plus adds sku 100201, the skuid that bought builds for goods 1002.
        assertEquals(1, cart().num("100201"));
    }

    @Test
    public void aPlusInTheFirstOfTwoOpenSkuListsCountsInThatList() {
        newShop();
        bought("1001", "1003");   // two goods of two SKUs each
        CommonBuyFragment recent = openCart("近期购买", CommonBuyFragment.class);
        RecyclerView rows = list(recent, R.id.rvCommon);
        click(row(rows, 0, R.id.tv_select_type));
        idle();
        click(row(rows, 1, R.id.tv_select_type));
        idle();
        RecyclerView first = row(rows, 0, R.id.my_recycler);
        RecyclerView second = row(rows, 1, R.id.my_recycler);
        // The order of the two rows is not fixed, so the expected skuid follows row 0's title. It
        // is the first SKU of 1001 or of 1003.
        String skuid = rowText(rows, 0, R.id.tv_title).equals("金龙鱼调和油") ? "100101" : "100301";
        click(row(first, 0, R.id.iv_add));
        idle();
        assertEquals(1, cart().num(skuid));
        assertEquals("1", rowText(first, 0, R.id.tv_num));
        assertEquals("0", rowText(second, 0, R.id.tv_num));
    }

    /** Submits one order per goods id, of one of its first SKU. */
    private void bought(String... goodsids) {
        Orders orders = Orders.of(server().state(), user);
        for (String goodsid : goodsids) {
            Orders.Line line = new Orders.Line();
            // The skuid is the goods id with "01" appended; for example, "1002" gives "100201".
            line.skuid = goodsid + "01";
            line.goodsid = goodsid;
            line.num = 1;
            Orders.Order order = orders.newDraft();
            order.lines.add(line);
            // Each goods id becomes its own submitted order, so repeating an id adds to its buy
            // count.
            orders.submit(order, false);
        }
    }
}
