package com.zk.balddeliveryclient.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zk.stub.server.ApiServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.LoginActivity;
import com.zk.balddeliveryclient.activity.MainActivity;

/** Base of the app's tests: the API stand-in, a looper that waits for the network, view helpers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected ApiServer server() {
        return ApiServer.get();
    }

    private static OkHttpClient onlineClient;
    private static NetworkInfo onlineNetwork;

    /** Takes the device off the network: no active network, and every HTTP call fails. */
    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        onlineNetwork = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        onlineClient = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(onlineClient.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
    }

    /** Brings the network back after goOffline. */
    @After
    public void goOnline() {
        if (onlineClient == null) return;
        OkGo.getInstance().setOkHttpClient(onlineClient);
        onlineClient = null;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(onlineNetwork);
    }

    /** Runs the main looper until no HTTP call is running or queued and nothing is due (at most ~10 s). */
    public static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            main.idle();
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            if (d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && main.isIdle()) return;
            if (System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets the app's clock run on (delayed posts, timers), then idles. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    public static <T extends View> T view(Activity a, int id) {
        T v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " in " + a);
        return v;
    }

    /** The shown view whose text equals the text, searched in all windows (dialogs, popups), the newest first. */
    public static TextView viewWithText(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView v = find(roots.get(i), text);
            if (v != null) return v;
        }
        throw new AssertionError("no view with text \"" + text + "\"");
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        EditText e = view(a, id);
        e.requestFocus();
        e.setText(text);
        idle();
    }

    public static void click(View v) {
        if (!v.performClick()) throw new AssertionError("not clickable: " + v);
        idle();
    }

    public static void click(Activity a, int id) {
        click(view(a, id));
    }

    /** Clicks the view with the text, or its nearest clickable parent. */
    public static void click(String text) {
        View v = viewWithText(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The activity that `from` started last, built from its intent and shown; fails if it is another one. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from + " started nothing");
        if (!cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError(from + " started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** Logs in on the login screen as a user would and returns the main screen it opens. */
    public static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.cbPrivilege);
        click(login, R.id.login);
        return next(login, MainActivity.class);
    }

    /** Logs in as the seeded user (a registered shop). */
    public static MainActivity login() {
        return login(SEED_PHONE, SEED_PASSWORD);
    }

    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_PASSWORD = "123456";
}
