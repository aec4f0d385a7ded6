/*
 * Checks the seckill screen opened with activity id "1": its tabs, page-by-page loading of a tab's
 * goods, adding to the cart and the warning past the purchase limit. openSeckill() builds the
 * Serializable item the home section passes. Because PromoFlow empties the cart first, every count
 * comes from the test's own taps or cart.add.
 */
package com.zk.balddeliveryclient.promo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MoreLimitActivity;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** More seckill goods, as the home tab's seckill section opens it for its activity. */
public class MoreLimitTest extends PromoFlow {

    private MoreLimitActivity openSeckill() {
        MineLimitTimeBean.DataBean item = new MineLimitTimeBean.DataBean();
        item.setActiveid("1");
        item.setFname("新品秒杀");
        Bundle extras = new Bundle();
        // The screen reads its activity from the Serializable under "item".
        extras.putSerializable("item", item);
        return open(MoreLimitActivity.class, extras);
    }

    @Test
    public void anotherActivityTabShowsItsGoodsPageByPageAndAddsToTheCart() {
        MoreLimitActivity more = openSeckill();
        RecyclerView tabs = view(more, R.id.rv_tab), goods = list(more, R.id.rv_time_limit);
        // Three activity tabs; the third is one that has not started yet.
        assertEquals(3, tabs.getChildCount());
        assertEquals("即将开始", text(tabs.getChildAt(2), R.id.tv_act_title));
        // row() throws when no laid-out row has the text, so this line works as an assertion on
        // the first tab.
        row(goods, "农夫山泉天然水");

        // The second tab loads its first page of 10 goods.
        click(tabs.getChildAt(1).findViewById(R.id.ll_box));
        assertEquals(10, goods.getAdapter().getItemCount());
        ((SmartRefreshLayout) view(more, R.id.srl_time_limit)).autoLoadMore();
        // Loading more and letting 3 seconds of clock pass brings the next page, 12 goods in all.
        later(3000);
        assertEquals(12, goods.getAdapter().getItemCount());

        View cola = row(goods, "可口可乐");
        assertEquals("42", text(cola, R.id.tv_money));
        assertEquals("(限购5箱/天)", text(cola, R.id.tv_max_goods_num));
        click(cola.findViewById(R.id.iv_add));
        assertEquals("1", text(cola, R.id.tv_num));
        // The cart badge counts the one added item.
        assertEquals("1", text(more.getWindow().getDecorView(), R.id.tv_card_num));
    }

    @Test
    public void addingAgainAfterTakingTheLastOneOutShowsOne() {
        MoreLimitActivity more = openSeckill();
        click(((RecyclerView) view(more, R.id.rv_tab)).getChildAt(1).findViewById(R.id.ll_box));
        View cola = row(list(more, R.id.rv_time_limit), "可口可乐");
        // Adding, removing back to zero and adding again must end at 1 in both the row and the
        // cart, not 0 or 2.
        click(cola.findViewById(R.id.iv_add));
        click(cola.findViewById(R.id.iv_sub));
        click(cola.findViewById(R.id.iv_add));
        assertEquals("1", text(cola, R.id.tv_num));
        assertEquals(1, cart.num("101901"));
    }

    @Test
    public void goingPastTheLimitWarnsThatThePriceReverts() {
        // The cart is preloaded with 5, the limit shown on the row, so the row opens at 5.
        cart.add("101901", 5);
        MoreLimitActivity more = openSeckill();
        click(((RecyclerView) view(more, R.id.rv_tab)).getChildAt(1).findViewById(R.id.ll_box));
        View cola = row(list(more, R.id.rv_time_limit), "可口可乐");
        assertEquals("5", text(cola, R.id.tv_num));
        // A sixth is still added, with a toast that units past the fifth are charged at the
        // original price.
        click(cola.findViewById(R.id.iv_add));
        assertEquals("第5个单位商品后,将按原价计算！", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(cola, R.id.tv_num));
        assertEquals(6, cart.num("101901"));
    }
}
