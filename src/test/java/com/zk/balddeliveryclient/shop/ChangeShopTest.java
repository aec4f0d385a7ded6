/*
 * Tests switching the current shop among a user's shops. Shops are created on the server in fixed
 * review states: "2" approved, "1" under review, "3" rejected. Switching is driven through the
 * change-shop screen and the popup, and checked on the server user and in the saved preferences. A
 * rejected shop shows its reason and can be edited and resubmitted. A shop under review blocks
 * adding another.
 */
package com.zk.balddeliveryclient.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.AddShopActivity;
import com.zk.balddeliveryclient.activity.ChangeShopActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.ShopCheckActivity;
import com.zk.balddeliveryclient.ppwindow.ChangeShopXpopup;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangeShopTest extends ShopAppTest {

    @Test
    public void approvedShopBecomesCurrent() {
        State.User u = newUser();
        // The first shop made becomes current, so switching to the second is a real change.
        shop(u, "东店", "2");
        Shops.Shop west = shop(u, "西店", "2");
        login(u);
        ChangeShopActivity change = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        idle();
        // A row's label is shopname(storename); the helper sets both to the same name.
        click("西店(西店)");
        click("切换");
        assertEquals(west.shopid, u.shopid);
        assertEquals(west.shopid, pref("shopid"));
        assertEquals("西店", pref("storename"));
        next(change, MainActivity.class);
    }

    @Test
    public void popupListsOnlyApprovedShopsAndSwitches() {
        State.User u = newUser();
        shop(u, "东店", "2");
        // The shop under review ("1") must not appear among the popup's choices.
        shop(u, "南店", "1");
        Shops.Shop north = shop(u, "北店", "2");
        MainActivity main = login(u);
        new ChangeShopXpopup.Builder(main).show();
        idle();
        assertTrue(isMissing("南店(南店)"));
        click("北店(北店)");
        click("切换");
        assertEquals(north.shopid, u.shopid);
        // After a switch, the main screen is started again.
        next(main, MainActivity.class);
    }

    @Test
    public void rejectedShopShowsTheReasonAndIsEditedAndResubmitted() {
        State.User u = newUser();
        shop(u, "东店", "2");
        // A shop in state "3" is the rejected one whose reason the screen shows.
        Shops.Shop rejected = shop(u, "老店", "3");
        rejected.checkresult = "门店照片不清晰";
        login(u);
        ChangeShopActivity change = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        idle();
        // The "未通过" filter opens a separate check screen listing rejected shops.
        click("未通过");
        ShopCheckActivity check = next(change, ShopCheckActivity.class);
        assertEquals("您的店铺申请未审核通过，请参考原因:门店照片不清晰", ((TextView) view(check, R.id.sv_empty_tip)).getText().toString());

        click("老店(老店)");
        // Tapping the rejected shop opens the add-shop form, filled with its data for editing.
        AddShopActivity edit = next(change, AddShopActivity.class);
        assertEquals("老店", ((TextView) view(edit, R.id.et_shop_name)).getText().toString());
        type(edit, R.id.et_shop_name, "老街便利店");
        click(edit, R.id.tv_submit);
        assertEquals("老街便利店", rejected.shopname);
        // Resubmitting the edited shop puts it back to "2" and keeps the location the helper
        // stored.
        assertEquals("2", rejected.issure);
        assertEquals("30.27", rejected.dimension);
        assertEquals("120.13", rejected.longitude);
    }

    @Test
    public void noNewShopWhileOneIsUnderReview() {
        State.User u = newUser();
        shop(u, "东店", "1");
        login(u);
        ChangeShopActivity change = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        idle();
        click(change, R.id.tv_add_shop);
        viewWithText("有未审核的店铺,暂时不能新建");
        // Besides the message, no activity was started.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    /**
     * viewWithText fails with an AssertionError when the text is not shown, so catching it turns
     * absence into true.
     */
    private static boolean isMissing(String text) {
        try {
            viewWithText(text);
            return false;
        } catch (AssertionError e) {
            return true;
        }
    }
}
