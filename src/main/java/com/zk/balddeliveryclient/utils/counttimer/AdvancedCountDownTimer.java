/*
 * Counts a duration down on a Handler. Each run of the posted runnable subtracts one interval from
 * the remaining milliseconds, then either calls onFinish or splits the rest into days, hours,
 * minutes and seconds for onTick and reposts itself. Pausing removes the runnable, and stopping
 * also zeroes the remaining time.
 */
package com.zk.balddeliveryclient.utils.counttimer;

import android.os.Handler;

public class AdvancedCountDownTimer {

    private static final int MSG_UPDATE = 1;
    private long totalMillis; // 总毫秒数
    private long interval; // 间隔，单位毫秒
    private Handler handler;
    private OnCountDownListener listener;

    public interface OnCountDownListener {
        void onTick(long days, long hours, long minutes, long seconds, long totalMillis);
        void onFinish();
    }

    public AdvancedCountDownTimer(long totalMillis, long interval) {
        this.totalMillis = totalMillis;
        this.interval = interval;
        // The no-argument Handler binds to the constructing thread's Looper, so every tick and the
        // finish callback run on that thread.
        this.handler = new Handler();
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The interval is subtracted before reporting, so with 5000 ms and a 1000 ms interval
            // the first tick, posted by start with no delay, already shows 4000.
            totalMillis -= interval;
            if (totalMillis <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                long[] timeComponents = calculateTimeComponents(totalMillis);
                if (listener != null) {
                    listener.onTick(timeComponents[0], timeComponents[1], timeComponents[2], timeComponents[3], totalMillis);
                }
                handler.postDelayed(this, interval);
            }
        }
    };

    public void start() {
        handler.post(countdownRunnable);
    }

    public void pause() {
        handler.removeCallbacks(countdownRunnable);
    }

    public void resume() {
        handler.post(countdownRunnable);
    }

    public void stop() {
        handler.removeCallbacks(countdownRunnable);
        // With the remaining time at zero, a later resume runs the runnable once and reports
        // onFinish right away.
        totalMillis = 0;
    }

    public void setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    private long[] calculateTimeComponents(long millis) {
        // Example: 90061000 ms gives 1 day; the remainder 3661000 gives 1 hour, then 61000 gives 1
        // minute and 1000 gives 1 second; milliseconds below a second are dropped.
        long days = millis / (24 * 60 * 60 * 1000);
        long hours = (millis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (millis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (millis % (60 * 1000)) / 1000;
        return new long[]{days, hours, minutes, seconds};
    }
}
