/*
 * Tests a merchant's home, reached from the details of a goods found on the home tab. The shared
 * setup logs in, clears the user's cart and opens the merchant home, which the first two tests
 * then use. Goods are changed by category with plus and minus and checked in the cart. The
 * qualification screen lists certificates, and without a merchant it closes itself. Row and count
 * helpers come from SpecialTest.
 */
package com.zk.balddeliveryclient.special;

import static com.zk.balddeliveryclient.special.SpecialTest.count;
import static com.zk.balddeliveryclient.special.SpecialTest.open;
import static com.zk.balddeliveryclient.special.SpecialTest.row;
import static com.zk.balddeliveryclient.special.SpecialTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.mch.MchHomeActivity;
import com.zk.balddeliveryclient.activity.mch.MchQualificationAcitivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;

import org.junit.Before;
import org.junit.Test;

/** A merchant's home, opened from the details of goods it sells (found on the home tab), its goods by category and its qualification. */
public class MchTest extends AppTest {

    /**
     * Both are set in the setup before each test, so the tests can use them without checks.
     */
    private Cart cart;
    private MchHomeActivity mch;

    @Before
    public void fromTheGoodsDetails() {
        MainActivity home = login();
        cart = Cart.of(server().state().user(SEED_PHONE));
        // Clearing first makes every cart count in a test start from zero.
        cart.clear();
        // The goods is found by name anywhere on the home tab, so its place in any list does not
        // matter.
        click(goodsRow(home.getWindow().getDecorView(), "鲁花花生油"));
        GoodsDetailsActivity details = next(home, GoodsDetailsActivity.class);
        assertEquals("鲁花官方店", text(view(details, R.id.txMchTitle)));
        click(details, R.id.rtxToMchHome);
        mch = next(details, MchHomeActivity.class);
    }

    @Test
    public void aMerchantsGoodsByCategoryGoIntoTheCart() {
        assertEquals("鲁花官方店", text(view(mch, R.id.txMchTitle)));
        // The merchant's goods fall into two categories; the first is shown at the start.
        assertEquals(2, count(mch, R.id.rv_sub_title));
        assertEquals("食用油", text(row(mch, R.id.rv_sub_title, 0, R.id.tv_sub_title)));
        assertEquals(2, count(mch, R.id.rvGoods));
        assertEquals("鲁花花生油", text(row(mch, R.id.rvGoods, 0, R.id.tv_title)));
        click(row(mch, R.id.rvGoods, 0, R.id.iv_add));
        click(row(mch, R.id.rvGoods, 0, R.id.iv_add));
        // Two adds and one subtract leave one piece, on screen and in the cart.
        click(row(mch, R.id.rvGoods, 0, R.id.iv_sub));
        assertEquals("1", text(row(mch, R.id.rvGoods, 0, R.id.tv_num)));
        assertEquals(1, cart.num("100201"));

        // Picking the other category reloads the goods list with that category's two goods.
        click("调味品");
        assertEquals(2, count(mch, R.id.rvGoods));
        assertEquals("李锦记蚝油", text(row(mch, R.id.rvGoods, 0, R.id.tv_title)));

        click(mch, R.id.ivCard);
        // The cart button brings main back on its cart tab.
        assertEquals(MainActivity.TAB_CARD, next(mch, MainActivity.class).getCurrentTab());
    }

    @Test
    public void theQualificationListsTheMerchantsCertificates() {
        click(mch, R.id.tvQl);
        MchQualificationAcitivity q = next(mch, MchQualificationAcitivity.class);
        assertEquals("资质证书", text(view(q, R.id.tv_title)));
        assertEquals(2, count(q, R.id.recyclerView));
        assertEquals("营业执照", text(row(q, R.id.recyclerView, 0, R.id.txTitle)));
    }

    @Test
    public void aQualificationScreenWithoutAMerchantCloses() {
        // With an empty intent there is no merchant to show.
        MchQualificationAcitivity q = open(MchQualificationAcitivity.class, new Intent());
        assertTrue(q.isFinishing());
        assertNull(((RecyclerView) view(q, R.id.recyclerView)).getAdapter());
    }

    /** The row of a list that shows the goods' name, or null. */
    private static View goodsRow(View v, String name) {
        // Searches depth-first and returns the first match. A match is a goods-name view showing
        // the exact name; it climbs from there to the view whose parent is the RecyclerView, which
        // is the whole row.
        if (v.getId() == R.id.tv_goods_name && name.equals(text(v))) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        // Leaf views end the loop at once, because they are not view groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = goodsRow(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }
}
