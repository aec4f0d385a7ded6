// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts), written from this app's calls: a
// View that holds its data and settings (axes, legend, description, marker, touch) and draws them plainly, scaled to
// the view; a tap highlights the nearest entry, shows the marker there and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private T data;
    private MarkerView marker;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected final float density;
    protected float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The description is only kept and never drawn here; the library writes an enabled
     * description's text in a corner of the chart.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the marker at the given entry, or hides it for null; the listener is not told. */
    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Drag, scale and pinch settings are only stored here; nothing pans or zooms, unlike the
     * library.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Room on each side of the x range, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas, T data);

    protected float toPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected static String format(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, while the library writes its no-data text in the
        // middle of the view.
        if (data == null || data.getEntryCount() == 0) return;
        float[] range = data.getRange();
        xMin = range[0] - getXPadding();
        xMax = Math.max(range[1] + getXPadding(), xMin + 1);
        Float min = axisLeft.getAxisMinimum();
        yMin = min != null ? min : range[2];
        yMax = Math.max(range[3], yMin + 1);

        float text = 10 * density;
        float gap = 6 * density;
        paint.setTextSize(text);
        paint.setStyle(Paint.Style.FILL);
        content.set(gap, gap, getWidth() - gap, getHeight() - gap);
        if (legend.isEnabled()) drawLegend(canvas, text, gap);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= text + gap;
        else if (xLabels) content.top += text + gap;
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled();
        float labelWidth = 0;
        // Always five y levels, yMin to yMax in quarters, here; the library picks rounded steps
        // from the axis label count, six by default.
        for (int i = 0; i <= 4; i++) labelWidth = Math.max(labelWidth, paint.measureText(format(yMin + (yMax - yMin) * i / 4)));
        labelWidth += gap;
        content.top += text; // room for value texts above the highest point
        if (leftLabels) content.left += labelWidth;
        if (rightLabels) content.right -= labelWidth;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(density);
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4;
            float y = toPixelY(value);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            if (leftLabels) canvas.drawText(format(value), content.left - gap / 2, y + text / 3, paint);
            paint.setColor(axisRight.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            if (rightLabels) canvas.drawText(format(value), content.right + gap / 2, y + text / 3, paint);
        }
        if (xAxis.isEnabled()) drawXAxis(canvas, text, gap, xLabels);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        drawData(canvas, data);

        Entry e = highlight == null ? null : entryFor(highlight);
        if (marker != null && e != null) {
            marker.refreshContent(e, highlight);
            marker.draw(canvas, toPixelX(e.getX()), toPixelY(e.getY()));
        }
    }

    private void drawXAxis(Canvas canvas, float text, float gap, boolean labels) {
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        // At most about eight labels, on whole steps of the granularity.
        float step = granularity * (float) Math.max(1, Math.ceil((xMax - xMin) / granularity / 8));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            float x = toPixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (labels) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(v), x, bottom ? lineY + gap / 2 + text : lineY - gap / 2, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float text, float gap) {
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        float width = 0;
        for (DataSet<? extends Entry> set : sets) width += text + gap / 2 + paint.measureText(set.getLabel()) + gap;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? content.left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (getWidth() - width) / 2 : content.right - width;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float baseline = top ? content.top + text + legend.getYOffset() : content.bottom - legend.getYOffset();
        paint.setTextAlign(Paint.Align.LEFT);
        for (DataSet<? extends Entry> set : sets) {
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, baseline - text * 0.8f, x + text * 0.8f, baseline, paint);
            x += text + gap / 2;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + gap;
        }
        if (legend.isDrawInsideEnabled()) return;
        if (top) content.top += text + gap + legend.getYOffset();
        else content.bottom -= text + gap + legend.getYOffset();
    }

    private Entry entryFor(Highlight h) {
        if (data == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSets().size()) return null;
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        // Only a finger lifting acts here, as a tap; the library also reads drags and pinches.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Highlight nearest = null;
        Entry selected = null;
        float best = Float.MAX_VALUE;
        if (data.isHighlightEnabled() && content.contains(event.getX(), event.getY())) {
            List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getValues()) {
                    float d = (float) Math.hypot(toPixelX(e.getX()) - event.getX(), toPixelY(e.getY()) - event.getY());
                    if (d < best) {
                        best = d;
                        selected = e;
                        nearest = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
        }
        // A second tap on the highlighted entry highlights it again and tells the listener again
        // here; the library clears a highlight tapped twice and reports nothing selected.
        highlightValue(nearest);
        if (listener != null && nearest != null) listener.onValueSelected(selected, nearest);
        else if (listener != null) listener.onNothingSelected();
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
