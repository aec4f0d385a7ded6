/*
 * Callbacks for one wheel spin: before start, on each animator frame, and at the end.
 */
package com.zk.balddeliveryclient.activity.raffle.listen;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String sectionName);
}
