/*
 * Drives the customer-ledger screen against the stub server, as a user would. Each test creates a
 * fresh shop and seeds orders dated this month and last month, some paid from balance and some
 * refunded. It then opens the screen from the mine tab and checks the amounts after the period is
 * changed through the date picker. The statistics tab and the account-details tab are two
 * fragments of one activity, so the helpers at the bottom read text from a chosen fragment's view
 * rather than from the activity.
 */
package com.zk.balddeliveryclient.ledger;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.taizhang.TaiZhangActivity;
import com.zk.stub.server.Orders;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class TaiZhangTest extends LedgerFlow {

    /** The mine tab's customer-ledger entry. */
    private TaiZhangActivity openTaiZhang() {
        loginToMineTab();
        click(main, R.id.ll_ledger);
        return next(main, TaiZhangActivity.class);
    }

    @Test
    public void monthlyStatisticsFollowTheChosenMonth() {
        newShop();
        LocalDate today = LocalDate.now(), lastMonth = today.minusMonths(1).withDayOfMonth(3);
        // This month holds 35.00 plus a refunded 10.00 order, so the month's order amount is
        // 45.00, the refunded part shows as 10.00 and the total is 45.00 − 10.00 = 35.00; last
        // month has 20.00 + 5.50 = 25.50 with nothing refunded.
        order("35.00", today, null);
        refunded(order("10.00", today, "balance"));
        order("20.00", lastMonth, "balance");
        order("5.50", lastMonth, "balance");

        TaiZhangActivity screen = openTaiZhang();
        assertEquals(String.format("%d-%02d", today.getYear(), today.getMonthValue()), text(screen, R.id.tvTime));
        assertEquals("￥45.00", text(screen, R.id.tvOrderAmount));
        assertEquals("￥10.00", text(screen, R.id.tvServiceAmount));
        assertEquals("￥35.00", text(screen, R.id.tvTotalAmount));

        // Choosing last month in the picker changes the label and the figures; only the order and
        // service amounts are checked, 25.50 and 0.00.
        click(screen, R.id.llDate);
        pickDate(lastMonth.getYear(), lastMonth.getMonthValue(), 1);
        assertEquals(String.format("%d-%02d", lastMonth.getYear(), lastMonth.getMonthValue()), text(screen, R.id.tvTime));
        assertEquals("￥25.50", text(screen, R.id.tvOrderAmount));
        assertEquals("￥0.00", text(screen, R.id.tvServiceAmount));
    }

    @Test
    public void accountDetailsListTheOrdersAndRefundsOfTheChosenDays() {
        newShop();
        LocalDate today = LocalDate.now(), lastMonth = today.minusMonths(1).withDayOfMonth(2);
        Orders.Order now = order("35.00", today, null);
        Orders.Order back = order("10.00", today, "balance");
        refunded(back);
        order("12.00", lastMonth, "balance");

        TaiZhangActivity screen = openTaiZhang();
        click(screen, R.id.tv_tab_detail);
        View details = details(screen);
        // The details default to the first of this month through today and count the refunded
        // order as well: 35.00 + 10.00 = 45.00.
        assertEquals(today.withDayOfMonth(1).toString(), text(details, R.id.tvTime));
        assertEquals(today.toString(), text(details, R.id.tvTime2));
        assertEquals("下单总金额：", text(details, R.id.tvAmountType));
        assertEquals("￥45.00", text(details, R.id.tvOrderAmount));
        viewWithText("订单编号：" + now.id);

        // Moving the start back into last month adds the 12.00 order: 45.00 + 12.00 = 57.00 across
        // three rows.
        click(details.findViewById(R.id.tvTime));
        pickDate(lastMonth.getYear(), lastMonth.getMonthValue(), 1);
        assertEquals("￥57.00", text(details, R.id.tvOrderAmount));
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rvLedger)).getAdapter().getItemCount());

        // Choosing the after-sales type keeps the range but keeps only refunds, which leaves one
        // row, the 10.00 order. The assertions follow a 1.5 s wait for the reloaded list.
        click(details.findViewById(R.id.llType));
        click("售后");
        later(1500);
        assertEquals("售后总金额：", text(details, R.id.tvAmountType));
        assertEquals("￥10.00", text(details, R.id.tvOrderAmount));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rvLedger)).getAdapter().getItemCount());
        viewWithText("订单编号：" + back.id);
    }

    @Test
    public void anEndDateBeforeTheStartIsRefused() {
        newShop();
        order("35.00", LocalDate.now(), null);
        TaiZhangActivity screen = openTaiZhang();
        click(screen, R.id.tv_tab_detail);
        View details = details(screen);
        // The first of last month lies before the default start, the first of this month, so
        // choosing it as the end date must be refused with a toast. The end stays at today and the
        // total at 35.00.
        LocalDate before = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        click(details.findViewById(R.id.tvTime2));
        pickDate(before.getYear(), before.getMonthValue(), 1);
        assertEquals("开始日期不可大于截止日期", ShadowToast.getTextOfLatestToast());
        assertEquals(LocalDate.now().toString(), text(details, R.id.tvTime2));
        assertEquals("￥35.00", text(details, R.id.tvOrderAmount));
    }

    /** The account details fragment's views (both fragments use some of the same ids). */
    static View details(TaiZhangActivity a) {
        // Relies on the fragment manager listing the statistics fragment first and the details
        // fragment second. The tests call this only after opening the details tab.
        return a.getSupportFragmentManager().getFragments().get(1).getView();
    }

    static String text(TaiZhangActivity a, int id) {
        // Index 0 is the statistics fragment; scoping the lookup to its view keeps an id that both
        // fragments share from resolving in the details fragment.
        return text(a.getSupportFragmentManager().getFragments().get(0).getView(), id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if no view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
