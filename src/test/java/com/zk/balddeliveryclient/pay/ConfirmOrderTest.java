/*
 * Checks the order-confirm screen built by PayFlow.checkout: the totals for the chosen cart lines,
 * switching coupons, which fields reach the created order, a double tap on submit, and paying
 * wholly from the balance. Each test starts with newShop(), so cart, coupons, balance and orders
 * are fresh.
 */
package com.zk.balddeliveryclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ConfirmOrderActivity;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Orders;

import org.junit.Test;

public class ConfirmOrderTest extends PayFlow {

    private static String text(ConfirmOrderActivity a, int id) {
        return String.valueOf(((TextView) view(a, id)).getText());
    }

    @Test
    public void checkedOutGoodsWithAnotherCouponAndARemarkBecomeAnUnpaidOrder() {
        newShop();
        inCart("100101", 2);   // 2 x 69.90
        inCart("100201", 1);   // 139.00: 278.80, full-cut 20, best coupon 25 on its own
        inCart("100301", 1);   // stays in the cart
        // Only the first two skus are checked out, so 100301 must stay in the cart.
        ConfirmOrderActivity confirm = checkout("100101,100201");
        assertEquals("好邻居便利店", text(confirm, R.id.tv_shopname));
        assertEquals("预计明日08:00-12:00送达", text(confirm, R.id.tv_post_time));
        assertEquals(2, ((RecyclerView) view(confirm, R.id.rv_order)).getChildCount());
        assertEquals("共3件商品 小计 ", text(confirm, R.id.tv_goods_num));
        // 278.80 − 20 full-cut − 25 coupon = 233.8; the discount line shows only the coupon part.
        assertEquals("-¥25.0", text(confirm, R.id.tv_discount_money));
        assertEquals("¥233.8", text(confirm, R.id.tvFinalMoney));

        click(confirm, R.id.rl_coupon);
        click("新人专享券");
        // The new-user coupon is worth 10, so the total becomes 278.80 − 20 − 10 = 248.8.
        assertEquals("-¥10.0", text(confirm, R.id.tv_discount_money));
        assertEquals("¥248.8", text(confirm, R.id.tvFinalMoney));

        type(confirm, R.id.et_memo, "放在门口");
        ((CheckBox) view(confirm, R.id.cb_is_print)).setChecked(true);
        // The ticked print box is sent as isprint "1".
        click(confirm, R.id.tv_submit);
        SelectPayModeActivity pay = next(confirm, SelectPayModeActivity.class);
        // The pay screen shows the same 248.8 that the confirm screen ended on.
        assertEquals("确定支付￥248.8", String.valueOf(((TextView) view(pay, R.id.tv_pay_money)).getText()));

        Orders.Order o = orders().orders().get(0);
        // A submitted but unpaid order has saleflag "01" and ispay "0"; a paid one has "02".
        assertEquals("01", o.saleflag);
        assertEquals("0", o.ispay);
        assertEquals("放在门口", o.memo);
        assertEquals("1", o.isprint);
        assertTrue(o.couponsid.endsWith("n1"));
        assertEquals(2, o.lines.size());
        // Lines that were checked out leave the cart, and the unchosen line keeps its count.
        assertEquals("{100301=1}", Cart.of(user).lines().toString());
    }

    @Test
    public void aDoubleTapOnSubmitFilesOneOrder() {
        newShop();
        inCart("100101", 1);
        ConfirmOrderActivity confirm = checkout("100101");
        View submit = view(confirm, R.id.tv_submit);
        // Both taps happen before idle(), so the second lands before the first request is
        // answered; only one order may result.
        submit.performClick();
        submit.performClick();
        idle();
        SelectPayModeActivity pay = next(confirm, SelectPayModeActivity.class);
        assertEquals(1, orders().orders().size());
        // The pay screen receives the id of that single order.
        assertEquals(orders().orders().get(0).id, pay.getIntent().getStringExtra("orderid"));
    }

    @Test
    public void theBalanceCanPayTheWholeOrder() {
        newShop();
        orders().balance = new java.math.BigDecimal("100.00");
        inCart("100101", 1);   // 69.90 + 5.00 delivery
        ConfirmOrderActivity confirm = checkout("100101");
        // 69.90 + 5.00 = 74.90 is covered by the 100.00 balance, so nothing is left to pay.
        assertEquals("再付：¥0", text(confirm, R.id.tvFinalPay));
        click(confirm, R.id.cbBalance);
        assertEquals(View.GONE, view(confirm, R.id.tvFinalPay).getVisibility());
        // The second tap restores the starting state before submitting, so the balance pays the
        // order.
        click(confirm, R.id.cbBalance);
        click(confirm, R.id.tv_submit);
        SelectPayModeActivity pay = next(confirm, SelectPayModeActivity.class);
        // Paid from the balance, the pay screen goes straight on to the result screen.
        started(pay, com.zk.balddeliveryclient.activity.pay.WXPayBackActivity.class);
        Orders.Order o = orders().orders().get(0);
        assertEquals("balance", o.paymode);
        assertEquals("02", o.saleflag);
        // 100.00 − 74.90 = 25.10 remains.
        assertEquals(0, new java.math.BigDecimal("25.10").compareTo(orders().balance));
    }
}
