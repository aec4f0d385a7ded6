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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ResultLedgerActivity;
import com.zk.balddeliveryclient.activity.myorder.AllOrderActivity;
import com.zk.balddeliveryclient.activity.taizhang.LedgerActivity;
import com.zk.stub.server.Orders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class LedgerTest extends LedgerFlow {

    /** The mine tab's order list, paged past its end, offers "查看更多历史订单": the ledger. */
    private LedgerActivity openLedgerFromTheOrderList() {
        loginToMineTab();
        click(main, R.id.tv_all);
        AllOrderActivity list = next(main, AllOrderActivity.class);
        for (int i = 0; i < 2; i++) {
            ((SmartRefreshLayout) view(list, R.id.srl_order)).autoLoadMore();
            later(2000);
        }
        RecyclerView rows = view(list, R.id.rv_order);
        View last = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        click(last.findViewById(R.id.moredata));
        return next(list, LedgerActivity.class);
    }

    /** The ledger as the order list starts it (an empty bundle). */
    private LedgerActivity openLedger() {
        LedgerActivity ledger = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtras(new Bundle())).setup().get();
        idle();
        return ledger;
    }

    @Test
    public void rangeFromLastMonthToTodayListsTheOrdersPlacedInIt() {
        newShop();
        LocalDate today = LocalDate.now(), lastMonth = today.minusMonths(1).withDayOfMonth(1);
        Orders.Order newest = null;
        for (int i = 0; i < 25; i++) newest = order("1.00", today, "balance");
        order("12.50", lastMonth, "balance");
        order("99.00", lastMonth.minusDays(1), "balance");
        orders().cancel(order("8.00", today, null));

        LedgerActivity ledger = openLedgerFromTheOrderList();
        tapDay(ledger, 11, "1");
        tapDay(ledger, 12, "今天");
        click(ledger, R.id.tv_query);

        ResultLedgerActivity result = next(ledger, ResultLedgerActivity.class);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertEquals(lastMonth.format(f) + "-" + today.format(f), text(result, R.id.tv_time));
        assertEquals("￥:37.50", text(result, R.id.tv_money));
        RecyclerView rows = view(result, R.id.rv_ledger);
        assertEquals(26, rows.getAdapter().getItemCount());
        viewWithText("订单编号：" + newest.id);
    }

    @Test
    public void aStartDateAloneIsNoRange() {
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
        loginToMineTab();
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
