/*
 * RecyclerView that always measures its height under a near-unbounded AT_MOST limit, so it grows
 * to hold every item instead of scrolling; the width spec passes through unchanged.
 */
package com.zk.balddeliveryclient.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that always lays out all of its items at full height, for lists that sit inside a
 * scrolling parent (or row) and do not scroll by themselves.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The value is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, and a larger size would spill into the mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
