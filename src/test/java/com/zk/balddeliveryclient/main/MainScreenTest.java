/*
 * Checks how the main screen picks its opening tab from the "position" extra, how it switches tabs
 * on click, and how the cart badge follows the server's cart.
 */
package com.zk.balddeliveryclient.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTest {

    @Test
    public void opensOnTheTabThatPositionNamesAndSwitchesOnClick() {
        // Logs in to get a session, then finishes that main screen so a new one can be built with
        // the chosen extra.
        login().finish();
        Intent intent = new Intent().putExtra("position", MainActivity.TAB_CARD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals(MainActivity.TAB_CARD, main.getCurrentTab());
        click("我的");
        assertEquals(MainActivity.TAB_MINE, main.getCurrentTab());
    }

    @Test
    public void anUnknownPositionOpensTheHomeTab() {
        login().finish();
        // 7 matches no tab, so the screen must fall back to home.
        Intent intent = new Intent().putExtra("position", 7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
    }

    @Test
    public void cartBadgeFollowsTheCartCount() {
        Cart cart = Cart.of(server().state().user(SEED_PHONE));
        cart.clear();
        MainActivity main = login();
        TextView badge = view(main, R.id.tv_card_num);
        assertEquals(View.GONE, badge.getVisibility());

        cart.add("100101", 3);
        // The test relies on posting the string "1" on the default EventBus to make the screen
        // re-read the cart. idle lets that handler run, after which the badge shows the cart's 3.
        EventBus.getDefault().post("1");
        idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }
}
