/*
 * Runs a countdown on a TextView. While it ticks, the view is not clickable and shows the
 * remaining seconds in two colors. When it finishes, the view shows the retry text, becomes
 * clickable again and takes a single color.
 */
package com.zk.balddeliveryclient.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Seconds are whole seconds rounded down, e.g. 9800 ms gives 9, padded to "09", so the
        // text reads "09s后重新获取".
        long time = millisUntilFinished / 1000;
        String showTime;
        if (time < 10) {
            showTime = "0" + time;
        } else {
            showTime = "" + time;
        }
        mTextView.setText(showTime + "s后重新获取");
        SpannableString sp = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6861"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
        // Span 0 to 3 covers the two digits and the "s", e.g. "09s", in the first color; the rest
        // of the text takes the second color.
        sp.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(span2, 3, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(sp);

    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#FF6861"));
    }
}
