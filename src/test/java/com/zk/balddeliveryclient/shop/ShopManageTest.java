/*
 * Tests the shop management screen, reached for the user's current shop through the change-shop
 * list. It moves the shop's location with the map screen and deletes the only shop, which clears
 * the saved shop preferences. Staff are added, edited and deleted, and each change is checked on
 * the server as a user account. A ten-digit staff phone number is refused. Child screens return
 * their results through result, so each change shows in the list.
 */
package com.zk.balddeliveryclient.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.AddShopStaffActivity;
import com.zk.balddeliveryclient.activity.ChangeShopActivity;
import com.zk.balddeliveryclient.activity.ShopMangeActivity;
import com.zk.balddeliveryclient.activity.SubmitSuccessActivity;
import com.zk.balddeliveryclient.activity.map.huawei.HwSupportMapActivity;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShopManageTest extends ShopAppTest {

    /** Logs in and opens the management of the user's current shop from the change-shop list. */
    private ShopMangeActivity manage(State.User u) {
        login(u);
        ChangeShopActivity change = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        idle();
        // The list's manage button opens management for the user's only, and current, shop.
        click("管理");
        return next(change, ShopMangeActivity.class);
    }

    @Test
    public void shopInfoShowsTheShopAndMovesItsLocation() {
        State.User u = newUser();
        Shops.Shop shop = shop(u, "东店", "2");
        ShopMangeActivity manage = manage(u);
        assertEquals("东店", ((TextView) view(manage, R.id.tv_shop_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) view(manage, R.id.tv_select_address)).getText().toString());

        // The device is placed at 30.31 while the shop helper stored 30.27, so a changed value
        // proves the move.
        deviceAt(30.31, 120.08);
        click(manage, R.id.llLocation);
        HwSupportMapActivity map = next(manage, HwSupportMapActivity.class);
        click("当前位置");
        click(map, R.id.tv_confirm);
        result(manage, map);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The tolerance of 0.01 accepts the device's 30.31 as the saved latitude.
        assertEquals(30.30, Double.parseDouble(shop.dimension), 0.01);
    }

    @Test
    public void deletingTheOnlyShopLeavesTheUserWithoutShop() {
        State.User u = newUser();
        shop(u, "东店", "2");
        ShopMangeActivity manage = manage(u);
        click(manage, R.id.tv_delete);
        next(manage, SubmitSuccessActivity.class);
        assertTrue(Shops.of(server().state(), u).isEmpty());
        // Deleting the last shop resets the saved review state to "0" and empties the saved shop
        // id.
        assertEquals("0", pref("issure"));
        assertEquals("", pref("shopid"));
    }

    @Test
    public void staffAreAddedEditedAndDeleted() {
        State.User u = newUser();
        shop(u, "东店", "2");
        ShopMangeActivity manage = manage(u);
        // The staff section has to be opened before its add button is used.
        click(manage, R.id.rl_shop_staff);
        click(manage, R.id.tv_add);
        AddShopStaffActivity add = next(manage, AddShopStaffActivity.class);
        type(add, R.id.et_name, "小王");
        type(add, R.id.et_phone, "13755550001");
        type(add, R.id.et_password, "staff1");
        click(add, R.id.tv_add_staff);
        result(manage, add);
        RecyclerView list = view(manage, R.id.rv_shop_staff);
        assertEquals("13755550001", text(list.getChildAt(0), R.id.tv_contact));
        // Adding staff creates a server user with the staff member's phone number.
        assertNotNull(server().state().user("13755550001"));

        click(list.getChildAt(0).findViewById(R.id.iv_edit));
        AddShopStaffActivity edit = next(manage, AddShopStaffActivity.class);
        type(edit, R.id.et_name, "王小二");
        type(edit, R.id.et_password, "staff2");
        click(edit, R.id.tv_add_staff);
        result(manage, edit);
        assertEquals("王小二", text(list.getChildAt(0), R.id.tv_name));
        // Editing changes the password of that same server user.
        assertEquals("staff2", server().state().user("13755550001").password);

        // A long press asks for confirmation; confirming empties the list and removes the staff
        // user from the server.
        list.getChildAt(0).performLongClick();
        click("确定");
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(server().state().user("13755550001"));
    }

    /**
     * Reads a row's text view by id; it is private to these tests.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void staffPhoneOfTenDigitsIsRefused() {
        State.User u = newUser();
        Shops.Shop shop = shop(u, "东店", "2");
        login(u);
        AddShopStaffActivity add = Robolectric.buildActivity(AddShopStaffActivity.class,
                new Intent().putExtra("type", "1").putExtra("shopid", shop.shopid)).setup().get();
        type(add, R.id.et_name, "小王");
        // Only ten digits, one short of a full mobile number.
        type(add, R.id.et_phone, "1375555000");
        type(add, R.id.et_password, "staff1");
        click(add, R.id.tv_add_staff);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.staff.isEmpty());
    }
}
