/*
 * Keeps the last toast in a static field and cancels it before showing a new one, built on the
 * application context so no activity is held.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One toast at a time: a new one replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg, int duration) {
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    /**
     * The message in white on red, for errors.
     */
    public static void showToastRed(Context context, String msg, int duration) {
        cancel();
        Context app = context.getApplicationContext();
        TextView text = new TextView(app);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.parseColor("#FC4C52"));
        int pad = UnitHelper.dip2px(app, 12);
        // 12 dp at the sides and half that at top and bottom: at density 3 that is 36 px and 18
        // px.
        text.setPadding(pad, pad / 2, pad, pad / 2);
        toast = new Toast(app);
        toast.setView(text);
        toast.setDuration(duration);
        // Placed in the middle of the screen instead of the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Cleared so a later cancel does nothing.
            toast = null;
        }
    }
}
