// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data), written from this app's calls: the data
// sets a chart shows, and their value ranges.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;
    private boolean highlightEnabled = true;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getValues().size();
        return n;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Returns {xMin, xMax, yMin, yMax} over all entries; call only when there is at least one entry. */
    public float[] getRange() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : dataSets) {
            for (Entry e : set.getValues()) {
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        }
        return r;
    }
}
