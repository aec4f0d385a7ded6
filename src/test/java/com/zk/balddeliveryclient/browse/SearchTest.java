/*
 * Tests of the search screen, opened from the categories tab's search box. They cover the hint and
 * hot words, suggestions while typing, running a search, adding a result to the cart, the search
 * history, and a search with an empty box. Assertions read the screen's views by id and the
 * server's cart for the seeded user.
 */
package com.zk.balddeliveryclient.browse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.search.SearchActivity;
import com.zk.stub.server.Cart;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SearchTest extends BrowseTest {

    /** Logs in and opens the search from the categories tab's search box. */
    private SearchActivity openSearch() {
        MainActivity main = login();
        click(main, R.id.tv_tab_menu);
        click(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_MENU))
                .getView().findViewById(R.id.ll_search));
        // next returns the activity that the click on the search box started from main.
        return next(main, SearchActivity.class);
    }

    @Test
    public void typedWordIsListedSearchedAndAddedToTheCart() {
        Cart cart = emptyCart();
        SearchActivity search = openSearch();
        // The text switcher's current view shows the hint, which the empty-box test later expects
        // to be searched.
        assertEquals("花生油", ((TextView) ((TextSwitcher) view(search, R.id.textSwitcher)).getCurrentView()).getText().toString());
        row(view(search, R.id.rvHot), "可口可乐");

        type(search, R.id.et_content, "可乐");
        // Typing opens the suggestion box with two words before any search is run.
        assertEquals(View.VISIBLE, view(search, R.id.searchKeyBox).getVisibility());
        RecyclerView words = view(search, R.id.rv_keys);
        assertEquals(2, count(words));
        row(words, "百事可乐");

        click(search, R.id.tv_search);
        RecyclerView goods = view(search, R.id.rv_goods);
        assertEquals(2, count(goods));
        // After the search the history holds exactly the typed word.
        assertEquals(Arrays.asList("可乐"), texts(view(search, R.id.id_flowlayout)));
        click(row(goods, "百事可乐").findViewById(R.id.iv_add));
        assertEquals(1, cart.num("102001"));
        assertEquals("1", ((TextView) view(search, R.id.tv_card_num)).getText().toString());
        assertEquals("成功添加到购物车", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyKeepsTheThreeNewestWordsOnce() {
        SearchActivity search = openSearch();
        for (String word : new String[]{"油", "可乐", "纸", "可乐", "水"}) {
            type(search, R.id.et_content, word);
            click(search, R.id.tv_search);
        }
        // History is newest first, a repeated word moves to the front instead of appearing twice,
        // and only three words are kept. Trace: 油; 可乐 油; 纸 可乐 油; 可乐 纸 油; then 水 pushes 油 out,
        // giving 水 可乐 纸.
        assertEquals(Arrays.asList("水", "可乐", "纸"), texts(view(search, R.id.id_flowlayout)));
    }

    @Test
    public void anEmptyBoxSearchesTheHintShown() {
        SearchActivity search = openSearch();
        click(search, R.id.tv_search);
        RecyclerView goods = view(search, R.id.rv_goods);
        // With nothing typed, the search runs on the shown hint and finds two goods.
        assertEquals(2, count(goods));
        row(goods, "胡姬花古法花生油");
        // The history box stays GONE, so a search taken from the hint records no history word.
        assertEquals(View.GONE, view(search, R.id.llSearchHistoryBox).getVisibility());
    }
}
