package com.zk.balddeliveryclient.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.FeedBackActivity;
import com.zk.balddeliveryclient.activity.feedBack.FeedbackIndexActivity;
import com.zk.balddeliveryclient.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTest extends AppTest {

    private FeedbackIndexActivity openIndex() {
        FeedbackIndexActivity index = Robolectric.buildActivity(FeedbackIndexActivity.class).setup().get();
        idle();
        return index;
    }

    @Test
    public void newFeedbackIsSentAndListed() {
        server().state().addUser("13900000301", "pass01");
        login("13900000301", "pass01");
        FeedbackIndexActivity index = openIndex();
        assertEquals(View.VISIBLE, view(index, R.id.llEmpty).getVisibility());

        click(index, R.id.btnFeedBack);
        FeedBackActivity feedback = next(index, FeedBackActivity.class);
        type(feedback, R.id.et_content, "希望增加夜间配送");
        click(feedback, R.id.tv_submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.ll_type);
        click("功能建议");
        click(feedback, R.id.tv_submit);
        assertTrue(feedback.isFinishing());

        index = openIndex();
        assertEquals(View.GONE, view(index, R.id.llEmpty).getVisibility());
        assertEquals("功能建议", viewWithText("功能建议").getText().toString());
        viewWithText("希望增加夜间配送");
    }

    @Test
    public void listShowsRepliesAndFiltersByType() {
        login();
        FeedbackIndexActivity index = openIndex();
        viewWithText("客服回复：已与配送站核实，今后会按时送达。");

        click(index, R.id.txQuestionBox);
        click("商品问题");
        assertEquals("商品问题", ((TextView) view(index, R.id.txQuestion)).getText().toString());
        assertEquals(0, ((RecyclerView) view(index, R.id.rvList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(index, R.id.llEmpty).getVisibility());
    }

    @Test
    public void monthFilterKeepsThatMonthsFeedback() {
        login();
        FeedbackIndexActivity index = openIndex();
        click(index, R.id.txTimeBox);
        pickMonth(2024, 5);
        assertEquals("2024年5月", ((TextView) view(index, R.id.txTime)).getText().toString());
        assertEquals(View.VISIBLE, view(index, R.id.llEmpty).getVisibility());

        click(index, R.id.txTimeBox);
        pickMonth(2024, 4);
        assertEquals(View.GONE, view(index, R.id.llEmpty).getVisibility());
        viewWithText("上周的货晚到了两个小时");
    }

    /** Turns the year and month wheels of the date dialog shown last, then confirms. */
    private static void pickMonth(int year, int month) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(roots.get(roots.size() - 1), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        click("确定");
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
