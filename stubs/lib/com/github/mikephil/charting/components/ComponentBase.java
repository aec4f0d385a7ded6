// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), written from this app's
// calls: what every chart part (axis, legend, description) has: shown or not, offset, text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float yOffset = 5f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setYOffset(float offset) {
        // Stored as given, unlike MPAndroidChart, which converts the offset from dp to pixels.
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
