/*
 * Tests the soup-powder screen, opened from the home tab's grid entry. It shows a category view
 * first, then a paged goods list after the menu switch. The test checks the title, browses
 * categories, loads a second page, and adds a goods to the server cart.
 */
package com.zk.balddeliveryclient.browse;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.souppowder.SouppowderActivity;
import com.zk.stub.server.Cart;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SoupPowderTest extends BrowseTest {

    /** Logs in and taps the home tab's menu entry of the soup-powder group. */
    private SouppowderActivity open() {
        MainActivity main = login();
        GridView grid = view(main, R.id.gv_menu);
        // getPositionForView accepts a descendant of an item, so the entry's text view yields its
        // grid position. That position is used as a child index, which holds while the grid shows
        // from position 0.
        int position = grid.getPositionForView(viewWithText("汤粉专区"));
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        return next(main, SouppowderActivity.class);
    }

    @Test
    public void categoriesThenThePagedGoodsList() {
        Cart cart = emptyCart();
        SouppowderActivity a = open();
        assertEquals("汤粉专区", ((TextView) view(a, R.id.tv_title)).getText().toString());
        row(view(a, R.id.rv_menu_title), "酒水饮料");
        click(row(view(a, R.id.rv_sub_title), "碳酸饮料"));
        row(view(a, R.id.rv_goods), "雪碧");

        click(a, R.id.ivChangeMenu);
        // After the switch the list's id is held by a StatusView wrapper, so content unwraps it to
        // the RecyclerView.
        RecyclerView goods = content(view(a, R.id.recyclerView));
        assertEquals(10, count(goods));
        a.srf.autoLoadMore();
        later(3000);
        // The first page holds 10 goods and the second adds 2, making 12.
        assertEquals(12, count(goods));

        click(row(goods, "怡宝纯净水").findViewById(R.id.iv_add));
        assertEquals(1, cart.num("101401"));
        assertEquals("成功添加到购物车", ShadowToast.getTextOfLatestToast());
    }
}
