/*
 * Covers a new user adding a shop. The flow starts from the prompt shown to a user without a shop.
 * It fills the form, takes the business type and map location from child screens for result, and
 * picks a photo through a faked picker result. Submission is checked against the shop the server
 * now holds and against the saved shop preference. A second test shows that a missing shop name is
 * refused before anything reaches the server. The static helpers pickPhoto and locate each run one
 * child flow and wait until the form has taken its result.
 */
package com.zk.balddeliveryclient.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zhihu.matisse.Matisse;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.AddShopActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.ManagementTypeActivity;
import com.zk.balddeliveryclient.activity.SubmitSuccessActivity;
import com.zk.balddeliveryclient.activity.map.huawei.HwSupportMapActivity;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class AddShopTest extends ShopAppTest {

    @Test
    public void newUserIsLedToAddAShopWhichIsApproved() throws Exception {
        State.User u = newUser();
        MainActivity main = login(u);
        // What the goods screens do when a user without a shop adds goods to the cart.
        CommonUtils.showDifferentStatus(main, pref("shopid"));
        click("确定");
        AddShopActivity add = next(main, AddShopActivity.class);

        type(add, R.id.et_shop_name, "街角超市");
        type(add, R.id.et_receipt_name, "李四");
        type(add, R.id.et_contact_number, "13700001111");
        type(add, R.id.et_address, "文一路88号");
        click(add, R.id.tv_management_type);
        ManagementTypeActivity types = next(add, ManagementTypeActivity.class);
        click("超市");
        // The type screen was started for result, so its chosen value reaches the form only once
        // the result is handed back.
        result(add, types);
        // Area is chosen in three taps, province, city and district, which the server stores
        // joined as one name.
        click(add, R.id.tv_select_address);
        click("浙江省");
        click("杭州市");
        click("西湖区");
        pickPhoto(add);
        locate(add, 30.28, 120.12);
        click(add, R.id.tv_submit);

        next(add, SubmitSuccessActivity.class);
        Shops.Shop shop = Shops.current(server().state(), u);
        assertEquals("街角超市", shop.shopname);
        assertEquals("超市", shop.bustype);
        assertEquals("浙江省杭州市西湖区", shop.shopareaname);
        // The server marks the new shop "2", the same value the shop helper uses for an approved
        // shop.
        assertEquals("2", shop.issure);
        // The uploaded photo is stored under the server's shop image path, so the upload finished
        // before submit.
        assertTrue(shop.shopimg, shop.shopimg.startsWith(server().baseUrl() + "img/customer/shop/"));
        assertEquals(shop.shopid, pref("shopid"));
        assertTrue(CommonUtils.shopIsUsed(main));
    }

    @Test
    public void submitWithoutShopNameIsRefused() {
        State.User u = newUser();
        login(u);
        // The screen is built directly with a "type" extra of "1" rather than reached from main,
        // so the refusal is tested without the prompt flow.
        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class, new Intent().putExtra("type", "1")).setup().get();
        idle();
        type(add, R.id.et_receipt_name, "李四");
        click(add, R.id.tv_submit);
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing was created on the server for the user.
        assertTrue(Shops.of(server().state(), u).isEmpty());
    }

    /** The picker returns a photo from the device; it is compressed and uploaded. */
    static void pickPhoto(AddShopActivity add) throws Exception {
        // Both permissions are granted first, so tapping the photo goes on to the picker without a
        // permission prompt.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImageView photo = view(add, R.id.iv_add);
        // The drawable shown before the pick is kept, so the swap can be detected by identity.
        Drawable before = photo.getDrawable();
        click(photo);
        File file = new File(add.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 bitmap written as PNG stands in for the device photo the picker would
            // return.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // Delivers the selection as the picker's activity result; the request code 23 must match
        // the one the screen checks.
        shadowOf(add).callOnActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // Compression and upload run off the main thread, so the test idles until the image view
        // shows a new drawable.
        waitFor(() -> photo.getDrawable() != before);
        assertNotSame(before, photo.getDrawable());
    }

    /** The device is at the point; the map screen takes it with the locate button. */
    static void locate(AddShopActivity add, double latitude, double longitude) {
        // The location fix has to be set before the map screen opens, so its locate button finds
        // it.
        deviceAt(latitude, longitude);
        click(add, R.id.tv_location_address);
        HwSupportMapActivity map = next(add, HwSupportMapActivity.class);
        click(map, R.id.iv_position);
        click(map, R.id.tv_confirm);
        result(add, map);
    }
}
