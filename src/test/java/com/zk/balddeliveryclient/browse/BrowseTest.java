/*
 * Shared helpers for the browsing tests. They reach the seeded user's cart directly in the server
 * state, lay a RecyclerView out at a fixed size, and find rows by the texts of their shown
 * TextViews. row depends on layout and texts, because only children that were laid out and made
 * visible can be searched.
 */
package com.zk.balddeliveryclient.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.support.AppTest;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.stub.server.Cart;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the categories and search tests: list rows by their text, the seeded user's cart. */
public abstract class BrowseTest extends AppTest {

    /** The seeded user's cart on the server, emptied first. */
    protected Cart emptyCart() {
        // Works on the server's state directly, not through the app, so the test starts from a
        // known cart before any screen loads it.
        Cart cart = Cart.of(server().state().user(SEED_PHONE));
        cart.clear();
        return cart;
    }

    protected Cart cart() {
        return Cart.of(server().state().user(SEED_PHONE));
    }

    /** Lays the list out and returns the row that shows the text. */
    public static View row(RecyclerView rv, String text) {
        // Measures 1080 wide exactly and at most 6000 high, so the list binds enough children to
        // search. Only laid-out children are checked, and the first child whose texts contain the
        // string wins.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(rv));
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** The texts of the shown TextViews below the view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Whole subtrees that are GONE or INVISIBLE are skipped. A hidden SmartTextView or a
        // collapsed box therefore adds no text. Texts are gathered depth first in child order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view a StatusView wraps (it takes over the wrapped view's id), or the view itself. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T content(View v) {
        return (T) (v instanceof StatusView ? ((StatusView) v).getChildAt(0) : v);
    }

    public static int count(RecyclerView rv) {
        // An unset adapter counts as an empty list instead of failing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
