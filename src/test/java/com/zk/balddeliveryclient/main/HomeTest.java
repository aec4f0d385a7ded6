/*
 * Checks the home tab that the main screen shows after login: its sections and title tabs, adding
 * goods to the cart from two different lists, the screens its entries start, and the note shown to
 * a user without a shop. Robolectric records started screens instead of launching them, so the
 * test identifies each one by the class name in the next started intent. List rows are found by
 * walking up from a view that shows a given text.
 */
package com.zk.balddeliveryclient.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home tab, as the main screen opens on it after login. */
public class HomeTest extends AppTest {

    /** Logs in and returns the main screen on its home tab. */
    private static MainActivity home(String phone, String password) {
        return login(phone, password);
    }

    /** The list item (a child of a RecyclerView) that shows the text. */
    private static View item(String text) {
        // Climbs from the matched view to the direct child of the RecyclerView, the row whose
        // buttons the caller then looks up. The text must sit inside a RecyclerView, or the cast
        // fails once the climb leaves the view tree.
        View v = viewWithText(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row of the title tab's goods list that shows the goods, or null. */
    private static View titleGoods(View v, String name) {
        // Matches only views with the goods-name id, so the same name shown in another home list
        // is ignored; on a match it climbs to the row the same way item does.
        if (v.getId() == R.id.tv_goods_name && name.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        // Searches depth-first over children in order, so the first matching row in layout order
        // wins. Null means no such row in the subtree, which the drinks-tab check relies on for
        // the oil.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = titleGoods(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the cell of the home menu grid that shows the text. */
    private static void clickMenu(MainActivity main, String text) {
        GridView grid = view(main, R.id.gv_menu);
        // Maps the cell that holds the text to its adapter position; using that position as a
        // child index assumes the grid shows its cells from position 0.
        int position = grid.getPositionForView(viewWithText(text));
        // The position also serves as the item id; idle then runs whatever the click posted.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    /** The class name of the screen `from` started last; the screens of other areas need not be in the build. */
    private static String started(MainActivity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what
        // started since the previous call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The regex keeps what follows the last dot, so ".SearchActivity" and
        // "com.a.SearchActivity" both give "SearchActivity".
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void homeShowsItsSectionsAndEachTitleTabItsGoods() {
        MainActivity main = home(SEED_PHONE, SEED_PASSWORD);
        // Each viewWithText call fails the test if no view shows that text.
        for (String text : new String[]{"配送时间调整", "粮油调味", "李锦记蚝油", "农夫山泉天然水", "胡姬花古法花生油", "严选品牌", "金龙鱼调和油"}) {
            viewWithText(text);
        }
        assertEquals("", ((TextView) view(main, R.id.tx_search)).getText().toString());

        View home = main.getWindow().getDecorView();
        // Selecting the drinks title tab must show the water and leave out the oil that another
        // tab lists.
        click("饮料");
        assertNotNull(titleGoods(home, "农夫山泉天然水"));
        assertNull(titleGoods(home, "金龙鱼调和油"));
    }

    @Test
    public void addsGoodsFromTheHomeListsToTheCart() {
        Cart cart = Cart.of(server().state().user(SEED_PHONE));
        // Cleared first so that the counts asserted below start from zero.
        cart.clear();
        MainActivity main = home(SEED_PHONE, SEED_PASSWORD);
        click(titleGoods(main.getWindow().getDecorView(), "鲁花花生油").findViewById(R.id.iv_add));
        assertEquals("成功添加到购物车", ShadowToast.getTextOfLatestToast());
        // The two lists use different add buttons and different toasts, and both must reach the
        // server's cart.
        click(item("李锦记蚝油").findViewById(R.id.ivAdd));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());

        assertEquals(1, cart.num("100201"));
        assertEquals(1, cart.num("100801"));
        // Two goods, one of each, so the badge reads 2.
        assertEquals("2", ((TextView) view(main, R.id.tv_card_num)).getText().toString());
    }

    @Test
    public void eachEntryOpensTheScreenItNames() {
        MainActivity main = home(SEED_PHONE, SEED_PASSWORD);
        click(main, R.id.ll_search);
        assertEquals("SearchActivity", started(main));
        clickMenu(main, "限时抢购");
        assertEquals("TimeLimitSaleActivity", started(main));
        click(titleGoods(main.getWindow().getDecorView(), "金龙鱼调和油"));
        Intent details = shadowOf(main).getNextStartedActivity();
        // Opening goods passes its spu id to the started screen; the seeded oil's id is 1001.
        assertEquals("1001", details.getStringExtra("spuid"));

        // This menu cell switches the main screen to its menu tab rather than starting a screen.
        clickMenu(main, "粮油调味");
        assertEquals(MainActivity.TAB_MENU, main.getCurrentTab());
    }

    @Test
    public void aUserWithoutAShopIsAskedToSubmitOneInsteadOfSearching() {
        server().state().addUser("13900000555", "pw5555");
        MainActivity main = home("13900000555", "pw5555");
        click(main, R.id.ll_search);
        // A user without a shop starts nothing from the search bar and is told to submit shop
        // details instead.
        assertNull(started(main));
        viewWithText("请先提交您的店铺信息");
    }
}
