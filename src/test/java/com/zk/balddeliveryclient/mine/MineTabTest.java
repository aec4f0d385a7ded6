/*
 * Covers the mine tab of MainActivity: the header figures, the entries to other screens, the gate
 * for shops still under review, and the shop photo upload. mineTabOf builds each test's account on
 * the server state, with a current shop in a chosen review state, a balance and one unpaid order.
 * It then logs in and switches to the mine tab.
 */
package com.zk.balddeliveryclient.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zhihu.matisse.Matisse;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.NewGoodsNeedActivity;
import com.zk.balddeliveryclient.activity.SettingActivity;
import com.zk.balddeliveryclient.activity.balance.BalanceCenterActivity;
import com.zk.balddeliveryclient.activity.feedBack.FeedbackIndexActivity;
import com.zk.balddeliveryclient.activity.member.MemberCenterActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class MineTabTest extends AppTest {

    /** A user with one shop in the given review state ("2" approved), logged in, on the mine tab. */
    private MainActivity mineTabOf(String phone, String issure) {
        State st = server().state();
        State.User u = st.addUser(phone, "pass01");
        Shops.Shop shop = Shops.add(st, u);
        shop.shopname = "街角便利店";
        shop.issure = issure;
        // The shop must be made current, or the header would not show it.
        Shops.makeCurrent(u, shop);
        Orders orders = Orders.of(st, u);
        // A balance of 12.50 is shown split: txBalance holds the whole part "12" and txBalance2
        // the fraction ".5".
        orders.balance = new BigDecimal("12.50");
        Orders.Order order = orders.newDraft();
        order.amount = new BigDecimal("30");
        // Submitting with false leaves the order unpaid, so the unpaid counter reads 1. No refund
        // exists, so the after-sale counter stays hidden.
        orders.submit(order, false);
        MainActivity main = login(phone, "pass01");
        click(main, R.id.tv_tab_mine);
        return main;
    }

    @Test
    public void headerCountsAndEntries() {
        MainActivity main = mineTabOf("13900000601", "2");
        assertEquals("街角便利店", ((TextView) view(main, R.id.tv_shop_name)).getText().toString());
        assertEquals("12", ((TextView) view(main, R.id.txBalance)).getText().toString());
        assertEquals(".5", ((TextView) view(main, R.id.txBalance2)).getText().toString());
        assertEquals("1", ((TextView) view(main, R.id.tv_nopay_num)).getText().toString());
        assertEquals(View.GONE, view(main, R.id.tv_aftersale_num).getVisibility());

        // Each entry is clicked and the activity it starts is checked with next() before the next
        // entry is tried.
        click(main, R.id.ll_setting);
        next(main, SettingActivity.class);
        click(main, R.id.ll_member_center);
        next(main, MemberCenterActivity.class);
        click(main, R.id.ll_feedback);
        next(main, FeedbackIndexActivity.class);
        click(main, R.id.llBalanceBox);
        next(main, BalanceCenterActivity.class);
        click(main, R.id.ll_new_need);
        next(main, NewGoodsNeedActivity.class);
    }

    @Test
    public void shopUnderReviewCannotOpenTheShopEntries() {
        // Review state "1" means not yet approved. The new-need entry must then show the review
        // notice and start no activity.
        MainActivity main = mineTabOf("13900000602", "1");
        click(main, R.id.ll_new_need);
        viewWithText("您的新店铺申请正加紧审核中，如有问题可联系客服");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newShopPhotoIsUploadedAndSaved() throws Exception {
        MainActivity main = mineTabOf("13900000603", "2");
        // The server's shop object is kept so the test can watch its shopimg field change once the
        // upload completes.
        Shops.Shop shop = Shops.current(server().state(), server().state().user("13900000603"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(main, R.id.iv_shop_img);
        File file = new File(main.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The pick result goes to the mine fragment found by its tab tag, with request code 23 and
        // the file's path, because the fragment handles the photo there.
        main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_MINE))
                .onActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // Polls up to 10 s, running idle() every 10 ms, until the server shop has an image URL.
        // The assertion below then checks it lies under img/customer/shop/.
        for (long end = System.currentTimeMillis() + 10_000; shop.shopimg == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertEquals(true, shop.shopimg.startsWith(server().baseUrl() + "img/customer/shop/"));
    }
}
