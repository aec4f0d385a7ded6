/*
 * Covers posting to the message board from the mine tab. A statement dialog gates the post
 * screens, the shop-listing form checks phones and uploads photos, the job form appears only while
 * a static flag is on, and the listing detail screen opens a photo viewer. Results are checked in
 * the stub server's message store through message, and on screen after a pull to refresh.
 */
package com.zk.balddeliveryclient.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zhihu.matisse.Matisse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.message.publish.PublishMessageActivity;
import com.zk.balddeliveryclient.activity.message.publish.PublishMessageDetailActivity;
import com.zk.balddeliveryclient.activity.message.publish.PublishPandianActivity;
import com.zk.balddeliveryclient.activity.message.publish.PublishRecruitActivity;
import com.zk.stub.server.api.MessageApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PublishTest extends MessageAppTest {

    /** Mine tab -> publish messages: the user's own posts, and the buttons to post. */
    PublishMessageActivity openPublish() {
        // A user with a shop, new on each call, so the user's own post list starts empty.
        MainActivity main = login(newShopUser().phone, PASSWORD);
        click(main, R.id.tv_tab_mine);
        click(main, R.id.llMsg);
        return next(main, PublishMessageActivity.class);
    }

    /** Ticks the statement in the dialog and agrees. */
    static void agree() {
        click("我已阅读并同意");
        click("同意声明");
    }

    @Test
    public void shopListingWithPhotosIsPublishedAndListedAsTheUsersOwn() throws Exception {
        PublishMessageActivity publish = openPublish();
        assertEquals(View.VISIBLE, view(publish, R.id.llEmpty).getVisibility());
        // rtx2 leads to the shop-listing form once the statement is agreed.
        click(publish, R.id.rtx2);
        agree();
        PublishPandianActivity pd = next(publish, PublishPandianActivity.class);
        type(pd, R.id.etTitle, "水果店转让");
        type(pd, R.id.etArea, "60");
        type(pd, R.id.etDaySales, "2500");
        type(pd, R.id.etYear, "2");
        type(pd, R.id.etContent, "临街旺铺");
        type(pd, R.id.etContact, "赵女士");
        type(pd, R.id.etPhone, "13911112222");
        type(pd, R.id.etPhone3, "13933334444");
        // Attaches one uploaded photo before submitting.
        pickPhoto(pd);
        click(pd, R.id.rtxSubmit);
        // Submitting asks for confirmation, and the form finishes only after it is confirmed.
        click("确定");
        assertTrue(pd.isFinishing());

        MessageApi.Msg m = message("水果店转让");
        // The listing is stored as type "3", with the two phone fields joined by a comma.
        assertEquals("3", m.types);
        assertEquals("13911112222,13933334444", m.phone);
        // The photo was uploaded to the stub server, so its URL starts with the server's base URL;
        // one photo gives one comma-separated entry.
        assertTrue(m.imgs, m.imgs.startsWith(server().baseUrl() + "img/message/pandian/"));
        assertEquals(1, m.imgs.split(",").length);

        ((SmartRefreshLayout) view(publish, R.id.srf)).autoRefresh();
        // After the refresh, the user's list shows the new post and hides the empty view.
        later(3000);
        viewWithText("水果店转让");
        assertEquals(View.GONE, view(publish, R.id.llEmpty).getVisibility());
    }

    @Test
    public void jobPostIsPublishedOnTheChannelThatOffersIt() {
        // A static flag that outlives the test turns the job-post channel on; the finally block
        // sets it back so later tests see it off.
        Constant.Message_Hive_Open = "true";
        try {
            PublishMessageActivity publish = openPublish();
            click(publish, R.id.rtx);
            agree();
            PublishRecruitActivity job = next(publish, PublishRecruitActivity.class);
            type(job, R.id.etTitle, "招聘收银员");
            type(job, R.id.etConcat, "钱店长");
            type(job, R.id.etPhone, "13955556666");
            type(job, R.id.etAddress, "文二路2号");
            type(job, R.id.etSalary, "5000元/月");
            type(job, R.id.etTime, "9:00-18:00");
            type(job, R.id.etContent, "熟悉收银系统");
            click(job, R.id.rtxSubmit);
            click("确定");
            assertTrue(job.isFinishing());
            MessageApi.Msg m = message("招聘收银员");
            // Job posts are stored as type "2", and the address field lands in workAddres.
            assertEquals("2", m.types);
            assertEquals("文二路2号", m.workAddres);
        } finally {
            Constant.Message_Hive_Open = "false";
        }
    }

    @Test
    public void shopListingDetailShowsItsFieldsAndOpensThePhotos() {
        loginNewUser();
        // Built directly for message 4 of type 3, one of the server's seeded listings, without
        // going through the list.
        Intent intent = new Intent().putExtra("msgid", "4").putExtra("types", "3");
        PublishMessageDetailActivity d = Robolectric.buildActivity(PublishMessageDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("盘店详情", text(view(d, R.id.tv_title)));
        assertEquals("社区便利店转让", text(view(d, R.id.etTitle)));
        // The detail screen places fields by position: the area in text1 and the two phones in
        // text6 and text72.
        assertEquals("80", text(view(d, R.id.text1)));
        assertEquals("13900000002", text(view(d, R.id.text6)));
        assertEquals("13900000003", text(view(d, R.id.text72)));
        RecyclerView images = view(d, R.id.rvImg);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second photo must open the image viewer popup over the screen.
        click(images.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(topPopup(d) instanceof ImageViewerPopupView);
    }

    @Test
    public void aPhoneOfTheWrongLengthIsRefused() {
        loginNewUser();
        PublishPandianActivity pd = Robolectric.buildActivity(PublishPandianActivity.class).setup().get();
        idle();
        type(pd, R.id.etTitle, "奶茶店转让");
        // Ten digits, one short of a mobile number, so the form refuses to submit. No message is
        // stored and the screen stays open.
        type(pd, R.id.etPhone, "1391111222");
        click(pd, R.id.rtxSubmit);
        viewWithText("请输入正确的手机号码");
        assertNull(message("奶茶店转让"));
        assertFalse(pd.isFinishing());
    }

    @Test
    public void thePostScreenOpensOnlyOnceTheStatementIsTicked() {
        PublishMessageActivity publish = openPublish();
        // The button opens the statement dialog, whose agree button shows only while the box is
        // ticked; a second tap unticks it.
        click(publish, R.id.rtx2);
        assertFalse(shown("同意声明"));
        click("我已阅读并同意");
        assertTrue(shown("同意声明"));
        click("我已阅读并同意");
        assertFalse(shown("同意声明"));
    }

    static boolean shown(String text) {
        // viewWithText fails with an AssertionError when no view shows the text, and this catch
        // turns that into false.
        try {
            viewWithText(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The picker returns a photo from the device; it is uploaded and shown in the grid. */
    static void pickPhoto(PublishPandianActivity pd) throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = view(pd, R.id.rvImg);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd));
        // A real 40×30 PNG is written to the cache so the upload has a file to read.
        File file = new File(pd.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // Delivers the picker's result by hand, with request code 23 and the path under Matisse's
        // selection key, as if the user had picked that file.
        shadowOf(pd).callOnActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // The upload runs off the main thread. The grid grows from the lone add cell to two cells
        // once the photo is in, and the assertion that follows reports a timeout.
        waitFor(() -> ((RecyclerView) view(pd, R.id.rvImg)).getAdapter().getItemCount() == 2);
        assertEquals(2, ((RecyclerView) view(pd, R.id.rvImg)).getAdapter().getItemCount());
    }
}
