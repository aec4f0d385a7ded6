/*
 * Checks the full-cut and full-give goods screen: the full list, filtering by activity type,
 * sorting by price, adding one sku through a goods row's type picker and a plain goods item to the
 * cart, and resetting the filter. It runs on the seeded shop with PromoFlow's emptied cart.
 */
package com.zk.balddeliveryclient.promo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.FullSubFullGiveActivity;

import org.junit.Test;

/** Full-cut and full-give goods, as the home tab's menu entry "满减专区" opens them. */
public class FullSubFullGiveTest extends PromoFlow {

    @Test
    public void filteredAndSortedGoodsAndASkuOfAGoodsGoIntoTheCart() {
        FullSubFullGiveActivity full = open(FullSubFullGiveActivity.class, new Bundle());
        RecyclerView goods = list(full, R.id.rv_full_sub);
        assertEquals(7, goods.getAdapter().getItemCount());

        click(full, R.id.ll_act_tab);
        assertEquals("满减", text(full.getWindow().getDecorView(), R.id.cb_act_tip));
        // The activity tab narrows the 7 goods to the 5 full-cut ones.
        assertEquals(5, goods.getAdapter().getItemCount());
        assertEquals("满100减10,满200减25", text(row(goods, "鲁花花生油"), R.id.tv_tip));
        click(full, R.id.ll_price);
        assertEquals("太太乐鸡精", text(goods.getChildAt(0), R.id.tv_title));
        // After the price sort, the 5 filtered rows run from index 0 to 4.
        assertEquals("鲁花花生油", text(goods.getChildAt(4), R.id.tv_title));

        View soy = row(goods, "福临门大豆油");
        // The type button opens the goods' sku list in its nested my_recycler, where one sku can
        // be added.
        click(soy.findViewById(R.id.iv_select_type));
        View box = row(soy.findViewById(R.id.my_recycler), "5L*4/箱");
        click(box.findViewById(R.id.iv_add));
        assertEquals("1", text(box, R.id.tv_num));
        click(row(goods, "鲁花花生油").findViewById(R.id.iv_add));
        // One of each item went in: the chosen box sku and the oil.
        assertEquals("{100302=1, 100201=1}", cart.lines().toString());

        // Reset brings back the full list of 7 and the "all" label.
        click(full, R.id.cb_reset);
        assertEquals("全部", text(full.getWindow().getDecorView(), R.id.cb_act_tip));
        assertEquals(7, goods.getAdapter().getItemCount());
    }
}
