/*
 * Drives the coupon screens under Robolectric for a freshly created shop and checks both what they
 * show and what the stub server holds afterwards. Each test starts with newShop and opens a screen
 * directly or follows it from another. List rows are read through row, which scrolls a
 * RecyclerView and idles so the holder at that position exists. A new shop already owns two
 * coupons, so taking one in the centre brings the server list to 3.
 */
package com.zk.balddeliveryclient.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.CouponCollectionActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MyCouponActivity;
import com.zk.balddeliveryclient.activity.coupon.CouponsGoodsActivity;
import com.zk.balddeliveryclient.bean.SplashDataBean;
import com.zk.balddeliveryclient.ppwindow.HomePageCouponShowXPopup;
import com.zk.stub.server.Coupons;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CouponTest extends CouponAppTest {

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume; the idle afterwards runs
        // main-thread work posted meanwhile, such as list loads.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The view of the row at the position of the list, scrolled into sight. */
    private static <T extends View> T row(Activity a, int list, int position, int id) {
        RecyclerView rv = view(a, list);
        rv.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // without the scroll and idle above this line throws NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View v) {
        // Casts without checking, so the id must name a TextView; a null text comes back as the
        // string "null" rather than failing.
        return String.valueOf(((TextView) v).getText());
    }

    @Test
    public void aCouponTakenInTheCentreIsUsedOnTheGoodsItIsFor() {
        newShop();
        CouponCollectionActivity centre = open(CouponCollectionActivity.class, new Intent());
        assertEquals(3, ((RecyclerView) view(centre, R.id.rv_coupon)).getAdapter().getItemCount());
        assertEquals("粮油专享券", text(row(centre, R.id.rv_coupon, 1, R.id.tv_coupon_type)));
        assertEquals("满100可使用", text(row(centre, R.id.rv_coupon, 1, R.id.tv_details)));
        click(row(centre, R.id.rv_coupon, 1, R.id.tv_collect));
        // Taking a coupon turns its button into the use label in place, without reopening the
        // centre.
        assertEquals("去使用", text(row(centre, R.id.rv_coupon, 1, R.id.tv_collect)));
        // The 2 coupons the new shop starts with, plus the one just taken.
        assertEquals(3, coupons().list().size());

        click(centre, R.id.tv_my_coupon);
        MyCouponActivity mine = next(centre, MyCouponActivity.class);
        assertEquals(3, ((RecyclerView) view(mine, R.id.rv_my_coupon)).getAdapter().getItemCount());
        // The coupon just taken sits last, at index 2, after the shop's two starting coupons.
        assertEquals("粮油专享券", text(row(mine, R.id.rv_my_coupon, 2, R.id.tv_coupon_type)));
        click(row(mine, R.id.rv_my_coupon, 2, R.id.tv_collect));
        CouponsGoodsActivity goods = next(mine, CouponsGoodsActivity.class);
        assertEquals("以下商品可使用满100减8优惠券", text(view(goods, R.id.tv_coupon_tip)));
        assertEquals(3, ((RecyclerView) view(goods, R.id.rv_goods)).getAdapter().getItemCount());
        assertEquals("金龙鱼调和油", text(row(goods, R.id.rv_goods, 0, R.id.tv_title)));

        click(row(goods, R.id.rv_goods, 0, R.id.tv_select_type));
        // The SKU list inside the row only becomes visible after the select-type tap above.
        RecyclerView skus = row(goods, R.id.rv_goods, 0, R.id.my_recycler);
        assertEquals(View.VISIBLE, skus.getVisibility());
        assertEquals("5L/桶", text(skus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unit)));
    }

    @Test
    public void aQuantityTypedForACouponsGoodsGoesToTheCart() throws Exception {
        newShop();
        CouponsGoodsActivity goods = open(CouponsGoodsActivity.class, new Intent().putExtra("typeid", "t3"));
        click(row(goods, R.id.rv_goods, 0, R.id.tv_select_type));
        RecyclerView skus = row(goods, R.id.rv_goods, 0, R.id.my_recycler);
        click(skus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add));
        assertEquals(1, cart().num("101301"));
        EditText num = skus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num);
        num.setText("4");
        // The quantity is committed on the IME done action, not while typing; idle lets the cart
        // update finish before the check.
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(4, cart().num("101301"));
        num.setText("0");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("数量最小为1", ShadowToast.getTextOfLatestToast());
        // The zero is rejected with a toast, and the quantity becomes 1, the minimum, rather than
        // staying at 4.
        assertEquals(1, cart().num("101301"));
    }

    @Test
    public void aCouponTakenAlreadyIsNotTakenTwiceButLeadsToTheGoods() {
        newShop();
        CouponCollectionActivity centre = open(CouponCollectionActivity.class, new Intent());
        click(row(centre, R.id.rv_coupon, 0, R.id.tv_collect));
        click(row(centre, R.id.rv_coupon, 0, R.id.tv_collect));
        // Still 3, that is 2 starting coupons plus 1, because the second tap on an already taken
        // coupon takes nothing more.
        assertEquals(3, coupons().list().size());
        Intent i = shadowOf(centre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // Instead, the second tap starts MainActivity with position 1 in its extras.
        assertEquals(1, i.getIntExtra("position", -1));
    }

    @Test
    public void aUsedCouponShowsUsedAndLeadsNowhere() {
        newShop();
        Coupons.Coupon used = coupons().list().get(0);
        // Marked used directly on the server state before the screen opens, so the list loads it
        // as used.
        used.used = true;
        MyCouponActivity mine = open(MyCouponActivity.class, new Intent());
        assertEquals("已使用", text(row(mine, R.id.rv_my_coupon, 0, R.id.tv_collect)));
        assertEquals("去使用", text(row(mine, R.id.rv_my_coupon, 1, R.id.tv_collect)));
        click(row(mine, R.id.rv_my_coupon, 0, R.id.tv_collect));
        // A used coupon's button starts no activity.
        assertEquals(null, shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void theHomeTabShowsTheNewCouponsAndUsingOneOpensTheCategories() {
        newShop();
        assertEquals("新人专享券", text(row(main, R.id.rvList, 0, R.id.txTitle)));
        assertEquals("满100元可用", text(row(main, R.id.rvList, 0, R.id.txOvertop)));
        click(row(main, R.id.rvList, 1, R.id.txToUse));
        // Checked on main itself: using a home-tab coupon switches that MainActivity to its menu
        // tab.
        assertEquals(MainActivity.TAB_MENU, main.getCurrentTab());
    }
}
