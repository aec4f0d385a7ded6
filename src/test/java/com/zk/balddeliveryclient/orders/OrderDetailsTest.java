/*
 * Opens an order's detail screen the way a user does, from a row of an order list on the mine tab,
 * and checks status, totals and actions per order state. Orders are filed through
 * OrdersFlow.order, so paid ones have drawn on the shop balance. After cancelling, the test reads
 * back the server's saleflag and balance, and the next activity that was started.
 */
package com.zk.balddeliveryclient.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.SubmitSuccessActivity;
import com.zk.balddeliveryclient.activity.myorder.AllOrderActivity;
import com.zk.balddeliveryclient.activity.myorder.OrderDetailsActivity;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.stub.server.Orders;

import org.junit.Test;

import java.math.BigDecimal;

public class OrderDetailsTest extends OrdersFlow {

    /** The details as a row of the order list opens them. */
    private OrderDetailsActivity details(int mineTabEntry) {
        // The list is opened from the chosen mine-tab entry, and its first row is clicked. Each
        // test files a single order, so that row is the order under test.
        AllOrderActivity list = fromMineTab(mineTabEntry, AllOrderActivity.class);
        clickRow(list, R.id.rv_order, 0);
        return next(list, OrderDetailsActivity.class);
    }

    private static String text(OrderDetailsActivity a, int id) {
        return String.valueOf(((TextView) view(a, id)).getText());
    }

    @Test
    public void aPaidOrderIsCancelledAndItsMoneyGoesBack() {
        newShop();
        // Two units of the first seeded goods. The screen's figures imply 2 × 69.90 = 139.80, paid
        // wholly from the balance, so txActual shows ￥0.00.
        Orders.Order o = order("02", 2);
        OrderDetailsActivity d = details(R.id.ll_no_accept);
        assertEquals("待受理", text(d, R.id.tv_status));
        assertEquals("城东配送中心", String.valueOf(((TextView) inRow(d, R.id.rv_order, 0, R.id.tv_mch)).getText()));
        assertEquals("共2件商品 小计 ", text(d, R.id.tv_goods_num));
        assertEquals("139.80", text(d, R.id.txBalance));
        assertEquals("￥0.00", text(d, R.id.txActual));
        // Cancelling takes two confirmations. The second dialog states that the paid 139.80 will
        // be refunded.
        click(d, R.id.tv_submit_left);
        click("确定");
        viewWithText("取消后支付的¥139.80将退回，确定取消吗？");
        click("确定");
        assertEquals("10", orders().order(o.id).saleflag);
        // After cancel the order is "10". The balance holds the full 139.80 again, because order()
        // topped it up by exactly that sum before paying.
        assertEquals(0, new BigDecimal("139.80").compareTo(orders().balance));
        assertEquals(SubmitSuccessActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderCountsDownAndOpensPayment() {
        newShop();
        Orders.Order o = order("01", 1);
        OrderDetailsActivity d = details(R.id.ll_no_pay);
        assertEquals("待支付", text(d, R.id.tv_status));
        assertTrue(text(d, R.id.tv_status_info).startsWith("请在"));
        click(d, R.id.tv_submit_right);
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(SelectPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(o.id, pay.getStringExtra("orderid"));
    }

    @Test
    public void anOrderAcceptedMeanwhileIsNotCancelled() {
        newShop();
        Orders.Order o = order("02", 1);
        OrderDetailsActivity d = details(R.id.ll_no_accept);
        // The flag is changed on the server behind the open screen. The cancel request must be
        // refused by the server's current state, not the screen's stale copy.
        o.saleflag = "03";   // the merchant accepts it while the screen is open
        click(d, R.id.tv_submit_left);
        click("确定");
        viewWithText("订单已受理，无法取消");
        assertEquals("03", orders().order(o.id).saleflag);
    }
}
