// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), written from this app's calls: the line
// series of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
