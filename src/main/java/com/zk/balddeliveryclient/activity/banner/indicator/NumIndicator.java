/*
 * Draws a banner page indicator as a rounded translucent badge that reads current/total, such as
 * "2/5". The constructor fixes the text size and a 30 by 15 dp badge box. onMeasure and onDraw
 * both read the page count from the inherited config. With one page or none, each keeps the base
 * class result and returns early, so a single-image banner shows no counter.
 */
package com.zk.balddeliveryclient.activity.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    private int width;

    private int height;

    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        // Corner radius used for both axes of the badge's rounded rectangle.
        radius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        // With one page or none, the size measured by the superclass stands.
        if (count <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        RectF rectF = new RectF(0, 0, width, height);
        // Translucent black backdrop behind the white counter text.
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);

        int index = config.getCurrentPosition();
        // The position is zero-based, so index 1 of 5 pages shows "2/5".
        String drawText = (index + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);
        // The text is centred by the CENTER alignment set in the constructor; the baseline sits at
        // 70% of the height, 10.5 dp of 15.
        canvas.drawText(drawText, width / 2, (float) (height * 0.7), mPaint);
    }
}
