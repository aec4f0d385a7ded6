/*
 * Sets a dialog's window width to 85% of the activity's screen width, keeping its other
 * attributes; a dialog without a window is left unchanged.
 */
package com.zk.balddeliveryclient.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sizes a shown dialog to most of the screen's width.
 */
public class SystemUtil {

    public static void showdialog(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // On a screen 1080 px wide this gives 918 px; the cast drops any fraction.
        params.width = (int) (metrics.widthPixels * 0.85);
        window.setAttributes(params);
    }
}
