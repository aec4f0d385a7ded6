/*
 * Builds a cancelable dialog in code with a spinner above a message, keeps it in a static field so
 * any screen can close it, and closes any previous one before showing a new one.
 */
package com.zk.balddeliveryclient.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The waiting dialog that screens show while a request runs. One at a time.
 */
public class DialogTools {
    /**
     * Holds the dialog, and through it the context it was built with, until closeWaittingDialog
     * runs.
     */
    public static Dialog mWaittingDialog;

    public static void showWaittingDialog(Context context) {
        showWaittingDialog(context, "加载中...");
    }

    public static void showWaittingDialog(Context context, String msg) {
        // Closing first keeps at most one waiting dialog on screen.
        closeWaittingDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in px, truncated by the cast: density 2.75 gives 66.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        mWaittingDialog = new Dialog(context);
        // Back press dismisses it, but the field keeps the dismissed dialog until close is called.
        mWaittingDialog.setCancelable(true);
        mWaittingDialog.setContentView(layout);
        try {
            mWaittingDialog.show();
        } catch (Exception e) {
            mWaittingDialog = null;
        }
    }

    public static void closeWaittingDialog() {
        if (mWaittingDialog != null) {
            try {
                mWaittingDialog.dismiss();
            } catch (Exception ignored) {
            }
            mWaittingDialog = null;
        }
    }
}
