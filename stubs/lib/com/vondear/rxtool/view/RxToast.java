// Stand-in for RxTool's RxToast (com.vondear.rxtool.view), written from this app's calls: shows a plain android Toast.
package com.vondear.rxtool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class RxToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Error, success, info and warning all show the same plain toast here, with no RxTool.init
     * needed, while RxToast styles each with its own colour and icon.
     */
    public static void error(String text) {
        showToast(text);
    }

    public static void success(String text) {
        showToast(text);
    }

    public static void info(String text) {
        showToast(text);
    }

    public static void warning(String text) {
        showToast(text);
    }

    public static void showToast(String text) {
        showToast(application(), text, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(String text) {
        showToast(application(), text, Toast.LENGTH_SHORT);
    }

    /** Any duration but LENGTH_LONG shows a short toast. */
    public static void showToast(final Context context, final String text, int duration) {
        if (context == null || text == null) return;
        final int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, length).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else MAIN.post(show);
    }

    /** The calls without a Context toast on the running application. */
    @SuppressLint("PrivateApi")
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
