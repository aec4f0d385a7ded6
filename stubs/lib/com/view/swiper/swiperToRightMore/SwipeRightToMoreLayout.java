// Stand-in for SwipeRightToMoreLayout (com.view.swiper.swiperToRightMore), written from this
// app's calls: a frame that, when its content can scroll no further right, takes a leftward
// drag and, past a threshold, calls the OnShowMoreListener.
package com.view.swiper.swiperToRightMore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeRightToMoreLayout extends FrameLayout {

    public interface OnShowMoreListener {
        void onShowMore();
    }

    private final int touchSlop;
    private final float showMoreDistance;
    private float downX;
    private OnShowMoreListener onShowMoreListener;

    public SwipeRightToMoreLayout(Context context) {
        this(context, null);
    }

    public SwipeRightToMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        showMoreDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnShowMoreListener(OnShowMoreListener listener) {
        onShowMoreListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return downX - ev.getX() > touchSlop && !canScrollRight(this);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && downX - ev.getX() > showMoreDistance && onShowMoreListener != null) {
            onShowMoreListener.onShowMore();
        }
        return true;
    }

    private static boolean canScrollRight(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.canScrollHorizontally(1)
                    || child instanceof ViewGroup && canScrollRight((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
