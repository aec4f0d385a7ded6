// Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup.impl), written from this app's calls (asBottomList):
// a title over a list of texts at the screen's bottom; tapping one closes the list and reports it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Rows here are plain text: the icons and checked mark that XPopup's bottom list can show are
     * not supported in this stub.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (title != null && title.length() > 0) list.addView(row(title, Gravity.CENTER));
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = row(data[i], Gravity.START);
            row.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) selectListener.onSelect(position, data[position]);
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        contentView.addView(scroll);
    }

    private TextView row(CharSequence text, int gravity) {
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(gravity);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
