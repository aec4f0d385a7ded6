/*
 * Checks the screen shown after a submission: it shows its tip text, and its back button starts
 * the main screen and finishes itself. It logs in first and builds the screen without extras.
 */
package com.zk.balddeliveryclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.SubmitSuccessActivity;
import com.zk.balddeliveryclient.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubmitSuccessTest extends AppTest {

    @Test
    public void theSubmitSuccessScreenLeadsHome() {
        login();
        SubmitSuccessActivity done = Robolectric.buildActivity(SubmitSuccessActivity.class).setup().get();
        assertEquals("提交成功", String.valueOf(((TextView) view(done, R.id.submit_icon_tip)).getText()));
        click(done, R.id.sv_back);
        // The back control both starts the main screen and finishes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
