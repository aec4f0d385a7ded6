/*
 * Sets up tests of the promotion screens for the seeded shop. Before each test the seed user's
 * server cart is emptied and kept in cart. open() logs in and builds the screen with the given
 * extras, and the view helpers find lists, rows by text and text fields. row() and has() search
 * only the rows a RecyclerView has laid out, so goods that were never laid out are not found.
 */
package com.zk.balddeliveryclient.promo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;

import org.junit.Before;
import org.robolectric.Robolectric;

/** The promotion screens, opened after login as the home tab's entries open them, with an empty cart. */
public abstract class PromoFlow extends AppTest {

    protected Cart cart;

    @Before
    public void emptyCart() {
        // Runs before each test, so every test starts with an empty cart for the seed user.
        cart = Cart.of(server().state().user(SEED_PHONE));
        cart.clear();
    }

    /** Logs in as the seeded shop and opens the screen with the extras its entry sends. */
    protected <T extends Activity> T open(Class<T> cls, Bundle extras) {
        MainActivity main = login();
        // Each open() logs in again, and the screen's intent is built from the resulting main
        // activity.
        T a = Robolectric.buildActivity(cls, new Intent(main, cls).putExtras(extras)).setup().get();
        idle();
        return a;
    }

    /** The list of the id (a StatusView that wraps a list takes the list's id). */
    protected static RecyclerView list(Activity a, int id) {
        // Descends through first children until it reaches a RecyclerView; hitting a non-group
        // view first throws ClassCastException.
        View v = view(a, id);
        while (!(v instanceof RecyclerView)) v = ((ViewGroup) v).getChildAt(0);
        return (RecyclerView) v;
    }

    /** The row of the list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        // The first laid-out row whose text contains the string wins, so a shorter string can
        // match an earlier row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with \"" + text + "\"");
    }

    private static boolean has(View v, String text) {
        // Searches depth-first through every descendant's text, matching by contains.
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    protected static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /** Types a quantity into the row's count and presses the keyboard's done key. */
    protected static void typeCount(View row, String count) {
        EditText e = row.findViewById(R.id.tv_num);
        e.setText(count);
        // Sending IME_ACTION_DONE runs the same listener as the keyboard's done key; idle() then
        // lets the work it starts finish.
        e.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }
}
