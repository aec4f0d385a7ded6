/*
 * Tests of the cart page, each starting from a new shop whose cart holds the listed skuids and
 * quantities. They cover grouping by activity with header rows, totals after sales, coupons and
 * ticks, typed quantities, deletion, check-out, full gifts, the discount details and recommended
 * goods. Assertions compare the screen with the server's cart lines and with the intent the main
 * activity starts.
 */
package com.zk.balddeliveryclient.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ConfirmOrderActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.bean.ConfirmOrderBean;
import com.zk.balddeliveryclient.browse.BrowseTest;
import com.zk.balddeliveryclient.fragment.shopcar.ShopCarFullCutSelectFeeXPopup;
import com.zk.balddeliveryclient.fragment.shopcar.card.CardContentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends CartFlow {

    @Test
    public void theCartGroupsGoodsByActivityAndFollowsTicksTypedQuantitiesAndDeletes() {
        newShop("101301", 1, "100101", 2);   // seckill 36.00 (32.00 in the sale), 2 x 69.90
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        RecyclerView rows = in(cart, R.id.rv_card);
        assertEquals("新品秒杀", rowText(rows, 0, R.id.tv_tip));
        assertEquals("农夫山泉天然水", rowText(rows, 1, R.id.tv_title));
        assertEquals("满199元减20元", rowText(rows, 2, R.id.tv_title));
        // The shortfall matches the rule's 199 minus the undiscounted 175.80, which is 23.20.
        assertEquals("还差￥23.2", rowText(rows, 2, R.id.tv_poor));
        assertEquals("￥ 161.80", bottom(cart, R.id.tv_money));   // 175.80 - 4.00 sale - 10.00 coupon

        // Unticking row 3, the 2 x 69.90 line, leaves only the seckill line at its 32.00 sale
        // price, and the total shows no coupon taken off.
        click(row(rows, 3, R.id.cb_goods_card));
        assertEquals("￥ 32.00", bottom(cart, R.id.tv_money));
        click(in(cart, R.id.cb_card));   // select all
        assertEquals("￥ 161.80", bottom(cart, R.id.tv_money));

        // Row 1 is the seckill line; a typed 2 confirmed by done is saved to the server as 2.
        EditText num = row(rows, 1, R.id.tv_num);
        num.setText("2");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(2, cart().num("101301"));

        // Deleting row 3 removes 100101 on the server. The list keeps 2 items: the activity header
        // and its one line.
        click(row(rows, 3, R.id.btnDelete));
        assertEquals("{101301=2}", cart().lines().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void checkOutOpensTheConfirmationWithTheTickedLines() {
        newShop("100101", 1, "100201", 1);
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        // After the tap on row 2 only 100101 is sent in skuIds, and the order bean carries one
        // line.
        click(row(in(cart, R.id.rv_card), 2, R.id.cb_goods_card));
        click(in(cart, R.id.tv_submit));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("100101", intent.getStringExtra("skuIds"));
        assertEquals("CardFragment", intent.getStringExtra("event"));
        ConfirmOrderBean order = intent.getParcelableExtra("ConfirmOrderBean");
        assertEquals(1, order.getData().size());
    }

    @Test
    public void checkingOutWithNothingTickedIsRefused() {
        newShop("100101", 1);
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        // With a single line, tapping its tick leaves nothing ticked, so check-out shows a toast
        // and starts no activity.
        click(row(in(cart, R.id.rv_card), 1, R.id.cb_goods_card));
        click(in(cart, R.id.tv_submit));
        assertEquals("未选择有效的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aReachedFullGiftOffersGiftsUpToItsNumber() {
        newShop("100101", 2);   // 139.80: the 100.00 rule, one gift
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        RecyclerView gifts = row(in(cart, R.id.rv_card), 1, R.id.rvFree);
        assertEquals("已满100元，可选1件赠品", rowText(gifts, 0, R.id.txMemo));
        click(row(gifts, 0, R.id.txGo));
        ShopCarFullCutSelectFeeXPopup choice = popup(ShopCarFullCutSelectFeeXPopup.class);
        click(choice, "农夫山泉天然水");
        click(choice, "娃哈哈纯净水");
        viewWithText("该档最多可选1件赠品");
        // Only the first pick reaches the server; the second tap was refused with the limit
        // message.
        assertEquals("[101302]", cart().gifts("21", "1").toString());

        click(choice);   // a tap beside the sheet closes it
        // The gifts' list beside the goods' list (header rows hold lists of the same id).
        ViewGroup goods = (ViewGroup) in(cart, R.id.rv_card).getParent();
        RecyclerView free = (RecyclerView) goods.getChildAt(goods.indexOfChild(in(cart, R.id.rv_card)) + 1);
        assertEquals("农夫山泉天然水", rowText(free, 0, R.id.tv_title));
    }

    @Test
    public void theDiscountDetailsListTheSavings() {
        newShop("102301", 4);   // 4 x 65.00: full-cut 20, coupon 25
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        // The savings shown are the full-cut 20.00 plus the coupon 25.00.
        assertEquals("45.00", bottom(cart, R.id.tx_youhui));
        click(in(cart, R.id.tx_btn_mingxi));
        // The details list the 260.00 subtotal (4 x 65.00), each saving, and their sum.
        viewWithText("￥260.00");
        viewWithText("-￥20.00");
        viewWithText("-￥25.00");
        viewWithText("-￥45.00");
    }

    @Test
    public void aRecommendedGoodsGoesIntoTheCart() {
        newShop("100101", 1);
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        RecyclerView recommended = in(cart, R.id.rv_recommend);
        assertEquals("鲁花花生油", rowText(recommended, 0, R.id.tv_goods_name));
        click(row(recommended, 0, R.id.iv_add));
        assertEquals("成功添加到购物车", ShadowToast.getTextOfLatestToast());
        // Row 0 of the recommended list is sku 100201, and one tap adds a quantity of 1.
        assertEquals(1, cart().num("100201"));
    }

    @Test
    public void theCartTabShownAgainListsGoodsAddedOnTheCategoriesTab() {
        newShop();
        // The cart page is created while the cart is empty, before anything is added elsewhere.
        CardContentFragment cart = openCart(null, CardContentFragment.class);
        click(main, R.id.tv_tab_menu);
        View menu = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_MENU)).getView();
        click(BrowseTest.row(menu.findViewById(R.id.rv_sub_title), "调味品"));
        RecyclerView goods = menu.findViewById(R.id.rv_goods);
        click(BrowseTest.row(goods, "李锦记蚝油").findViewById(R.id.iv_add));
        click(BrowseTest.row(goods, "李锦记蚝油").findViewById(R.id.iv_add));
        later(1000);

        // The same fragment object is read again, so the existing cart page must reload its lines
        // when its tab is shown again.
        click(main, R.id.tv_tab_card);
        RecyclerView rows = in(cart, R.id.rv_card);
        assertEquals("李锦记蚝油", rowText(rows, 1, R.id.tv_title));
        assertEquals("￥ 25.60", bottom(cart, R.id.tv_money));   // 2 x 12.80
    }
}
