/*
 * Checks the daily-price goods screen for activity id "2": its title, a price in the first tab,
 * then another tab's goods going into the cart and back out. The cart starts empty from PromoFlow.
 */
package com.zk.balddeliveryclient.promo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MorePriceGoodsActivity;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;

import org.junit.Test;

/** The price goods, as the home tab's daily-price section opens them for its activity. */
public class MorePriceGoodsTest extends PromoFlow {

    @Test
    public void theOtherDaysGoodsGoIntoTheCartAndOut() {
        MineLimitTimeBean.DataBean item = new MineLimitTimeBean.DataBean();
        item.setActiveid("2");
        Bundle extras = new Bundle();
        extras.putSerializable("item", item);
        MorePriceGoodsActivity more = open(MorePriceGoodsActivity.class, extras);
        assertEquals("每日特价", text(more.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView goods = list(more, R.id.rv_time_limit);
        assertEquals("99", text(row(goods, "胡姬花古法花生油"), R.id.tv_money));

        // Switches to the second tab, whose goods include the corn oil.
        click(((RecyclerView) view(more, R.id.rv_tab)).getChildAt(1).findViewById(R.id.ll_box));
        View oil = row(goods, "长寿花玉米油");
        assertEquals("￥89.9/桶", text(oil, R.id.tv_old_money));
        click(oil.findViewById(R.id.iv_add));
        click(oil.findViewById(R.id.iv_add));
        // Two adds and one subtract leave 1 in the row, in the cart and on the badge.
        click(oil.findViewById(R.id.iv_sub));
        assertEquals("1", text(oil, R.id.tv_num));
        assertEquals(1, cart.num("100601"));
        assertEquals("1", text(more.getWindow().getDecorView(), R.id.tv_card_num));
    }
}
