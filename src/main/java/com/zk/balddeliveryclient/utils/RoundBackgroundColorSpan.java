/*
 * Draws a span's text at its own size inside a rounded rectangle outlined in bgColor, then
 * restores the shared paint. getSize stores the measured width in mSize, and draw uses that value,
 * so draw relies on the last getSize call for the span.
 */
package com.zk.balddeliveryclient.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int textSize;
    private int mSize;
    private int mRadius;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int textSize, int mRadius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.mRadius = mRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(textSize);
        // Width is the text width plus the radius on each side, e.g. text 30 px and radius 6 give
        // mSize 42; 5 more pixels are reserved after the box, so 47 is returned.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        paint.setTextSize(oldSize);
        return mSize + 5;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The colour, stroke width and text size are saved so the shared paint can be restored after drawing.
        int color = paint.getColor();
        float width = paint.getStrokeWidth();
        float oldTextSize = paint.getTextSize();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // The text size is set on the shared paint to match the size measured in getSize.
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        // The box runs from x+2.5 to x+mSize horizontally and from the ascent (plus 2.5) to the
        // descent of the span's text size vertically.
        RectF oval = new RectF(x + 2.5f, y + paint.ascent() + 2.5f, x + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width);
        // The text starts at x+mRadius, matching the mRadius padding added on the left in getSize.
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        paint.setColor(color);
        paint.setTextSize(oldTextSize);
    }
}
