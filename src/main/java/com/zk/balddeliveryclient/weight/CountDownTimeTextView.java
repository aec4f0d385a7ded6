/*
 * Stores a duration and listener via setTime, shows the duration at once, and on start() runs a
 * CountDownTimer that rewrites the text through TimeTools each tick. Only one timer lives at a
 * time: start cancels the last one, and detaching from the window cancels it too, with no restart
 * on reattach.
 */
package com.zk.balddeliveryclient.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zk.balddeliveryclient.utils.TimeTools;

/**
 * Shows the time left as HH:mm:ss, ticking each second from start(); at zero it shows 00:00:00
 * and calls the finish listener. The timer stops when the view leaves the window.
 */
public class CountDownTimeTextView extends AppCompatTextView {

    private long millisInFuture;
    private OnFinishListener onFinishListener;
    private CountDownTimer timer;

    public CountDownTimeTextView(Context context) {
        super(context);
    }

    public CountDownTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(long millisInFuture, OnFinishListener listener) {
        // setTime alone does not touch a running timer; the new time takes effect at the next
        // start().
        this.millisInFuture = millisInFuture;
        this.onFinishListener = listener;
        setText(TimeTools.getCountTimeByLong(millisInFuture));
    }

    /**
     * Restarts from the time last set; a running countdown is dropped first.
     */
    public void start() {
        cancel();
        // Counts from the stored time on each start, not from where a previous run stopped;
        // without setTime it is 0 and finishes almost at once.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(TimeTools.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Written explicitly because the last tick can come with time still left, which
                // would otherwise leave the text above zero.
                setText(TimeTools.getCountTimeByLong(0));
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }.start();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            // Cleared so a second cancel does nothing.
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
