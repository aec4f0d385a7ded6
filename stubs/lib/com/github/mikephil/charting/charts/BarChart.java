// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), written from this app's calls: draws
// each entry as a bar of the data's bar width centred on its x, with its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private boolean drawBarShadow;
    private boolean highlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    @Override
    protected float getXPadding() {
        BarData data = getData();
        return data == null ? 0f : data.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2;
        float base = toPixelY(yMin <= 0 && yMax >= 0 ? 0 : yMin);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                float top = toPixelY(e.getY());
                if (drawBarShadow) {
                    // Shadows are always light grey here; the library takes their colour from the
                    // data set.
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setColor(set.getValueTextColor(i));
                    canvas.drawText(format(e.getY()), (left + right) / 2, Math.min(top, base) - density * 2, paint);
                }
            }
        }
    }
}
