// Stand-in for DiagonalLineDrawable (com.view.drawable), written from this app's calls: draws
// one line of the given colour and width from the bottom left to the top right, across the
// set dimensions (or the bounds until they are set).
package com.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DiagonalLineDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width = -1;
    private int height = -1;

    public DiagonalLineDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int w = width >= 0 ? width : b.width();
        int h = height >= 0 ? height : b.height();
        canvas.drawLine(b.left, b.top + h, b.left + w, b.top, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
