/*
 * Tests the cart's common-list page. Goods are kept through the app's own common-list call, the
 * page is opened from the cart, and its rows, SKU lists and count fields are tapped while the
 * server's cart is read by SKU id. The last test opens the page offline and retries once the
 * network is back.
 */
package com.zk.balddeliveryclient.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.fragment.shopcar.card.CommonListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommonListTest extends CartFlow {

    /** Keeps the goods in the shop's common list, as the goods details screen does. */
    private void keep(String spuid) {
        // Sent through the app's OkGo client, so it reaches the same server as the app. The empty
        // callback ignores the reply, and idle then waits until the call is done.
        OkGo.<String>post(Constant.COMMON_LIST_ADD).params("spuid", spuid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        idle();
    }

    @Test
    public void theCommonListPutsKeptGoodsIntoTheCartAndLetsThemGo() {
        newShop();
        keep("1002");
        keep("1001");
        CommonListFragment list = openCart("常用清单", CommonListFragment.class);
        RecyclerView rows = list(list, R.id.rvCommon);
        // Rows keep the order in which the goods were kept: 1002 comes first, and its plus adds
        // its SKU 100201.
        assertEquals("鲁花花生油", rowText(rows, 0, R.id.tv_title));
        assertEquals("选规格", rowText(rows, 1, R.id.tv_select_type));   // two SKUs

        click(row(rows, 0, R.id.iv_add));
        assertEquals("已添加到购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("1", rowText(rows, 0, R.id.tv_num));
        assertEquals(1, cart().num("100201"));

        // Deleting row 0 leaves the 1001 goods as the only row.
        click(row(rows, 0, R.id.iv_delete));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("金龙鱼调和油", rowText(rows, 0, R.id.tv_title));
    }

    @Test
    public void aPlusInTheFirstOfTwoOpenSkuListsCountsInThatList() {
        newShop();
        keep("1001");
        keep("1003");   // two goods of two SKUs each
        CommonListFragment list = openCart("常用清单", CommonListFragment.class);
        RecyclerView rows = list(list, R.id.rvCommon);
        click(row(rows, 0, R.id.tv_select_type));
        click(row(rows, 1, R.id.tv_select_type));
        RecyclerView first = row(rows, 0, R.id.my_recycler);
        RecyclerView second = row(rows, 1, R.id.my_recycler);
        // Only the first list's count and the cart's 100101 change; the second list's first SKU
        // stays at 0.
        click(row(first, 0, R.id.iv_add));
        assertEquals(1, cart().num("100101"));
        assertEquals("1", rowText(first, 0, R.id.tv_num));
        assertEquals("0", rowText(second, 0, R.id.tv_num));
    }

    @Test
    public void aQuantityTheServerRejectsIsTakenBackInTheSkuList() {
        // The cart starts with one piece of 100101 here, since no plus is tapped, so 1 is the
        // count the row falls back to.
        newShop("100101", 1);
        keep("1001");
        CommonListFragment list = openCart("常用清单", CommonListFragment.class);
        RecyclerView rows = list(list, R.id.rvCommon);
        click(row(rows, 0, R.id.tv_select_type));
        RecyclerView skus = row(rows, 0, R.id.my_recycler);
        EditText num = row(skus, 0, R.id.tv_num);
        num.setText("9999");   // more than the stock
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1", rowText(skus, 0, R.id.tv_num));
        assertEquals(1, cart().num("100101"));
    }

    @Test
    public void theErrorViewsRetryLoadsTheListOnceTheNetworkIsBack() {
        newShop();
        keep("1002");
        // Offline, the first load fails and the error view with its reload text is shown. goOnline
        // also runs after each test, restoring the network if a test stops early.
        goOffline();
        CommonListFragment list = openCart("常用清单", CommonListFragment.class);
        goOnline();
        click(list.getView(), "重新加载");
        RecyclerView rows = list(list, R.id.rvCommon);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals("鲁花花生油", rowText(rows, 0, R.id.tv_title));
    }
}
