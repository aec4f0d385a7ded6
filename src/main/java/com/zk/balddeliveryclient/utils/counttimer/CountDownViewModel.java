/*
 * Exposes a countdown to the UI as LiveData. startCountDown builds a fresh one-second
 * AdvancedCountDownTimer, and its tick and finish callbacks become immutable CountDownData
 * snapshots posted to the observable. The pause, resume and stop controls forward to the current
 * timer when one exists, and onCleared stops it so no callbacks outlive the ViewModel.
 */
package com.zk.balddeliveryclient.utils.counttimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CountDownViewModel extends ViewModel {

    private AdvancedCountDownTimer countDownTimer;
    private MutableLiveData<CountDownData> countDownLiveData = new MutableLiveData<>();

    public void startCountDown(long totalMillis) {
        if (countDownTimer != null) {
            // Stopping the old timer first keeps two timers from posting into the same LiveData.
            countDownTimer.stop();
        }
        // The timer creates its Handler here, so startCountDown must be called on a thread with a
        // Looper, normally the main thread.
        countDownTimer = new AdvancedCountDownTimer(totalMillis, 1000);
        countDownTimer.setOnCountDownListener(new AdvancedCountDownTimer.OnCountDownListener() {
            @Override
            public void onTick(long days, long hours, long minutes, long seconds, long totalMillis) {
                CountDownData countDownData = new CountDownData(days, hours, minutes, seconds, totalMillis, false);
                // postValue is accepted from any thread; if several values are posted before the
                // main thread handles them, observers see only the last.
                countDownLiveData.postValue(countDownData);
            }

            @Override
            public void onFinish() {
                // Finish is reported as an all-zero snapshot with isFinished set, so observers can
                // check one flag instead of the numbers.
                CountDownData countDownData = new CountDownData(0, 0, 0, 0, 0, true);
                countDownLiveData.postValue(countDownData);
            }
        });
        countDownTimer.start();
    }

    public void pauseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    public void resumeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
    }

    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public LiveData<CountDownData> getCountDownLiveData() {
        return countDownLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopCountDown();
    }

    public static class CountDownData {
        public final long days;
        public final long hours;
        public final long minutes;
        public final long seconds;
        public final long totalMillis;
        public final boolean isFinished;

        public CountDownData(long days, long hours, long minutes, long seconds, long totalMillis, boolean isFinished) {
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
            this.totalMillis = totalMillis;
            this.isFinished = isFinished;
        }

        public String getFormattedTime() {
            // Each field is zero-padded to two digits, so 1 day, 2 hours, 3 minutes and 4 seconds
            // reads 01:02:03:04; a day count over 99 widens its field.
            return String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds);
        }

        public String getFormattedTimeChinese() {
            // Gives the same values unpadded, with Chinese unit characters, for example 1天2时3分4秒.
            return String.format("%d天%d时%d分%d秒", days, hours, minutes, seconds);
        }

    }


}
