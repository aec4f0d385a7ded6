/*
 * Tests the lucky wheel reached after paying: a paid order gives a draw chance, and the draw lands
 * on a prize that is handed out and recorded. Without a chance, the screen points the shop to
 * ordering. The seed's prize weights are shared server state, so onlyPrize rewrites them to force
 * the outcome and restoreWeights puts the saved values back after every test.
 */
package com.zk.balddeliveryclient.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.raffle.RaffleIndexActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class RaffleTest extends CouponAppTest {

    /**
     * Holds the original weights in the seed's prize order; it is a fresh list for each test,
     * since JUnit makes a new instance per test method.
     */
    private final List<Integer> weights = new ArrayList<>();

    /** Lets the wheel stop only on the prize of the sort (the seed's weights come back after the test). */
    private void onlyPrize(int sort) {
        for (JsonElement e : server().state().seed().getAsJsonObject("raffle").getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            weights.add(p.get("weight").getAsInt());
            // Weight 1 on the chosen sort and 0 on all others, so the draw can only stop there.
            p.addProperty("weight", p.get("sort").getAsInt() == sort ? 1 : 0);
        }
    }

    @After
    public void restoreWeights() {
        int i = 0;
        for (JsonElement e : server().state().seed().getAsJsonObject("raffle").getAsJsonArray("prizes")) {
            // Restores by position, in the same iteration order onlyPrize used; with nothing
            // saved, as in the no-chance test, it changes nothing.
            if (i < weights.size()) e.getAsJsonObject().addProperty("weight", weights.get(i++));
        }
    }

    /** The wheel as the pay result screen opens it. */
    private RaffleIndexActivity wheel() {
        RaffleIndexActivity a = Robolectric.buildActivity(RaffleIndexActivity.class).setup().get();
        idle();
        return a;
    }

    private static String text(RaffleIndexActivity a, int id) {
        return String.valueOf(((TextView) view(a, id)).getText());
    }

    @Test
    public void aPaidOrdersChanceTurnsTheWheelToAPrizeThatIsHandedOutAndRecorded() {
        newShop();
        paidOrder("120.00");
        onlyPrize(3);
        RaffleIndexActivity a = wheel();
        assertEquals("剩余1次", text(a, R.id.tvRaffleTimes));
        assertEquals("活动时间仅剩：", text(a, R.id.txDesc));
        // until gives up without failing, so the assertion below is what catches a wheel that
        // never appears.
        until(() -> view(a, R.id.luckPan).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(a, R.id.luckPan).getVisibility());

        click(a, R.id.tvRaffle);
        later(10_000);
        assertEquals("抽奖", text(a, R.id.tvRaffle));
        assertEquals("剩余0次", text(a, R.id.tvRaffleTimes));
        assertEquals("恭 喜 抽 中", text(a, R.id.title));
        assertEquals("20积分", text(a, R.id.tx));
        click(a, R.id.llBtn);
        assertEquals("积分已发放我的积分", text(a, R.id.txTitle));
        click(a, R.id.txBtn);
        assertEquals(0, orders().raffleChances);
        // The sort-3 prize here is 20 points, credited to a new shop that had none, and the single
        // chance is now spent.
        assertEquals(20, points().balance().intValue());

        click(a, R.id.txDetail);
        assertEquals("20积分", text(a, R.id.tx2));
        assertEquals("已领取", text(a, R.id.tx3));
        click(a, R.id.tvOrders);
        assertEquals("120", text(a, R.id.tx2));
        // The order tab shows the paid amount of 120 and the one chance it earned.
        assertEquals("+1", text(a, R.id.tx3));
        click(a, R.id.ivClose);

        click(a, R.id.tvRaffle);
        // With 0 chances left, the draw shows a used-up message instead of spinning.
        assertEquals("获取机会已用完", text(a, R.id.tx2));
    }

    @Test
    public void withoutAChanceTheDrawSendsTheShopToOrderGoods() {
        newShop();
        RaffleIndexActivity a = wheel();
        assertEquals("下单获得抽奖机会", text(a, R.id.tv_other));
        click(a, R.id.tvRaffle);
        assertEquals("抽奖", text(a, R.id.tvRaffle));
        assertEquals("暂无抽奖机会", text(a, R.id.tx1));
        click(a, R.id.tvBtn);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("position", -1));
    }

    @Test
    public void aGoodsPrizeGoesToTheCartAndTheRulesAreShown() {
        newShop();
        paidOrder("100.00");
        onlyPrize(4);
        RaffleIndexActivity a = wheel();
        click(a, R.id.txGuiZe);
        assertEquals(server().state().seed().getAsJsonObject("raffle").get("rules").getAsString(), text(a, R.id.tvRuler));
        click(a, R.id.ivClose);
        click(a, R.id.tvRaffle);
        later(10_000);
        assertEquals("金龙鱼调和油1.8L", text(a, R.id.tx));
        // The goods prize lands in the cart as one unit of SKU 100102, with no further step.
        assertEquals(1, cart().num("100102"));
    }
}
