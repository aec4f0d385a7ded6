// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), written from this app's calls:
// the chart's description, of which the app only sets the place and hides it.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {
    private MPPointF position;

    public void setPosition(float x, float y) {
        position = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return position;
    }
}
