// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl), written from this app's calls: a spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /**
     * The title is fixed once built in this stub, whereas XPopup's LoadingPopupView also lets it
     * be changed while shown through setTitle.
     */
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC333333);
        box.addView(new ProgressBar(getContext()));
        if (title != null && title.length() > 0) {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.WHITE);
            text.setText(title);
            box.addView(text);
        }
        contentView.addView(box);
    }
}
