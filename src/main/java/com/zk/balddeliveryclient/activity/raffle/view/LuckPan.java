/*
 * Draws equal sectors in a circle sized to the view's smaller side, with a name and an optional
 * bitmap laid along each sector's middle line. The length of names sets the number of sectors.
 * setItems stores the arrays and schedules a redraw, and onDraw reuses one Paint and two rects for
 * every sector.
 */
package com.zk.balddeliveryclient.activity.raffle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The raffle's prize wheel: one sector per prize, the first at the top and the rest clockwise,
 * each with its prize image and name. The screen turns the wheel's parent to stop on a prize.
 */
public class LuckPan extends View {
    /**
     * Chosen by index parity, so an odd count gives the first and last sectors the same color,
     * e.g. sectors 0 and 4 when n = 5.
     */
    private static final int[] SECTOR_COLORS = {0xFFFFF1C8, 0xFFFFC15E};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final RectF imgRect = new RectF();
    private String[] names = new String[0];
    private Bitmap[] images = new Bitmap[0];

    public LuckPan(Context context) {
        super(context);
    }

    public LuckPan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * names must not be null, because onDraw reads its length; images may be shorter than names.
     */
    public void setItems(String[] names, Bitmap[] images) {
        this.names = names;
        this.images = images;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = names.length;
        if (n == 0) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float sweep = 360f / n;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 9);
        for (int i = 0; i < n; i++) {
            paint.setColor(SECTOR_COLORS[i % 2]);
            // Android measures arcs clockwise from 3 o'clock, so -90 starts sector 0 at 12
            // o'clock; with n = 6, sector 1 spans -30 to 30.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            // Turns the canvas so this sector's middle line points up, then draws along it.
            canvas.save();
            // For n = 6 and i = 1 this turns 90 degrees, which brings the upward line onto that
            // sector's middle at 3 o'clock.
            canvas.rotate(i * sweep + sweep / 2, cx, cy);
            if (names[i] != null) {
                paint.setColor(0xFFA7481D);
                canvas.drawText(names[i], cx, cy - radius * 0.72f, paint);
            }
            if (i < images.length && images[i] != null) {
                float half = radius * 0.14f, top = cy - radius * 0.62f;
                imgRect.set(cx - half, top, cx + half, top + 2 * half);
                canvas.drawBitmap(images[i], null, imgRect, paint);
            }
            // Drops the rotation, so the next drawArc uses unrotated angles.
            canvas.restore();
        }
    }
}
