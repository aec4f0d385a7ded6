/*
 * Shared base for the message area's tests. It registers fresh users on the stub server so unread
 * state starts clean, reads the server's message store, picks rows and popups out of screens,
 * grants permissions, and polls for work finished on other threads.
 */
package com.zk.balddeliveryclient.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;
import com.zk.stub.server.api.MessageApi;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Helpers of the message area's tests: new users, the server's messages, popups, waiting. */
public abstract class MessageAppTest extends AppTest {
    static final String PASSWORD = "msg123";
    /**
     * Static so the numbers keep rising across all tests in one run.
     */
    private static final AtomicInteger next = new AtomicInteger();

    /** A newly registered user who has read nothing yet, logged in; returns the main screen. */
    MainActivity loginNewUser() {
        return login(newUser().phone, PASSWORD);
    }

    State.User newUser() {
        // Each phone is 1360000 followed by the counter padded to four digits, so the first user
        // gets 13600000001 and every call registers a distinct user.
        return server().state().addUser(String.format("1360000%04d", next.incrementAndGet()), PASSWORD);
    }

    /** A new user whose shop is approved (it can order). */
    State.User newShopUser() {
        State.User u = newUser();
        Shops.Shop shop = Shops.add(server().state(), u);
        // Both names get the same text, and the shop is made the user's current one so that the
        // app acts for it after login.
        shop.shopname = shop.storename = "街角便利店";
        shop.issure = "2";
        Shops.makeCurrent(u, shop);
        return u;
    }

    static MessageApi.Msg message(String title) {
        // Scans linearly and returns the first message with that title, or null if no message has
        // it.
        for (MessageApi.Msg m : MessageApi.all()) if (title.equals(m.title)) return m;
        return null;
    }

    static View row(RecyclerView rv, int position, int id) {
        // Throws NullPointerException unless the row at that position is currently laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(View v) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) v).getText());
    }

    /** The popup shown last over the activity (XPopup adds it to the content view). */
    static Object topPopup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Takes the last child, so it assumes the popup was added after everything else in the
        // content view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Idles until the condition holds (work on other threads, e.g. an upload), at most ~10 s. */
    static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms and idles the main looper between checks. On timeout it returns
        // without failing, so callers assert afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once and skips the final idle.
                return;
            }
        }
        idle();
    }
}
