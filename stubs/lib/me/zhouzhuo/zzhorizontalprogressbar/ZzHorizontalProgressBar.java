// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar), written from this
// app's calls: draws a plain rounded bar, filled to progress / max.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        // No attributes are read, so the colours stay fixed, while the real bar takes its colours,
        // gradient and border from its XML attributes.
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#FFE0E0"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float fraction = max > 0 ? Math.max(0, Math.min(1, progress / (float) max)) : 0;
        rect.right = getWidth() * fraction;
        paint.setColor(Color.parseColor("#EC4747"));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
