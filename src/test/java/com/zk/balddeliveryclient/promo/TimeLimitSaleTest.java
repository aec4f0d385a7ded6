/*
 * Drives the time-limited sale screen through its UI and checks it against the cart held for the
 * logged-in user. One test opens a goods row's SKU list and changes a SKU's count with the plus
 * and minus buttons. The other types counts straight into a row. Each step is checked both on
 * screen and in the cart.
 */
package com.zk.balddeliveryclient.promo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.TimeLimitSaleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The time-limited sale, as the home tab's menu entry "限时抢购" opens it. */
public class TimeLimitSaleTest extends PromoFlow {

    @Test
    public void sectionsShowAndASkuOfAGoodsGoesIntoTheCartAndOut() {
        // An empty bundle is enough to open the sale; both section labels must already be shown
        // when open returns.
        TimeLimitSaleActivity sale = open(TimeLimitSaleActivity.class, new Bundle());
        RecyclerView list = list(sale, R.id.rv_time_limit);
        viewWithText("距结束");
        viewWithText("活动开始");

        View cola = row(list, "可口可乐");
        // The row shows a price span over its SKUs, here from the cheapest at 7.5 up to the 42
        // box.
        assertEquals("¥7.5-42/箱", text(cola, R.id.tv_money));
        click(cola.findViewById(R.id.iv_select_type));
        View box = row(cola.findViewById(R.id.my_recycler), "330ml*24/箱");
        assertEquals("¥42.0", text(box, R.id.tv_name));
        // Two adds and one subtract leave 1, so the cart check below shows the minus button
        // removes from the cart as well as from the label.
        click(box.findViewById(R.id.iv_add));
        click(box.findViewById(R.id.iv_add));
        assertEquals("2", text(box, R.id.tv_num));
        click(box.findViewById(R.id.iv_sub));
        assertEquals("1", text(box, R.id.tv_num));
        assertEquals(1, cart.num("101901"));
    }

    @Test
    public void aTypedCountSetsTheCartAndZeroIsRaisedToOne() {
        // Seeding the cart before the screen opens shows that the row reads its count from the
        // cart, not from local state.
        cart.add("102001", 2);
        TimeLimitSaleActivity sale = open(TimeLimitSaleActivity.class, new Bundle());
        View pepsi = row(list(sale, R.id.rv_time_limit), "百事可乐");
        assertEquals("2", text(pepsi, R.id.tv_num));

        typeCount(pepsi, "5");
        assertEquals(5, cart.num("102001"));
        // The row is looked up again instead of reusing pepsi, because the list may have rebound
        // its rows after the first typed count.
        typeCount(row(list(sale, R.id.rv_time_limit), "百事可乐"), "0");
        assertEquals("数量最小为1", ShadowToast.getTextOfLatestToast());
        // A typed 0 is refused with a toast and the cart ends at 1, not at the 5 it held before.
        assertEquals(1, cart.num("102001"));
    }
}
