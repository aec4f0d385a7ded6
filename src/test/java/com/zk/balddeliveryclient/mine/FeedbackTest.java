/*
 * Exercises the feedback list and the new-feedback form end to end. Both flows run against the
 * server state and go through AppTest's click, type, next and viewWithText helpers. Seeded users
 * come from login(), and a fresh account is added where an empty list is needed. Two private
 * helpers stand in for the user's own gestures. pickPhoto feeds a picture back into the form as
 * the image picker's result and waits for the upload. pickMonth turns the wheels of the month
 * dialog.
 */
package com.zk.balddeliveryclient.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.Matisse;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.FeedBackActivity;
import com.zk.balddeliveryclient.activity.feedBack.FeedbackIndexActivity;
import com.zk.balddeliveryclient.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackTest extends AppTest {

    /**
     * Every call builds a new activity, so its list is loaded again from the server. The test uses
     * this to see feedback sent in between.
     */
    private FeedbackIndexActivity openIndex() {
        FeedbackIndexActivity index = Robolectric.buildActivity(FeedbackIndexActivity.class).setup().get();
        idle();
        return index;
    }

    @Test
    public void newFeedbackIsSentAndListed() throws Exception {
        server().state().addUser("13900000301", "pass01");
        login("13900000301", "pass01");
        FeedbackIndexActivity index = openIndex();
        // The account is new, so the list starts empty and the empty-state view shows.
        assertEquals(View.VISIBLE, view(index, R.id.llEmpty).getVisibility());

        click(index, R.id.btnFeedBack);
        FeedBackActivity feedback = next(index, FeedBackActivity.class);
        type(feedback, R.id.et_content, "希望增加夜间配送");
        click(feedback, R.id.tv_submit);
        // Content alone is refused: without a type, submit only toasts and nothing is sent.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        // Opening the type chooser and tapping the option by its text sets the type the first
        // submit lacked.
        click(feedback, R.id.ll_type);
        click("功能建议");
        pickPhoto(feedback);
        click(feedback, R.id.tv_submit);
        assertTrue(feedback.isFinishing());
        List<Map<String, String>> sent = server().state().user("13900000301").bag("feedback", ArrayList::new);
        // The image is uploaded before submit, so the sent feedback carries a server URL under
        // img/customer/suggest/ rather than a local path.
        assertTrue(sent.get(0).get("imgs").startsWith(server().baseUrl() + "img/customer/suggest/"));

        // Reopening the index is what reloads the list. After that, the empty view is gone and the
        // new entry shows its type and content.
        index = openIndex();
        assertEquals(View.GONE, view(index, R.id.llEmpty).getVisibility());
        assertEquals("功能建议", viewWithText("功能建议").getText().toString());
        viewWithText("希望增加夜间配送");
    }

    @Test
    public void listShowsRepliesAndFiltersByType() {
        // login() with no arguments uses a user whose existing feedback includes a replied entry,
        // so the reply text must be on screen.
        login();
        FeedbackIndexActivity index = openIndex();
        viewWithText("客服回复：已与配送站核实，今后会按时送达。");

        click(index, R.id.txQuestionBox);
        click("商品问题");
        assertEquals("商品问题", ((TextView) view(index, R.id.txQuestion)).getText().toString());
        // That user has no feedback of this type, so filtering by it leaves zero rows and brings
        // back the empty view.
        assertEquals(0, ((RecyclerView) view(index, R.id.rvList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(index, R.id.llEmpty).getVisibility());
    }

    @Test
    public void monthFilterKeepsThatMonthsFeedback() {
        login();
        FeedbackIndexActivity index = openIndex();
        click(index, R.id.txTimeBox);
        // May 2024 holds none of this user's feedback and April 2024 holds one entry. Switching
        // between them shows the month filter both hiding and keeping items.
        pickMonth(2024, 5);
        assertEquals("2024年5月", ((TextView) view(index, R.id.txTime)).getText().toString());
        assertEquals(View.VISIBLE, view(index, R.id.llEmpty).getVisibility());

        click(index, R.id.txTimeBox);
        pickMonth(2024, 4);
        assertEquals(View.GONE, view(index, R.id.llEmpty).getVisibility());
        viewWithText("上周的货晚到了两个小时");
    }

    /** The picker (opened by tapping the photo) returns a picture of the device; it is uploaded at once. */
    private static void pickPhoto(FeedBackActivity feedback) throws Exception {
        // The permissions are granted first so that tapping the photo goes on to the picker
        // instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImageView photo = view(feedback, R.id.iv_img);
        Drawable before = photo.getDrawable();
        click(photo);
        // A real 40×30 PNG is written to the cache so the upload has a readable file.
        File file = new File(feedback.getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The picker's result is delivered directly with request code 23 and the chosen path under
        // Matisse's selection extra.
        shadowOf(feedback).callOnActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // Polls for up to 10 s, running idle() and sleeping 10 ms between checks, until the image
        // view's drawable is replaced. If the time runs out, assertNotSame below fails.
        for (long end = System.currentTimeMillis() + 10_000; photo.getDrawable() == before && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertNotSame(before, photo.getDrawable());
    }

    /** Turns the year and month wheels of the date dialog shown last, then confirms. */
    private static void pickMonth(int year, int month) {
        // The last window root is taken as the dialog opened most recently by the tap on
        // txTimeBox.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(roots.get(roots.size() - 1), wheels);
        // Pickers are collected depth first, and the first is taken as the year and the second as
        // the month. A dialog laid out in another order would set the wrong wheels.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        click("确定");
    }

    /**
     * Recurses through the view tree, adding each NumberPicker it meets and not descending into
     * it.
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
