/*
 * Shows a chart popup for a touched point, titled with the fragment's month and the point's x as
 * the day, and listing two amounts read from the fragment's data lists for that day. The fragment
 * is read on every refresh, so its monthT and data must already describe the month being charted.
 */
package com.zk.balddeliveryclient.activity.taizhang.view;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.taizhang.bean.TaiZhangStateBean;
import com.zk.balddeliveryclient.activity.taizhang.fragment.StatLedgerFragment;

import java.util.List;

public class CustomMarkerView extends MarkerView {

    private TextView tvTitle;
    private TextView tvValue;
    StatLedgerFragment statLedgerFragment;

    public CustomMarkerView(Context context, StatLedgerFragment statLedgerFragment) {
        super(context, R.layout.marker_layout);
        this.statLedgerFragment = statLedgerFragment;
        tvTitle = findViewById(R.id.tvTitle);
        tvValue = findViewById(R.id.tvValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Log.i("refreshContent",new Gson().toJson(e));
        // 在此处可以自定义刷新内容，例如设置TextView文本等。
        int x = (int) e.getX();
        String title = statLedgerFragment.monthT + "月"+x+"日";
        tvTitle.setText(title);
        String xiaMoney = "";
        String tuiMoney = "";
        TaiZhangStateBean data = statLedgerFragment.data;
        // With no data loaded yet, both amounts stay empty strings and only the labels show.
        if (data != null){
            List<Float> payData = statLedgerFragment.data.getPayData();
            xiaMoney = payData.get(x -1).toString();
            tuiMoney = statLedgerFragment.data.getSerData().get(x -1).toString();
        }
        tvValue.setText(String.format("下单金额: %s\n退款金额: %s",xiaMoney,tuiMoney));

        // The base call runs after the texts are set, so the marker is measured and laid out with
        // the new content.
        super.refreshContent(e, highlight);
    }

    /**
     * Centres the popup horizontally over the point and lifts it 10 px above its top, so a 200×80
     * view gets the offset (-100, -90).
     */
    @Override
    public MPPointF getOffset() {
        // 获取偏移量，可根据需要自定义弹窗出现的位置。
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
