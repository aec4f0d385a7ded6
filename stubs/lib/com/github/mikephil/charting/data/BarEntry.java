// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), written from this app's calls: one bar's
// x position and height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
