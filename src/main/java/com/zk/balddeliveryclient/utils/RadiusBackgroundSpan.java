/*
 * Replaces a span of text with the same text drawn inside an outlined rounded rectangle. getSize
 * and draw both measure with a copy of the line's paint at the span's own text size, so the width
 * reserved on the line matches the width that draw uses. The reserved width is the text width plus
 * twice the margin.
 */
package com.zk.balddeliveryclient.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 功  能：RadiusBackgroundSpan
 * 描  述：圆角textview
 */


public class RadiusBackgroundSpan extends ReplacementSpan {
    /**
     * -1 keeps the line's own text size; the constructor always replaces it with mTextSize.
     */
    private int fontSize = -1;
    private int margin;
    private int padding;
    private int bgColor;
    private boolean isSp = true;
    private int textColor;
    private int radius;

    public RadiusBackgroundSpan(int mTextSize, int margin, int padding, int textColor, int bgColor) {
        this.fontSize = mTextSize;
        this.margin = margin;
        // The corner radius is fixed at 20 px whatever the arguments.
        this.radius = 20;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    @Override
    public int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm
    ) {
        // A copy is measured so the line's own paint keeps its size.
        paint = getCustomTextPaint(paint);
        float width = paint.measureText(text, start, end);

        // E.g. text 40 px wide and margin 4 reserve 48 px.
        return (int) width + 2 * margin;
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        Paint textPaint = getCustomTextPaint(paint);
        int strWeith = (int) textPaint.measureText(text, start, end);
        RectF mRect = new RectF();
        // The outline is inset by margin at top and bottom; with x 0, margin 4 and text 40 px,
        // left is 4 and right is 48.
        mRect.top = top + margin;
        mRect.bottom = bottom - margin;
        mRect.left = (int) (x + margin);
        mRect.right = mRect.left + strWeith + margin;
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mRect, radius, radius, paint);

        textPaint.setColor(textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // space is half of the margin (box width minus text width), so retrunX is margin/2 +
        // margin, e.g. 6 for margin 4.
        float space = ((mRect.right - mRect.left) - strWeith) / 2;
        int retrunX = (int) space + margin;
        // retrunY moves the baseline so the text's vertical centre, baseline plus
        // (ascent+descent)/2, sits at the line box centre (top+bottom)/2; drawing at y - retrunY
        // gives that baseline, truncated to whole pixels.
        int retrunY = (int) ((fm.ascent + fm.descent + y + y) / 2 - ((top + bottom) / 2));
        canvas.drawText(
                text,
                start,
                end,
                x + retrunX,
                y - retrunY,
                textPaint
        );
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        if (fontSize != -1) {
            // With isSp true, fontSize is multiplied by the system display density, e.g. 12 at
            // density 3 becomes 36 px.
            textPaint.setTextSize(isSp ? fontSize * Resources.getSystem().getDisplayMetrics().density : fontSize);
        }
        return textPaint;
    }
}
