/*
 * Checks the N-piece offer screen in two modes. With empty ispromote and activeid it lists all
 * offers (8 goods), sorts them by price and adds one to the cart. With ispromote "9" and activeid
 * "51" it stays on one offer's type and goods. openNCut passes both values as string extras.
 */
package com.zk.balddeliveryclient.promo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ncut.NCutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** N-piece offers, as the home tab's banner (all offers) or the cart (one offer) opens them. */
public class NCutTest extends PromoFlow {

    private NCutActivity openNCut(String ispromote, String activeid) {
        Bundle extras = new Bundle();
        extras.putString("ispromote", ispromote);
        extras.putString("activeid", activeid);
        return open(NCutActivity.class, extras);
    }

    @Test
    public void allOffersSortByPriceGoIntoTheCartAndShowTheirRules() {
        NCutActivity ncut = openNCut("", "");
        RecyclerView goods = view(ncut, R.id.rvGoods);
        assertEquals(8, goods.getAdapter().getItemCount());

        click(ncut, R.id.btnPriceSort);
        View first = goods.getChildAt(0);
        assertEquals("心相印手帕纸", text(first, R.id.txName));
        // After the price sort the cheapest goods, at 6.90, comes first.
        assertEquals("6.90", text(first, R.id.txPrice));
        click(first.findViewById(R.id.iv_add));
        assertEquals("已添加到购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(goods.getChildAt(0), R.id.tv_num));
        assertEquals(1, cart.num("102701"));

        // Tapping the offer text opens its rules dialog.
        click(goods.getChildAt(0).findViewById(R.id.txActDesc));
        viewWithText("【活动详情】");
        viewWithText("第3件7折");
    }

    @Test
    public void oneOfferKeepsItsTypeAndShowsOnlyItsGoods() {
        NCutActivity ncut = openNCut("9", "51");
        assertEquals("N件满减", text(ncut.getWindow().getDecorView(), R.id.txType));
        // In single-offer mode, tapping the type selector leaves the type unchanged and only the
        // offer's 4 goods are listed.
        click(ncut, R.id.txType);
        assertEquals("N件满减", text(ncut.getWindow().getDecorView(), R.id.txType));
        assertEquals(4, ((RecyclerView) view(ncut, R.id.rvGoods)).getAdapter().getItemCount());
    }
}
