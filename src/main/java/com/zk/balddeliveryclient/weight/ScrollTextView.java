/*
 * Shows a vertically scrolling notice bar built from two stacked rows inflated from a layout, each
 * with an icon, a label and a content text. setList stores the notices, and startScroll shows the
 * first title and posts a runnable on the view's Handler. That runnable then re-posts itself every
 * 3500 ms, each time writing the next title and sliding one row out upward while the other slides
 * in. stopScroll removes the pending runnable. setList must be called with a non-empty list before
 * startScroll, because startScroll reads element 0.
 */
package com.zk.balddeliveryclient.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.NoticeBean;

import java.util.List;

/**
 * 无缝向上滚动的TextView
 */
public class ScrollTextView extends LinearLayout {

    private Context mContext;

    private ImageView ivAudio1, ivAudio2;
    private TextView tvStyle1, tvContent1, tvStyle2, tvContent2;
    private LinearLayout rlContent1, rlContent2;

    private Handler handler;
    private Runnable runnable;

    /**
     * Flips on every tick and picks the direction: true slides row 1 out to -offsetY and row 2 in
     * from offsetY, and false does the reverse.
     */
    private boolean isShow = false;
    private List<NoticeBean.DataBean> list;
    /**
     * Index of the next title to show; it resets to 0 when it reaches the last index, which holds
     * the copy of the first notice appended by setList.
     */
    private int position = 0;  // 当前滚动的消息位置
    /**
     * Distance in pixels for the translationY animations; rows move between offsetY, 0 and
     * -offsetY.
     */
    private int offsetY = 100;
    private int startY1, endY1, startY2, endY2;
    /**
     * Only guards startScroll against posting twice; the runnable re-posts itself regardless, so
     * only stopScroll ends the cycle.
     */
    private boolean hasPostRunnable = false;   // 标记是否开始滚动

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_scroll_text_layout, this);

        ivAudio1 = view.findViewById(R.id.iv_audio1);
        ivAudio2 = view.findViewById(R.id.iv_audio2);
        tvStyle1 = view.findViewById(R.id.tv_style1);
        tvContent1 = view.findViewById(R.id.tv_content1);
        tvStyle2 = view.findViewById(R.id.tv_style2);
        tvContent2 = view.findViewById(R.id.tv_content2);
        rlContent1 = view.findViewById(R.id.rl_content1);
        rlContent2 = view.findViewById(R.id.rl_content2);

        // Created without a Looper argument, so it posts to the looper of the thread that
        // constructs the view.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    isShow = !isShow;

                    // Example with setList([A, B]), which gives [A, B, A]: ticks read position 0
                    // (A), then 1 (B), then position 2 equals size - 1 and resets to 0 (A), so the
                    // appended copy is never read and the order cycles A, B, A, B.
                    if (position == list.size() - 1) {   // 将位置初始化，实现无缝滚动
                        position = 0;
                    }

                    list.get(position).getLabelcode();
                    // The title is read before position++, so in either branch both content views
                    // receive the same title.
                    String content = list.get(position).getTitle();

                    if (isShow) {
                        tvContent1.setText(content);
                        position++;
                        tvContent2.setText(content);
                    } else {
                        tvContent2.setText(content);
                        position++;
                        tvContent1.setText(content);
                    }
                    // Row 1 goes from 0 to -offsetY when isShow is true, else from offsetY to 0;
                    // row 2 mirrors it, so one row exits upward while the other enters from below,
                    // each over 300 ms.
                    startY1 = isShow ? 0 : offsetY;
                    endY1 = isShow ? -offsetY : 0;
                    ObjectAnimator.ofFloat(rlContent1, "translationY", startY1, endY1).setDuration(300).start();

                    startY2 = isShow ? offsetY : 0;
                    endY2 = isShow ? 0 : -offsetY;
                    ObjectAnimator.ofFloat(rlContent2, "translationY", startY2, endY2).setDuration(300).start();

                    // Re-posts itself for the next tick; if anything above throws (for example
                    // list is null), the catch skips this line and the cycle stops.
                    handler.postDelayed(runnable, 3500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public List<NoticeBean.DataBean> getList() {
        return list;
    }

    public void setList(List<NoticeBean.DataBean> list) {
        // Keeps the caller's list itself, so appending the first item also changes that same list;
        // with one item nothing is appended and startScroll will not schedule scrolling.
        this.list = list;
        if (list.size() > 1) {
            this.list.add(list.get(0)); //将第一条数据添加到最后，两条数据从list1滚动到list2后，还能滚回list1，实现无缝滚动
        }
    }

    /**
     * Shows or hides the icon and label of both rows together so the two rows keep the same layout
     * as they swap.
     */
    public void showLeftIcon(boolean show) {
        if (show) {
            ivAudio1.setVisibility(VISIBLE);
            ivAudio2.setVisibility(VISIBLE);
            tvStyle1.setVisibility(VISIBLE);
            tvStyle2.setVisibility(VISIBLE);
        } else {
            ivAudio1.setVisibility(GONE);
            ivAudio2.setVisibility(GONE);
            tvStyle1.setVisibility(GONE);
            tvStyle2.setVisibility(GONE);
        }
    }

    /**
     * 开启定时任务，开始滚动播放公告
     */
    public void startScroll() {

        // The label is set once, from the first item, on row 1 only; the runnable later updates
        // content texts but never labels.
        tvStyle1.setText(list.get(0).getLabelcode());

        tvContent1.setText(list.get(0).getTitle());

        if (list.size() > 1) {    //  轮播条目大于一条时才启动轮播

            if (!hasPostRunnable) {    // 避免重复添加定时任务
                hasPostRunnable = true;
                handler.postDelayed(runnable, 3000);
            }
        } else {
            // Clearing the flag lets a later call, after a longer list is set, schedule scrolling
            // again.
            hasPostRunnable = false;
        }
    }

    /**
     * 开启定时任务，开始滚动播放公告
     */
    public void startScroll(int delayMillis) {

        // Same as startScroll() except that the first tick runs after delayMillis instead of 3000
        // ms; later ticks still come every 3500 ms.
        tvStyle1.setText(list.get(0).getLabelcode());

        tvContent1.setText(list.get(0).getTitle());

        if (list.size() > 1) {    //  轮播条目大于一条时才启动轮播

            if (!hasPostRunnable) {    // 避免重复添加定时任务
                hasPostRunnable = true;
                handler.postDelayed(runnable, delayMillis);
            }
        } else {
            hasPostRunnable = false;
        }
    }

    /**
     * 停止定时任务，停止滚动
     */
    public void stopScroll() {
        // Removing the pending runnable ends the self-reposting cycle, and clearing the flag lets
        // startScroll schedule it again.
        handler.removeCallbacks(runnable);
        hasPostRunnable = false;
    }
}
