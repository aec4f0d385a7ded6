/*
 * Tests of the search result screen, started directly with the key in the "key" extra after a
 * login. They check that results are paged and that a key without results shows the empty page.
 */
package com.zk.balddeliveryclient.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchResultTest extends BrowseTest {

    private SearchResultActivity open(String key) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("key", key);
        // setup drives the activity through create, start and resume; idle then lets its first
        // request finish before any check.
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void resultsForTheKeyComeTenToAPage() {
        SearchResultActivity result = open("箱");
        RecyclerView list = view(result, R.id.rv_result);
        // The first page holds 10 results. Loading more brings the count to 14, so the second page
        // adds the remaining 4, and a goods found only then is present.
        assertEquals(10, count(list));
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        later(2000);
        assertEquals(14, count(list));
        row(list, "舒洁抽纸");
    }

    @Test
    public void aKeyWithoutGoodsShowsTheEmptyPage() {
        SearchResultActivity result = open("榴莲");
        assertEquals(0, count(view(result, R.id.rv_result)));
        viewWithText("暂无数据");
    }
}
