/*
 * Each test starts logged in as the seeded user, with that user's server cart emptied. It then
 * reaches a screen either through a home-tab button, checked with next, or by building the
 * activity directly from an intent. Rows are found by list id and position through row, which
 * scrolls and idles first. Checks compare row texts and toasts with the server cart's counts by
 * SKU id.
 */
package com.zk.balddeliveryclient.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.newer.NewerHomeActivity;
import com.zk.balddeliveryclient.activity.yanxuan.QingCangActivity;
import com.zk.balddeliveryclient.activity.yanxuan.YanXuanActivity;
import com.zk.balddeliveryclient.activity.yanxuan.YanXuanNewActivity;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Reminders;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The newcomer, brand select, new-goods and clearance screens, opened from the home tab after login. */
public class SpecialTest extends AppTest {

    /**
     * The seeded user's server cart, emptied before every test so that counts start at 0.
     */
    private Cart cart;
    private MainActivity home;

    @Before
    public void loggedIn() {
        home = login();
        cart = Cart.of(server().state().user(SEED_PHONE));
        cart.clear();
    }

    /**
     * Builds and resumes the activity from the intent, then idles so its first requests have come
     * back.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The view of the list's row at the position. */
    static <T extends View> T row(Activity a, int list, int position, int id) {
        RecyclerView rv = view(a, list);
        // Scrolling and idling first lays the row out. findViewHolderForAdapterPosition gives null
        // for an unbound position, which would fail the next step.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(View v) {
        // String.valueOf turns a null text into the string null instead of throwing.
        return String.valueOf(((TextView) v).getText());
    }

    static int count(Activity a, int list) {
        // Throws if the list has no adapter yet; the ended-clearance test reads the adapter itself
        // for that case.
        return ((RecyclerView) view(a, list)).getAdapter().getItemCount();
    }

    @Test
    public void newcomerGoodsFoundByNameGoIntoTheCartAndTheCartButtonOpensTheCart() {
        click(home, R.id.rtvNewerMore);
        NewerHomeActivity newer = next(home, NewerHomeActivity.class);
        assertEquals(2, count(newer, R.id.rv));
        assertEquals(View.VISIBLE, view(newer, R.id.xbanner).getVisibility());

        type(newer, R.id.edSearch, "蚝油");
        click(newer, R.id.rtxSearch);
        // Searching narrows the two newcomer goods to one row.
        assertEquals(1, count(newer, R.id.rv));
        assertEquals("李锦记蚝油", text(row(newer, R.id.rv, 0, R.id.tvTitle)));
        assertEquals("6.8", text(row(newer, R.id.rv, 0, R.id.tvMoney)));
        click(row(newer, R.id.rv, 0, R.id.ivAdd));
        // Plus, plus, minus: the row reads 2 after the second plus, and the cart ends with 1 of
        // 100801.
        click(row(newer, R.id.rv, 0, R.id.ivAdd));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(row(newer, R.id.rv, 0, R.id.tvNum)));
        click(row(newer, R.id.rv, 0, R.id.ivSub));
        assertEquals(1, cart.num("100801"));
        // The screen's cart badge counts the pieces chosen, here 1.
        assertEquals("已选1件", text(view(newer, R.id.tvCardNum)));

        click(newer, R.id.rtxToShopCar);
        // The cart button goes back to the main screen, opened on its cart tab.
        assertEquals(MainActivity.TAB_CARD, next(newer, MainActivity.class).getCurrentTab());
    }

    @Test
    public void aBrandsGoodsGoIntoTheCartAndASoldOutOneIsRemindedOnce() {
        click(home, R.id.yanxuanBtn);
        YanXuanActivity brands = next(home, YanXuanActivity.class);
        assertEquals("严选品牌", text(view(brands, R.id.tv_title)));
        assertEquals(4, count(brands, R.id.rvBrand));
        assertEquals("鲁花花生油", text(row(brands, R.id.rv, 0, R.id.tvTitle)));
        click(row(brands, R.id.rv, 0, R.id.iv_add));
        click(row(brands, R.id.rv, 0, R.id.iv_add));
        assertEquals("2", text(row(brands, R.id.rv, 0, R.id.tv_num)));
        click(row(brands, R.id.rv, 0, R.id.iv_sub));
        assertEquals(1, cart.num("100201"));

        // Tapping the fourth brand, at position 3, replaces the goods list with that brand's
        // goods.
        click(row(brands, R.id.rvBrand, 3, R.id.llContent));
        assertEquals("恒顺香醋", text(row(brands, R.id.rv, 0, R.id.tvTitle)));
        TextView remind = row(brands, R.id.rv, 0, R.id.tv_select_sku);
        assertEquals("到货提醒", text(remind));
        // The first tap subscribes: the label changes and a dialog text appears, and viewWithText
        // fails if that text is absent. A second tap only gives the already-subscribed toast.
        click(remind);
        assertEquals("已订阅", text(remind));
        viewWithText("到货后，我们将第一时间通知您");
        assertTrue(Reminders.of(server().state().user(SEED_PHONE)).contains("101001"));
        click(remind);
        assertEquals("您已订阅过该商品的到货提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewGoodsPageAddsItsSeckillAndNewGoods() {
        // The home tab leads here only while no clearance runs, so the page is opened as it opens it.
        YanXuanNewActivity page = open(YanXuanNewActivity.class, new Intent());
        assertEquals(View.VISIBLE, view(page, R.id.llNewSeckill).getVisibility());
        assertEquals("农夫山泉天然水", text(row(page, R.id.rvSeckill, 0, R.id.tvTitle)));
        assertEquals("限购2件", text(row(page, R.id.rvSeckill, 0, R.id.tvGoodsLimit)));
        click(row(page, R.id.rvSeckill, 0, R.id.ivAdd));
        assertEquals("成功添加到购物车", ShadowToast.getTextOfLatestToast());
        click(row(page, R.id.rvSeckill, 0, R.id.ivAdd));
        click(row(page, R.id.rvSeckill, 0, R.id.ivAdd));
        // Three taps on a goods limited to 2: the third toast says later pieces are charged at the
        // original price, yet all 3 reach the cart, as the check on 101301 shows.
        assertEquals("第2个单位商品后,将按原价计算！", ShadowToast.getTextOfLatestToast());

        assertEquals(2, count(page, R.id.rv));
        assertEquals("元气森林苏打气泡水", text(row(page, R.id.rv, 0, R.id.tv_goods_name)));
        assertEquals("65", text(row(page, R.id.rv, 0, R.id.tv_foods_price)));
        click(row(page, R.id.rv, 0, R.id.iv_add));
        assertEquals(3, cart.num("101301"));
        assertEquals(1, cart.num("102301"));
    }

    @Test
    public void clearanceGoodsComeInPagesAndGoIntoTheCart() {
        // Confirms the home tab shows a clearance before its button is tapped.
        assertEquals("清仓甩卖", text(view(home, R.id.yanxuanTitle)));
        click(home, R.id.yanxuanNewBtn);
        QingCangActivity clearance = next(home, QingCangActivity.class);
        assertEquals("清仓甩卖", text(view(clearance, R.id.tv_title)));
        assertEquals(10, count(clearance, R.id.rv));
        // The first page holds 10 rows; after load-more and a second of clock, the next page adds
        // 2 more.
        clearance.srf.autoLoadMore();
        later(1000);
        assertEquals(12, count(clearance, R.id.rv));

        assertEquals("多力葵花籽油  4L/桶", text(row(clearance, R.id.rv, 0, R.id.tv_title)));
        click(row(clearance, R.id.rv, 0, R.id.iv_add));
        click(row(clearance, R.id.rv, 0, R.id.iv_add));
        // Plus, plus, minus leaves 1 on the row and 1 of 100401 in the cart.
        click(row(clearance, R.id.rv, 0, R.id.iv_sub));
        assertEquals("1", text(row(clearance, R.id.rv, 0, R.id.tv_num)));
        assertEquals(1, cart.num("100401"));
    }

    @Test
    public void aNewcomerPieceAlreadyTakenOutOfTheCartIsNotTakenAgain() {
        NewerHomeActivity newer = open(NewerHomeActivity.class, new Intent().putExtra("activeid", "11"));
        click(row(newer, R.id.rv, 0, R.id.ivAdd));
        // The cart is emptied without the screen knowing, so the minus that follows finds nothing
        // to take out.
        cart.clear();
        click(row(newer, R.id.rv, 0, R.id.ivSub));
        assertEquals("购物车中没有该商品", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the row at 1 and the cart empty.
        assertEquals("1", text(row(newer, R.id.rv, 0, R.id.tvNum)));
        assertEquals(0, cart.count());
    }

    @Test
    public void anEndedClearanceActivityShowsNoGoods() {
        MineLimitTimeBean.DataBean ended = new MineLimitTimeBean.DataBean();
        ended.setActiveid("99");
        QingCangActivity clearance = open(QingCangActivity.class, new Intent().putExtra("item", ended));
        // The test takes a list that never received an adapter as showing no goods for activity
        // 99.
        assertNull(((RecyclerView) view(clearance, R.id.rv)).getAdapter());
    }
}
