// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), written from this app's calls: draws
// each data set as a polyline with circles at its points, scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        paint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getValues()) {
                if (path.isEmpty()) path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                else path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                // Value text is drawn whenever the flag is on and the size is above zero, unlike
                // MPAndroidChart, which also skips value text once the entry count reaches the
                // chart's max visible count (100 by default).
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setColor(set.getValueTextColor(i));
                    canvas.drawText(format(e.getY()), x, y - set.getCircleRadius() * density - density * 2, paint);
                }
            }
        }
    }
}
