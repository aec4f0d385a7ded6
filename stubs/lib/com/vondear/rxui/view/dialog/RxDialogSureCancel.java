// Stand-in for RxTool's RxDialogSureCancel (com.vondear.rxui.view.dialog), written from this app's calls:
// the sure dialog with a cancel button beside the sure button.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSureCancel extends RxDialogSure {
    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context, true, null);
        cancelView = text(context, 16, Color.GRAY);
        cancelView.setText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        buttons.addView(cancelView, 0, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
