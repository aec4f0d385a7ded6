/*
 * Checks arrival reminders for goods in two places: the mine tab's reminder screen with its
 * arrived and not-arrived tabs, and the goods-reminder list behind the home message icon.
 * Reminders are seeded per user on the stub server. Each row adjusts its cart quantity, and
 * deleting a reminder goes through a confirm dialog whose cancel keeps it.
 */
package com.zk.balddeliveryclient.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MesageIndexActivity;
import com.zk.balddeliveryclient.activity.RemindActivity;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Reminders;
import com.zk.stub.server.State;

import org.junit.Test;

public class RemindTest extends MessageAppTest {

    /** A new shop user, logged in, who asked on the goods details to be told when these SKUs arrive. */
    State.User userWithReminders(String... skuids) {
        State.User u = newShopUser();
        // Reminders are added on the server before login, so the first load already lists them.
        for (String skuid : skuids) Reminders.of(u).add(skuid);
        // Stores the main screen that the open helpers use, so this must run before either of
        // them.
        main = login(u.phone, PASSWORD);
        return u;
    }

    MainActivity main;

    /** Mine tab -> arrival reminders. */
    RemindActivity openReminders() {
        click(main, R.id.tv_tab_mine);
        click(main, R.id.ll_reminder);
        return next(main, RemindActivity.class);
    }

    /** Home tab -> the message icon. */
    MesageIndexActivity openGoodsReminders() {
        click(main, R.id.iv_message);
        return next(main, MesageIndexActivity.class);
    }

    /** The list, inside the status view that may wrap it. */
    static RecyclerView list(Activity a, int id) {
        View v = view(a, id);
        // When a status view wraps the list, the list is taken to be the wrapper's first child.
        return (RecyclerView) (v instanceof RecyclerView ? v : ((ViewGroup) v).getChildAt(0));
    }

    @Test
    public void arrivedGoodsAreAddedToTheCartAndTheirReminderDeleted() {
        // Of these SKUs, 100101 and 100201 show under arrived, and 101001 shows under not arrived,
        // as the next test checks.
        State.User u = userWithReminders("100101", "100201", "101001");
        RemindActivity remind = openReminders();
        RecyclerView rv = list(remind, R.id.rv_remind);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("金龙鱼调和油", text(row(rv, 0, R.id.tv_title)));
        // Add, add, then subtract must leave 1 both on screen and in the server's cart.
        click(row(rv, 0, R.id.iv_add));
        click(row(rv, 0, R.id.iv_add));
        click(row(rv, 0, R.id.iv_sub));
        assertEquals("1", text(row(rv, 0, R.id.tv_num)));
        assertEquals(1, Cart.of(u).num("100101"));
        // A further subtract and add must also end at 1 in both places.
        click(row(rv, 0, R.id.iv_sub));
        click(row(rv, 0, R.id.iv_add));
        assertEquals("1", text(row(rv, 0, R.id.tv_num)));
        assertEquals(1, Cart.of(u).num("100101"));

        // Deleting the second row and confirming removes it from the list and from the server's
        // reminders.
        click(row(rv, 1, R.id.iv_delete));
        click("确定");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(Reminders.of(u).contains("100201"));
    }

    @Test
    public void goodsNotArrivedYetShowAsSubscribed() {
        userWithReminders("100101", "101001");
        RemindActivity remind = openReminders();
        // The not-arrived tab lists only 101001, marked as subscribed, with its cart controls
        // invisible but still taking up space.
        click(remind, R.id.rl_not_arrived);
        RecyclerView rv = list(remind, R.id.rv_remind);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("已订阅", text(row(rv, 0, R.id.tv_select_type)));
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_is_goods).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 0, R.id.ll_goods_card).getVisibility());
    }

    @Test
    public void goodsRemindersFromTheHomeScreenAreListedAddedAndDeleted() {
        State.User u = userWithReminders("100101", "100201");
        MesageIndexActivity index = openGoodsReminders();
        RecyclerView rv = list(index, R.id.rv_message);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Adding from the home list puts one unit of the second row's SKU in the cart.
        click(row(rv, 1, R.id.iv_add));
        assertEquals("1", text(row(rv, 1, R.id.tv_num)));
        assertEquals(1, Cart.of(u).num("100201"));

        click(row(rv, 0, R.id.iv_delete));
        click("确定");
        // After the confirm and the wait, the list is looked up again. The remaining row is the
        // oil, still showing the 1 added before.
        later(3000);
        rv = list(index, R.id.rv_message);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("鲁花花生油", text(row(rv, 0, R.id.tv_title)));
        assertEquals("1", text(row(rv, 0, R.id.tv_num)));
    }

    @Test
    public void aReminderIsKeptWhenTheUserThinksAgain() {
        State.User u = userWithReminders("100101");
        MesageIndexActivity index = openGoodsReminders();
        RecyclerView rv = list(index, R.id.rv_message);
        click(row(rv, 0, R.id.iv_delete));
        // Choosing to think again closes the dialog and keeps the reminder both on screen and on
        // the server.
        click("再想想");
        later(3000);
        assertEquals(1, list(index, R.id.rv_message).getAdapter().getItemCount());
        assertTrue(Reminders.of(u).contains("100101"));
    }
}
