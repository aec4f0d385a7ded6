// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), written from this app's calls: an
// axis's label step, lines, labels, lower bound and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private Float axisMinimum;
    private IAxisValueFormatter valueFormatter;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The lower bound set by setAxisMinimum, or null when the data decides it. */
    public Float getAxisMinimum() {
        // Stays null until it is set, unlike MPAndroidChart, whose getAxisMinimum returns a float
        // worked out from the data when no minimum was set.
        return axisMinimum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        // Gives null until a formatter is set, unlike MPAndroidChart, which makes and returns a
        // default formatter.
        return valueFormatter;
    }

    /** The label for a value: the formatter's text, else the value without needless decimals. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
