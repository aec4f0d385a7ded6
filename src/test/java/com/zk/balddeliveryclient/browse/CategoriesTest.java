/*
 * Drives the main screen's category tab after login. It covers choosing a sub-category, changing
 * counts with a row's plus and minus, with the SKU list opened under a row or by typing a number,
 * asking for an arrival reminder, and entering a category from the home grid. Each action is
 * followed by AppTest's idle or later, so the server's replies are handled before the checks.
 * Counts on screen are compared with the seeded user's server cart, read by SKU id.
 */
package com.zk.balddeliveryclient.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Reminders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CategoriesTest extends BrowseTest {

    private View openTab(MainActivity main) {
        click(main, R.id.tv_tab_menu);
        // click idles the looper, so the tab switch has taken effect and the fragment has its view
        // by the time it is looked up by the tag made from TAB_MENU.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_MENU)).getView();
    }

    @Test
    public void secondLevelGoodsGoIntoTheCartOneBySkuAndOut() {
        Cart cart = emptyCart();
        MainActivity main = login();
        View tab = openTab(main);
        // Only looks the first-level row up; the view it returns is not used.
        row(tab.findViewById(R.id.rv_menu_title), "酒水饮料");
        click(row(tab.findViewById(R.id.rv_sub_title), "调味品"));
        RecyclerView goods = tab.findViewById(R.id.rv_goods);

        click(row(goods, "李锦记蚝油").findViewById(R.id.iv_add));
        // Moves the paused clock on by 1000 ms and idles, so work the app posts with a delay up to
        // then, and the HTTP calls it starts, finish before the cart is read.
        later(1000);
        assertEquals(1, cart.num("100801"));
        assertEquals("1", ((TextView) row(goods, "李锦记蚝油").findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1", ((TextView) view(main, R.id.tv_card_num)).getText().toString());

        click(row(goods, "海天金标生抽").findViewById(R.id.iv_open));
        RecyclerView skus = row(goods, "海天金标生抽").findViewById(R.id.my_recycler);
        // Plus, plus, minus takes this SKU's count through 1, 2, 1, so the cart must end with 1 of
        // 100702.
        click(row(skus, "1.28L*6/箱").findViewById(R.id.iv_add));
        click(row(skus, "1.28L*6/箱").findViewById(R.id.iv_add));
        click(row(skus, "1.28L*6/箱").findViewById(R.id.iv_sub));
        later(1000);
        assertEquals(1, cart.num("100702"));
        assertEquals("1", ((TextView) row(skus, "1.28L*6/箱").findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aQuantityOfZeroTypedIntoARowBecomesOne() {
        Cart cart = emptyCart();
        View tab = openTab(login());
        click(row(tab.findViewById(R.id.rv_sub_title), "调味品"));
        RecyclerView goods = tab.findViewById(R.id.rv_goods);
        click(row(goods, "李锦记蚝油").findViewById(R.id.iv_add));
        click(row(goods, "李锦记蚝油").findViewById(R.id.iv_add));
        EditText num = row(goods, "李锦记蚝油").findViewById(R.id.tv_num);
        assertEquals("2", num.getText().toString());

        num.setText("0");
        // Sends the keyboard's done action to the field, as tapping done would.
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // Typing 0 over a count of 2 gives the minimum-quantity toast and a count of 1, both on
        // screen and in the cart, not the 2 it had.
        assertEquals("数量最小为1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(goods, "李锦记蚝油").findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, cart.num("100801"));
    }

    @Test
    public void aQuantityTheServerRejectsIsTakenBackInASkuList() {
        Cart cart = emptyCart();
        View tab = openTab(login());
        click(row(tab.findViewById(R.id.rv_sub_title), "调味品"));
        RecyclerView goods = tab.findViewById(R.id.rv_goods);
        click(row(goods, "海天金标生抽").findViewById(R.id.iv_open));
        RecyclerView skus = row(goods, "海天金标生抽").findViewById(R.id.my_recycler);
        click(row(skus, "1.28L*6/箱").findViewById(R.id.iv_add));
        EditText num = row(skus, "1.28L*6/箱").findViewById(R.id.tv_num);
        num.setText("9999");   // more than the stock
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // After the stock toast the row goes back to 1, its count before the typing, and the cart
        // agrees.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(skus, "1.28L*6/箱").findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, cart.num("100702"));
    }

    @Test
    public void aReminderAnsweredAfterTheScreenIsClosedShowsNothing() {
        // Drops any reminder for SKU 101001 first, so the row offers the reminder label.
        Reminders.of(server().state().user(SEED_PHONE)).remove("101001");
        login();
        // A second main screen is built through a controller so it can be paused, stopped and
        // destroyed; the one login returned is not used.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View tab = openTab(main.get());
        click(row(tab.findViewById(R.id.rv_sub_title), "调味品"));
        TextView remind = row(tab.findViewById(R.id.rv_goods), "恒顺香醋").findViewById(R.id.tv_select_type);
        assertEquals("到货提醒", remind.getText().toString());
        // performClick rather than click, because click would idle and let the reply arrive before
        // the destroy.
        remind.performClick();
        main.pause().stop().destroy();   // before the reply comes
        idle();
        // Apart from idling past the late reply without an error, the only check is that the
        // server stored the reminder.
        assertTrue(Reminders.of(server().state().user(SEED_PHONE)).contains("101001"));
    }

    @Test
    public void aCategoryOpenedFromTheHomeMenuStartsAtItsFirstSubCategory() {
        MainActivity main = login();
        View tab = openTab(main);
        click(row(tab.findViewById(R.id.rv_sub_title), "调味品"));
        click(main, R.id.tv_tab_home);
        GridView menu = view(main, R.id.gv_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Clicks the grid item whose texts contain the category's name, passing its position
            // also as the item id.
            if (texts(menu.getChildAt(i)).contains("粮油调味")) menu.performItemClick(menu.getChildAt(i), i, i);
        }
        idle();
        assertEquals(MainActivity.TAB_MENU, main.getCurrentTab());
        // The sub-category was switched away from the first one above, so finding this row in the
        // reused tab view shows the list starting over.
        row(tab.findViewById(R.id.rv_goods), "鲁花花生油");
    }
}
