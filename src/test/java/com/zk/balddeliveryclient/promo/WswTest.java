/*
 * Tests the buy-and-get screen. One tap puts a goods row and its gift group into the cart. The
 * rule dialog and a category tab are then checked. The remaining-count tip and the piece counter
 * are read from the screen's decor view, and cart contents from the cart's lines. The second test
 * edits a SKU price in the server's seed data and restores it in a finally block, so later tests
 * see the original price.
 */
package com.zk.balddeliveryclient.promo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.WswActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Buy-and-get (购即送), as the home tab's banner of that flag opens it. */
public class WswTest extends PromoFlow {

    @Test
    public void oneTapPutsAGroupInTheCartAndTheRuleDialogTellsTheRules() {
        WswActivity wsw = open(WswActivity.class, new Bundle());
        View screen = wsw.getWindow().getDecorView();
        RecyclerView goods = list(wsw, R.id.rv_time_limit);
        // Before any tap the tip offers 3 more participations; picking a tab below drops it to 2.
        assertEquals("温馨提示：您还可参与 3 次购即送活动", text(screen, R.id.tips));
        assertEquals("满足条件送2瓶农夫山泉", text(row(goods, "怡宝纯净水"), R.id.tv_tag));

        // The row is looked up again before each use, since the tap can rebind the list.
        click(row(goods, "怡宝纯净水").findViewById(R.id.one_go));
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(row(goods, "农夫山泉天然水"), R.id.tv_num));
        // The whole group lands in the cart at once: two lines, with 2 and 1 pieces.
        assertEquals("{101301=2, 101401=1}", cart.lines().toString());
        // The counter shows the 3 pieces of the cart's two lines (2 + 1), not the number of lines.
        assertEquals("3", text(screen, R.id.tv_card_num));

        click(wsw, R.id.at_rule);
        // The dialog's text view is reached from the root of the view holding its confirm button,
        // so the text must belong to that same window.
        TextView rules = viewWithText("我知道了").getRootView().findViewById(R.id.tv_tips);
        assertEquals("1、每个门店每日可参与1次\n2、赠品随单配送，不单独售卖\n", rules.getText().toString());
        click("我知道了");

        // Tapping the second tab narrows the list to one goods and changes the tip.
        click(((RecyclerView) view(wsw, R.id.rv_tab)).getChildAt(1).findViewById(R.id.ll_box));
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("温馨提示：您还可参与 2 次购即送活动", text(screen, R.id.tips));
    }

    @Test
    public void aPriceOfOneTenShowsAsOneTen() {
        JsonObject sku = null;
        // Scans every goods' SKUs and keeps the last match, so sku stays null if the seed has no
        // "100701" and the next line throws.
        for (JsonElement g : server().state().seed().getAsJsonArray("goods")) {
            for (JsonElement k : g.getAsJsonObject().getAsJsonArray("skus")) {
                if ("100701".equals(k.getAsJsonObject().get("skuid").getAsString())) sku = k.getAsJsonObject();
            }
        }
        String price = sku.get("skusaleprice").getAsString();
        // The seed object is changed in place, so the change lasts until the finally block puts
        // the old price back.
        sku.addProperty("skusaleprice", "1.10");
        try {
            WswActivity wsw = open(WswActivity.class, new Bundle());
            RecyclerView goods = list(wsw, R.id.rv_time_limit);
            // "1.10" is shown as "1.1": the trailing zero is dropped.
            assertEquals("¥1.1/瓶", text(row(goods, "海天金标生抽"), R.id.tv_money));
        } finally {
            sku.addProperty("skusaleprice", price);
        }
    }
}
