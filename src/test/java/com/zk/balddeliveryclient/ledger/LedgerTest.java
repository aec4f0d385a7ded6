package com.zk.balddeliveryclient.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ResultLedgerActivity;
import com.zk.balddeliveryclient.activity.taizhang.LedgerActivity;
import com.zk.stub.server.Orders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class LedgerTest extends LedgerFlow {

    /** The order list's "more" entry opens the ledger with an empty bundle. */
    private LedgerActivity openLedger() {
        LedgerActivity ledger = Robolectric.buildActivity(LedgerActivity.class).setup().get();
        idle();
        return ledger;
    }

    @Test
    public void rangeFromLastMonthToTodayListsTheOrdersPlacedInIt() {
        newShop();
        LocalDate today = LocalDate.now(), lastMonth = today.minusMonths(1).withDayOfMonth(1);
        Orders.Order now = order("35.00", today, null);
        Orders.Order before = order("12.50", lastMonth, "balance");
        order("99.00", lastMonth.minusDays(1), "balance");
        orders().cancel(order("8.00", today, null));

        LedgerActivity ledger = openLedger();
        tapDay(ledger, 11, "1");
        tapDay(ledger, 12, "今天");
        click(ledger, R.id.tv_query);

        ResultLedgerActivity result = next(ledger, ResultLedgerActivity.class);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertEquals(lastMonth.format(f) + "-" + today.format(f), text(result, R.id.tv_time));
        assertEquals("￥:47.50", text(result, R.id.tv_money));
        RecyclerView rows = view(result, R.id.rv_ledger);
        assertEquals(2, rows.getAdapter().getItemCount());
        viewWithText("订单编号：" + now.id);
        viewWithText("订单编号：" + before.id);
        viewWithText("¥ 12.50");
    }

    @Test
    public void aStartDateAloneIsNoRange() {
        newShop();
        LedgerActivity ledger = openLedger();
        click(ledger, R.id.tv_query);
        assertEquals("选择日期不对", ShadowToast.getTextOfLatestToast());

        tapDay(ledger, 12, "今天");
        click(ledger, R.id.tv_query);
        assertEquals("选择日期不对", ShadowToast.getTextOfLatestToast());
        // A day before the pending start becomes the new start instead of ending a range.
        tapDay(ledger, 11, "1");
        click(ledger, R.id.tv_query);
        assertNull(shadowOf(ledger).getNextStartedActivity());
    }

    @Test
    public void aRangeWithoutOrdersShowsTheEmptyPage() {
        newShop();
        Bundle range = new Bundle();
        range.putString("lastDate", "2020.01.01");
        range.putString("nowDate", "2020.01.31");
        ResultLedgerActivity result = Robolectric.buildActivity(ResultLedgerActivity.class,
                new Intent().putExtras(range)).setup().get();
        idle();
        assertEquals("￥:0", text(result, R.id.tv_money));
        viewWithText("暂无数据");
    }

    /** Taps the day cell with the text in the month row (0 = a year ago, 12 = this month). */
    static void tapDay(LedgerActivity a, int month, String text) {
        RecyclerView months = view(a, R.id.rv_calendar);
        months.scrollToPosition(month);
        idle();
        RecyclerView days = months.findViewHolderForAdapterPosition(month).itemView.findViewById(R.id.rv_cal);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (text.equals(((TextView) cell.findViewById(R.id.tv_date)).getText().toString())) {
                click(cell);
                return;
            }
        }
        throw new AssertionError("no day " + text + " in month row " + month);
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }
}
