/*
 * Hides itself whenever it has no text and shows again once text arrives. All three constructors
 * only pass through to AppCompatTextView, and the one setText override decides visibility.
 */
package com.zk.baselibrary.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that hides itself while it has no text and shows again once text is set.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Visibility follows after the text is stored, on every setText call. Null or empty text
        // gives GONE, so the view also gives up its layout space; any other text gives VISIBLE.
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
