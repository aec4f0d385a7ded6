// Stand-in for RxTool's RxDialogSure (com.vondear.rxui.view.dialog), written from this app's calls:
// a plain Dialog with a title, a content text and a sure button, built in code.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSure extends Dialog {
    protected final TextView titleView;
    protected final TextView contentView;
    protected final TextView sureView;
    protected final LinearLayout buttons;

    public RxDialogSure(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        titleView = text(context, 18, Color.BLACK);
        contentView = text(context, 15, Color.DKGRAY);
        contentView.setPadding(0, pad, 0, pad);
        buttons = new LinearLayout(context);
        sureView = text(context, 16, Color.parseColor("#3f80fc"));
        sureView.setText("确定");
        sureView.setOnClickListener(v -> dismiss());
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    protected static TextView text(Context context, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setSure(String text) {
        sureView.setText(text);
    }

    public TextView getSureView() {
        return sureView;
    }

    public void setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
    }
}
