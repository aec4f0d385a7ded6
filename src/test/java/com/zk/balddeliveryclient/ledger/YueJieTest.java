/*
 * Drives the monthly-settlement screen, which lists a shop's on-account orders for a date range,
 * with the received and refunded sums above a paged list. Each test flags the stub's orders as on
 * account before login, seeds orders, opens the entry from the mine tab and changes the range
 * through the picker.
 */
package com.zk.balddeliveryclient.ledger;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.yuejie.YueJieActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class YueJieTest extends LedgerFlow {

    /** The mine tab's monthly-settlement entry, shown to a shop that pays on account. */
    private YueJieActivity openYueJie() {
        loginToMineTab();
        assertEquals(View.VISIBLE, view(main, R.id.ll_yuejie).getVisibility());
        click(main, R.id.ll_yuejie);
        return next(main, YueJieActivity.class);
    }

    @Test
    public void ordersOnAccountOfTheChosenDaysComeTwentyAPage() {
        newShop();
        // Set before logging in, so that the mine tab offers the entry whose visibility openYueJie
        // asserts.
        orders().monthly = true;
        LocalDate today = LocalDate.now(), lastMonth = today.minusMonths(1).withDayOfMonth(5);
        // Twenty-one on-account orders of 10.00 today give 210.00 received, and refunding the
        // first of the stub's orders gives 10.00 refunded. The 7.00 balance order is left out of
        // both sums.
        for (int i = 0; i < 21; i++) order("10.00", today, "monthly");
        refunded(orders().orders().get(0));
        order("7.00", today, "balance");
        order("30.00", lastMonth, "monthly");

        YueJieActivity screen = openYueJie();
        assertEquals(today.withDayOfMonth(1).toString(), text(screen, R.id.tx_start));
        assertEquals("210.00", text(screen, R.id.tx_get));
        assertEquals("10.00", text(screen, R.id.tx_back));
        RecyclerView rows = view(screen, R.id.rv_order);
        // The list loads twenty rows per page, so the twenty-first row arrives only after a
        // load-more and the two-second wait.
        assertEquals(20, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) view(screen, R.id.srf_index)).autoLoadMore();
        later(2000);
        assertEquals(21, rows.getAdapter().getItemCount());

        // With the start moved into last month the 30.00 order joins: 210.00 + 30.00 = 240.00. The
        // list restarts at its first page, 20 of the 22 rows.
        click(screen, R.id.tx_start);
        pickDate(lastMonth.getYear(), lastMonth.getMonthValue(), 1);
        assertEquals("240.00", text(screen, R.id.tx_get));
        assertEquals("10.00", text(screen, R.id.tx_back));
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void aShopWithoutOrdersOnAccountSeesTheEmptyNote() {
        newShop();
        orders().monthly = true;
        // Only a balance-paid order exists, so no on-account row matches, the empty note shows and
        // the sum is 0.00.
        order("7.00", LocalDate.now(), "balance");
        YueJieActivity screen = openYueJie();
        assertEquals(View.VISIBLE, view(screen, R.id.ll_empty).getVisibility());
        assertEquals("0.00", text(screen, R.id.tx_get));
    }

    @Test
    public void aStartAfterTheEndIsRefused() {
        newShop();
        orders().monthly = true;
        order("10.00", LocalDate.now(), "monthly");
        YueJieActivity screen = openYueJie();
        // The first of next month falls after the end date, today, so the start is refused with a
        // toast and the list keeps its single row.
        LocalDate after = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        click(screen, R.id.tx_start);
        pickDate(after.getYear(), after.getMonthValue(), 1);
        assertEquals("数据错误，请联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) view(screen, R.id.rv_order)).getAdapter().getItemCount());
    }

    static String text(YueJieActivity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }
}
