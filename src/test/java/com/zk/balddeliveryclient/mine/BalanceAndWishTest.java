/*
 * Drives the balance centre and the new-goods wish screen with Robolectric against the server
 * state that AppTest's server() exposes. Each test seeds a user there, logs in, builds the
 * activity, and runs idle() so its requests are answered. It then checks both the screen and what
 * the server recorded.
 */
package com.zk.balddeliveryclient.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.NewGoodsNeedActivity;
import com.zk.balddeliveryclient.activity.balance.BalanceCenterActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Orders;
import com.zk.stub.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BalanceAndWishTest extends AppTest {

    @Test
    public void balanceCentreShowsTheBalanceAndWhatOrdersDrewOnIt() {
        State.User u = server().state().addUser("13900000502", "pass01");
        Orders orders = Orders.of(server().state(), u);
        // The starting balance is 50.00. Submitting the 21.50 order with true is expected to draw
        // on it, so tv_balance must read 50.00 − 21.50 = 28.50.
        orders.balance = new BigDecimal("50.00");
        Orders.Order order = orders.newDraft();
        order.amount = new BigDecimal("21.50");
        orders.submit(order, true);
        login("13900000502", "pass01");
        BalanceCenterActivity balance = Robolectric.buildActivity(BalanceCenterActivity.class).setup().get();
        idle();
        assertEquals("28.50", ((TextView) view(balance, R.id.tv_balance)).getText().toString());
        // The order must also appear as a row of the balance history: the drawn amount with a
        // minus sign, and a label that carries the order id.
        viewWithText("-21.50");
        viewWithText("订单抵扣 " + order.id);
    }

    @Test
    public void newGoodsWishNeedsANameAndIsSent() {
        State.User u = server().state().addUser("13900000501", "pass01");
        login("13900000501", "pass01");
        NewGoodsNeedActivity wish = Robolectric.buildActivity(NewGoodsNeedActivity.class).setup().get();
        idle();
        type(wish, R.id.et_brand, "康师傅");
        // A brand alone is not enough. Submit must stop at the toast asking for a goods name and
        // leave the screen open.
        click(wish, R.id.tv_submit);
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(wish.isFinishing());

        type(wish, R.id.et_goods_name, "冰红茶");
        type(wish, R.id.et_spec, "500ml*15瓶");
        click(wish, R.id.tv_submit);
        assertTrue(wish.isFinishing());
        // The sent wish is read back from the user's "needs" bag. If nothing was recorded, the
        // ArrayList factory yields an empty list and get(0) fails the test.
        List<Map<String, String>> needs = u.bag("needs", ArrayList::new);
        assertEquals("冰红茶", needs.get(0).get("goodsname"));
        assertEquals("500ml*15瓶", needs.get(0).get("spec"));
    }
}
