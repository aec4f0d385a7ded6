/*
 * Checks AllOrderActivity as reached from mine-tab entries. It covers row contents, cancelling,
 * the state tabs, paging, buying again and copying an order number. Each test starts with a new
 * shop from OrdersFlow and files orders in chosen states. It then acts on rows found with inRow,
 * clickRow and rows, and checks the server or the intent that was started.
 */
package com.zk.balddeliveryclient.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.myorder.AllOrderActivity;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Orders;

import org.junit.Test;

public class OrderListTest extends OrdersFlow {

    private AllOrderActivity list(int mineTabEntry) {
        return fromMineTab(mineTabEntry, AllOrderActivity.class);
    }

    private static String text(TextView v) {
        return String.valueOf(v.getText());
    }

    @Test
    public void anUnpaidOrderIsCancelledOnItsTab() {
        newShop();
        Orders.Order o = order("01", 2);
        AllOrderActivity list = list(R.id.ll_no_pay);
        assertEquals("待付款", text(inRow(list, R.id.rv_order, 0, R.id.tv_status)));
        assertEquals("订单编号:" + o.id, text(inRow(list, R.id.rv_order, 0, R.id.tv_orderId)));
        click(inRow(list, R.id.rv_order, 0, R.id.tv_submit_left));
        click("确定");
        // Cancelling an unpaid order sets it to "10". Its tab is then empty and shows the no-data
        // text.
        assertEquals("10", orders().order(o.id).saleflag);
        viewWithText("暂无数据");
    }

    @Test
    public void tabsFilterByStateAndPayOpensPayment() {
        newShop();
        Orders.Order unpaid = order("01", 1);
        order("02", 1);
        AllOrderActivity list = list(R.id.tv_all);
        assertEquals(2, rows(list, R.id.rv_order));
        // Tab index 2 keeps only the "02" order, and tab index 1 only the unpaid "01" one, whose
        // pay button the test uses next.
        clickRow(list, R.id.rv_order_title, 2);
        assertEquals(1, rows(list, R.id.rv_order));
        assertEquals("待受理", text(inRow(list, R.id.rv_order, 0, R.id.tv_status)));
        clickRow(list, R.id.rv_order_title, 1);
        click(inRow(list, R.id.rv_order, 0, R.id.tv_submit_right));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.id, pay.getStringExtra("orderid"));
        // One unit of the first goods, so the payment screen receives 69.9 as a double, compared
        // within 0.001.
        assertEquals(69.9, pay.getDoubleExtra("amount", 0), 0.001);
    }

    @Test
    public void aLongListLoadsTheNextPage() {
        newShop();
        // 26 unpaid orders are one more than the 25 rows shown first, so exactly one row arrives
        // with the next page.
        for (int i = 0; i < 26; i++) order("01", 1);
        AllOrderActivity list = list(R.id.ll_no_pay);
        assertEquals(25, rows(list, R.id.rv_order));
        ((SmartRefreshLayout) view(list, R.id.srl_order)).autoLoadMore();
        // later(3000) lets the load-more run before the count is read again.
        later(3000);
        assertEquals(26, rows(list, R.id.rv_order));
    }

    @Test
    public void buyAgainPutsTheGoodsBackInTheCart() {
        newShop();
        // Two lines: two of the first goods and one of the second, in a finished order ("05"), so
        // it appears under ll_over.
        Orders.Order o = order("05", 2, 1);
        AllOrderActivity list = list(R.id.ll_over);
        click(inRow(list, R.id.rv_order, 0, R.id.tv_submit_re));
        click("确定");
        assertEquals(2, Cart.of(user).num(o.lines.get(0).skuid));
        assertEquals(1, Cart.of(user).num(o.lines.get(1).skuid));
        Intent cart = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // After refilling the cart with the same quantities per SKU, the app restarts MainActivity
        // with position 2.
        assertEquals(2, cart.getIntExtra("position", -1));
    }

    @Test
    public void aLongPressOnTheOrderNumberCopiesIt() {
        newShop();
        Orders.Order o = order("02", 1);
        AllOrderActivity list = list(R.id.tv_all);
        // The long press opens a menu. idle() lets it appear, and its copy item puts the order id
        // on the clipboard.
        inRow(list, R.id.rv_order, 0, R.id.tv_orderId).performLongClick();
        idle();
        click("复制订单编号");
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(o.id, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }
}
