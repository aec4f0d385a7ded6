// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components), written from this app's calls: a
// RelativeLayout inflated from the given layout, filled by refreshContent for the touched entry and drawn by the
// chart at the entry's point moved by getOffset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Measures and lays the marker out with its current content; subclasses fill their views first. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** Draws the marker with its offset applied, at the given point of the chart's canvas. */
    public void draw(Canvas canvas, float posX, float posY) {
        // The offset is applied unchanged, unlike MPAndroidChart, which adjusts it so the marker
        // stays inside the chart's bounds.
        MPPointF offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
