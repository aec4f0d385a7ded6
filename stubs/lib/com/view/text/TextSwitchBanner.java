// Stand-in for TextSwitchBanner (com.view.text), written from this app's calls: shows a list of
// texts in a TextSwitcher one after another, every delay, and hands clicks to a listener.
package com.view.text;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextSwitchBanner {

    public interface OnItemClickListener {
        void onItemClick(List<String> list, int index);
    }

    private final TextSwitcher textSwitcher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> list = new ArrayList<>();
    private long delayTime = 3000;
    private int marker;
    private OnItemClickListener onItemClickListener;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            marker = (marker + 1) % list.size();
            textSwitcher.setText(list.get(marker));
            handler.postDelayed(this, delayTime);
        }
    };

    public TextSwitchBanner(Context context, TextSwitcher textSwitcher) {
        this.textSwitcher = textSwitcher;
        if (textSwitcher.getChildCount() == 0) {
            textSwitcher.setFactory(() -> {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setSingleLine();
                return textView;
            });
        }
        textSwitcher.setOnClickListener(v -> {
            if (onItemClickListener != null && !list.isEmpty()) {
                onItemClickListener.onItemClick(list, marker);
            }
        });
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void update(List<String> list) {
        update(list, 0);
    }

    /** Shows the texts from index on and starts switching them. */
    public void update(List<String> list, int index) {
        stop();
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        if (this.list.isEmpty()) {
            return;
        }
        marker = index >= 0 && index < this.list.size() ? index : 0;
        textSwitcher.setCurrentText(this.list.get(marker));
        if (this.list.size() > 1) {
            handler.postDelayed(switchTask, delayTime);
        }
    }

    public int getMarker() {
        return marker;
    }

    public void stop() {
        handler.removeCallbacks(switchTask);
    }
}
