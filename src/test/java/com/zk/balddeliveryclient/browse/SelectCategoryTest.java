/*
 * Checks that the category picker, opened without extras after a login, finishes on a tap. It
 * returns RESULT_OK with the picked category's name and id.
 */
package com.zk.balddeliveryclient.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.SelectCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SelectCategoryTest extends BrowseTest {

    @Test
    public void thePickedCategoryGoesBackToTheCaller() {
        login();
        SelectCategoryActivity pick = Robolectric.buildActivity(SelectCategoryActivity.class).setup().get();
        idle();
        click(row(view(pick, R.id.rv_category), "酒水饮料"));

        assertTrue(pick.isFinishing());
        ShadowActivity shadow = shadowOf(pick);
        // The shadow activity exposes what setResult stored, so the returned intent can be read
        // without a calling activity.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("酒水饮料", result.getStringExtra("name"));
        assertEquals("2", result.getStringExtra("id"));
    }
}
