/*
 * Exercises the points screens, daily sign-in and the points shop, for a new shop. After each
 * action it checks the screen text, the toasts, and the stub server's points balance and records.
 * Each test creates the shop, seeds points through points().earn where needed, and opens the
 * activity with no intent. Rows are read through the scroll-and-idle row helper.
 */
package com.zk.balddeliveryclient.coupon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.integral.IntegralShopActivity;
import com.zk.balddeliveryclient.activity.integral.IntegralSignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class IntegralTest extends CouponAppTest {

    private static <T extends Activity> T open(Class<T> cls) {
        T a = Robolectric.buildActivity(cls).setup().get();
        idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) view(a, id)).getText());
    }

    /** The view of the row at the position of the list, scrolled into sight. */
    private static <T extends View> T row(Activity a, int list, int position, int id) {
        RecyclerView rv = view(a, list);
        rv.scrollToPosition(position);
        idle();
        // Scrolling and then idling makes the holder at the position exist; otherwise
        // findViewHolderForAdapterPosition gives null and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void signingInEarnsTheDaysPointsOnceADay() {
        newShop();
        IntegralSignInActivity a = open(IntegralSignInActivity.class);
        assertEquals("0", text(a, R.id.tv_integral));
        assertEquals("已连续签到0天", text(a, R.id.tv_sign_days));
        assertEquals(7, ((RecyclerView) view(a, R.id.rv_sign)).getAdapter().getItemCount());
        // The week has 7 rows, and the first day is worth 5 points, the amount the sign-in below
        // earns.
        assertEquals("+5", String.valueOf(((TextView) row(a, R.id.rv_sign, 0, R.id.tx_content)).getText()));

        click(a, R.id.tv_sign_in);
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(a, R.id.tv_integral));
        assertEquals("已连续签到1天", text(a, R.id.tv_sign_days));
        assertEquals("今日已签到", text(a, R.id.tv_sign_in));

        click(a, R.id.tv_sign_in);
        assertEquals("今日已签到，明天再来吧", ShadowToast.getTextOfLatestToast());
        // The second tap changes nothing: the balance is still 5 and only the first sign-in is
        // recorded.
        assertEquals(5, points().balance().intValue());
        assertEquals(1, points().records().size());
    }

    @Test
    public void pointsBuyACouponAndTheRecordShows() {
        newShop();
        // 120 points make the first goods, costing 100, affordable, and leave 20.
        points().earn("6", new BigDecimal(120), "");
        IntegralShopActivity a = open(IntegralShopActivity.class);
        assertEquals("120", text(a, R.id.tv_integral));
        assertEquals("满50减5", String.valueOf(((TextView) row(a, R.id.rv_goods, 0, R.id.tv_unit_dec)).getText()));
        click(row(a, R.id.rv_goods, 0, R.id.tv_btn));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(a, R.id.tv_integral));
        // Index 2 because the new shop already holds two coupons; the bought one comes after them.
        assertEquals("积分兑换券", coupons().list().get(2).typename);

        click(a, R.id.tv_tab_record);
        assertEquals(View.VISIBLE, view(a, R.id.rv_record).getVisibility());
        assertEquals("兑换优惠券", String.valueOf(((TextView) row(a, R.id.rv_record, 0, R.id.tx_title)).getText()));
        // The record shows the 100 points spent, 120 minus 20.
        assertEquals("100", String.valueOf(((TextView) row(a, R.id.rv_record, 0, R.id.tx_integral)).getText()));
    }

    @Test
    public void tooFewPointsOrNoStockBuyNothing() {
        newShop();
        points().earn("6", new BigDecimal(120), "");
        IntegralShopActivity a = open(IntegralShopActivity.class);
        click(row(a, R.id.rv_goods, 1, R.id.tv_btn));
        // The goods at row 1 cost more than the 120 points held.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无库存", String.valueOf(((TextView) row(a, R.id.rv_goods, 2, R.id.tv_btn)).getText()));
        click(row(a, R.id.rv_goods, 2, R.id.tv_btn));
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertEquals(120, points().balance().intValue());
        // Neither refused purchase spends points or leaves a record; the single record is the earn
        // above.
        assertEquals(1, points().records().size());
    }
}
