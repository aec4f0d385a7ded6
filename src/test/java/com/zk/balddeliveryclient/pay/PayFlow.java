/*
 * Sets up the pay-area tests. newShop() creates a verified, logged-in shop on the stub server and
 * stores it in user and main; orders(), inCart(), checkout() and submitOrder() all read those
 * fields, so newShop() must run first. checkout() gets the confirm summary through the app's own
 * HTTP client, passes it through a Parcel and launches the confirm screen with it. submitOrder()
 * goes on to submit, builds the pay screen and keeps its controller in payScreen for later
 * lifecycle calls. started() searches the intents an activity started for one screen.
 */
package com.zk.balddeliveryclient.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ConfirmOrderActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.balddeliveryclient.bean.ConfirmOrderBean;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The way into the pay area: a new shop logs in, has goods in its cart and checks out as the cart tab does. */
abstract class PayFlow extends AppTest {

    /**
     * A static counter shared by every test in the JVM, so each shop gets its own phone: the first
     * call gives 13700000001, the next 13700000002.
     */
    private static int next = 1;

    State.User user;
    MainActivity main;
    /**
     * Set only by submitOrder; null until then.
     */
    ActivityController<SelectPayModeActivity> payScreen;

    /** A new, verified shop (own cart, coupons, balance), logged in. */
    void newShop() {
        String phone = String.format("1370000%04d", next++);
        State st = server().state();
        user = st.addUser(phone, "secret1");
        Shops.Shop shop = Shops.add(st, user);
        shop.shopname = shop.storename = "好邻居便利店";
        shop.receiver = "张老板";
        shop.mobile = phone;
        shop.shopaddress = "三里屯路19号";
        shop.issure = "2";
        // The shop is made current before login, so the session that login opens already belongs
        // to it.
        Shops.makeCurrent(user, shop);
        main = login(phone, "secret1");
    }

    Orders orders() {
        return Orders.of(server().state(), user);
    }

    void inCart(String skuid, int num) {
        Cart.of(user).add(skuid, num);
    }

    /**
     * The cart tab's check-out (CardContentFragment.startActivity2ConfirmOrder): the order summary
     * for the chosen lines, passed on (through a Parcel, as between screens) with the ids.
     */
    ConfirmOrderActivity checkout(String ids) {
        // A one-element array lets the anonymous callback hand the body out; onSuccess runs only
        // when idle() drains the looper.
        String[] body = new String[1];
        OkGo.<String>post(Constant.ORDER_SURE_LIST).params("shopid", user.shopid).params("ids", ids)
                .params("isfree", "0").params("iscut", "0").execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        body[0] = response.body();
                    }
                });
        // After this, body[0] holds the response; if the request failed it stays null, Gson
        // returns null and the next call throws.
        idle();
        Parcel p = Parcel.obtain();
        new Gson().fromJson(body[0], ConfirmOrderBean.class).writeToParcel(p, 0);
        // Rewinds to the start, or createFromParcel would read from the end of the written data.
        p.setDataPosition(0);
        Bundle bundle = new Bundle();
        bundle.putString("event", "CardFragment");
        bundle.putString("skuIds", ids);
        bundle.putString("isfree", "0");
        bundle.putString("iscut", "0");
        bundle.putParcelable("ConfirmOrderBean", ConfirmOrderBean.CREATOR.createFromParcel(p));
        // Recycled only after createFromParcel has read the bean back out.
        p.recycle();
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(main, ConfirmOrderActivity.class).putExtras(bundle)).setup().get();
        idle();
        return a;
    }

    /**
     * The screen of the class among all that `from` started, built and shown. A paid order can open
     * two result screens at once (the pay call's answer and the pay-state check on resume).
     */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes each intent, so screens skipped here can no longer be
        // found by later calls.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                T a = Robolectric.buildActivity(cls, i).setup().get();
                idle();
                return a;
            }
        }
        throw new AssertionError(from + " started no " + cls.getName());
    }

    /** Checks out the cart line and submits the order as it stands; the pay screen it opens (its controller in payScreen). */
    SelectPayModeActivity submitOrder(String skuid, int num) {
        inCart(skuid, num);
        ConfirmOrderActivity confirm = checkout(skuid);
        click(confirm, R.id.tv_submit);
        // The next started intent must be the pay screen, or the assert fails.
        Intent intent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SelectPayModeActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so tests can pause and resume the pay screen later.
        payScreen = Robolectric.buildActivity(SelectPayModeActivity.class, intent).setup();
        idle();
        return payScreen.get();
    }
}
