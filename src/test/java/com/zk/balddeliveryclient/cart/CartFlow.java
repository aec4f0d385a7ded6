/*
 * Shared setup and view lookups for the cart tests. newShop must run first: it creates a fresh
 * user and shop in the server state, fills the cart and logs in, storing user and main for the
 * other helpers. openCart then taps the cart tab and, when asked, a sub-tab, and returns the page
 * fragment. The static finders turn missing views into AssertionErrors so failures name what was
 * missing. Because the data is written into the server state before login, the screens load it on
 * first display.
 */
package com.zk.balddeliveryclient.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

/** The way into the cart area: a new, verified shop logs in and opens the cart tab. */
abstract class CartFlow extends AppTest {

    /**
     * Static counter, so every newShop call within one run gets a phone number no earlier call
     * used.
     */
    private static int next = 1;

    State.User user;
    MainActivity main;

    /** A new shop with the goods (skuid, quantity, ...) in its cart, logged in on the main screen. */
    void newShop(Object... cart) {
        // Four zero-padded digits follow a fixed prefix; the first call ends in 0001, the next in
        // 0002.
        String phone = String.format("1360000%04d", next++);
        State st = server().state();
        user = st.addUser(phone, "secret1");
        Shops.Shop shop = Shops.add(st, user);
        shop.shopname = shop.storename = "好邻居便利店";
        shop.issure = "2";
        // The shop's fields and current-shop choice are set before login, so the app reads them at
        // login.
        Shops.makeCurrent(user, shop);
        // The arguments come in pairs: a String skuid at even index, then an Integer quantity.
        // newShop() with no arguments leaves the cart empty.
        for (int i = 0; i < cart.length; i += 2) cart().add((String) cart[i], (Integer) cart[i + 1]);
        main = login(phone, "secret1");
    }

    Cart cart() {
        return Cart.of(user);
    }

    /** Taps the cart tab; the page of the class (cart, common list, recent buys) once its tab is tapped too. */
    <T extends Fragment> T openCart(String tab, Class<T> page) {
        click(main, R.id.tv_tab_card);
        if (tab != null) click(tab);
        // Searches the top-level fragments and one level of their child fragments, returning the
        // first instance of the class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (page.isInstance(child)) return page.cast(child);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    static <T extends View> T in(Fragment f, int id) {
        T v = f.getView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + f.getResources().getResourceEntryName(id));
        return v;
    }

    static String text(Fragment f, int id) {
        return String.valueOf(((TextView) in(f, id)).getText());
    }

    /** The text of the view in the cart's bottom bar (rows have views of the same ids). */
    static String bottom(Fragment cart, int id) {
        return String.valueOf(((TextView) in(cart, R.id.bottom_view).findViewById(id)).getText());
    }

    /** The list of the id, also where a status view has taken the id to wrap it. */
    static RecyclerView list(Fragment f, int id) {
        View v = in(f, id);
        // When a status view has taken the id, the list is taken to be its first child.
        return (RecyclerView) (v instanceof RecyclerView ? v : ((ViewGroup) v).getChildAt(0));
    }

    /** The view of the list's row. */
    static <T extends View> T row(RecyclerView list, int position, int id) {
        // Only rows bound and laid out have a holder; any other position fails here.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView.findViewById(id);
    }

    /** The shown popup of the class, over the main screen. */
    <T extends View> T popup(Class<T> cls) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // Walks the content children from last to first, so the most recently added popup of that
        // class is found.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (cls.isInstance(content.getChildAt(i))) return cls.cast(content.getChildAt(i));
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Clicks the view with the text inside the root, or its nearest clickable parent. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text \"" + text + "\"");
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // Needs the exact full text and returns the first match, depth first in child order.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return String.valueOf(((TextView) row(list, position, id)).getText());
    }
}
