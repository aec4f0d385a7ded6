/*
 * Holds the shared setup for the shop tests. It registers fresh users with unique phone numbers,
 * and writes shops straight into the server state in a chosen review state. It also reads the
 * app's saved preferences, and fakes permissions and the device's GPS fix. Finally, it hands child
 * activities' results back to their callers. waitFor idles the main looper until work on other
 * threads shows up.
 */
package com.zk.balddeliveryclient.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.support.AppTest;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Helpers of the shop area's tests: new users, shops made as a reviewer would, results, waiting. */
public abstract class ShopAppTest extends AppTest {
    static final String PASSWORD = "shop123";
    /**
     * Static and shared by all tests in the JVM, so each new user gets a phone number no earlier
     * test used.
     */
    private static final AtomicInteger next = new AtomicInteger();

    /** A newly registered user (no shop yet). */
    State.User newUser() {
        // The first call gives "13700000001"; from the 10000th call the counter outgrows four
        // digits and the number gets longer.
        String phone = String.format("1370000%04d", next.incrementAndGet());
        return server().state().addUser(phone, PASSWORD);
    }

    MainActivity login(State.User u) {
        return login(u.phone, PASSWORD);
    }

    /** A shop of the user in the given review state, as the server holds it after a review. */
    Shops.Shop shop(State.User u, String name, String issure) {
        Shops.Shop s = Shops.add(server().state(), u);
        // Shop name and store name are set alike, which is why screens list shops as "name(name)".
        s.shopname = s.storename = name;
        s.receiver = "王五";
        s.mobile = u.phone;
        s.bustype = "超市";
        s.shopareaid = "330106";
        s.shopareaname = "浙江省杭州市西湖区";
        s.shopaddress = "文三路1号";
        s.shopimg = server().baseUrl() + "img/" + name + ".png";
        s.dimension = "30.27";
        s.longitude = "120.13";
        s.issure = issure;
        // Only the user's first shop becomes current: once u.shopid is set, later shops are added
        // without switching.
        if (u.shopid.isEmpty()) Shops.makeCurrent(u, s);
        return s;
    }

    static String pref(String key) {
        return SharedPreferUtils.getInstance().get(RuntimeEnvironment.getApplication(), key);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The device's location (the GPS fix), with the location permissions granted. */
    static void deviceAt(double latitude, double longitude) {
        // Write storage is granted too, alongside the two location permissions.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is stamped with the current time, so it is never older than the test.
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Hands the result that `callee` (started for result by `caller`) set back to the caller. */
    static void result(Activity caller, Activity callee) {
        // Passes the callee's own intent with its result code and data to the caller, then idles
        // so the caller's handler has run before the test goes on.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** Idles until the condition holds (work on other threads, e.g. an upload), at most ~10 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because the awaited work runs on real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        // A last idle runs whatever the other thread posted just before the condition turned true.
        // A timeout is never reported here; callers assert afterwards.
        idle();
    }
}
