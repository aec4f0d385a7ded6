/*
 * Shows one month's ledger totals and a two-line chart of daily order and refund amounts for that
 * month. initView puts the current year and month into yearT, monthT and the tvTime label, and
 * draws the chart with zero placeholder series. initData and each month picked in the dialog call
 * queryData. queryData posts the label text and, on an OK reply, stores the parsed result in data
 * and lets initUiData fill the three totals and rebuild the chart. Because the label text is
 * itself the request parameter, its yyyy-MM form matters.
 */
package com.zk.balddeliveryclient.activity.taizhang.fragment;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.taizhang.bean.TaiZhangStateBean;
import com.zk.balddeliveryclient.activity.taizhang.view.CustomMarkerView;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.baselibrary.dialog.BaseDialog;
import com.zk.baselibrary.dialog.DateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * 台账-按月统计 Fragment
 * */
public class StatLedgerFragment extends BaseFragmentImp {
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvServiceAmount)
    TextView tvServiceAmount;

    /**
     * Selected year and 1-based month, kept so the picker reopens on the last choice; initView
     * overwrites both.
     */
    public int yearT = 2025;
    public int monthT = 0;

    /**
     * Last parsed response; it is replaced on every reply, but the screen is updated only when
     * isOk holds.
     */
    public TaiZhangStateBean data;

    @Override
    public void initView() {
        Calendar c = Calendar.getInstance();
        yearT = c.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, so one is added to get months 1 to 12.
        monthT = c.get(Calendar.MONTH) + 1;
        // Pads single-digit months, e.g. month 3 gives "-03", so the label, later sent as
        // yearMonthStr, is always yyyy-MM.
        String contDate = yearT + "-" + (monthT >= 10 ? monthT : "0" + monthT);
        tvTime.setText(contDate);

        initLineChat();
    }

    @Override
    public void initData() {
        queryData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stat_ledger;
    }


    @Override
    public void initEvent() {
        llDate.setOnClickListener(v -> {
            // Month-only picker preset with yearT and monthT; a choice updates them and the label
            // before querying, since queryData reads the label.
            new DateDialog.Builder(getContext())
                    // 不选择日期
                    .setIgnoreDay()
                    // 设置年份
                    .setYear(yearT)
                    // 设置月份
                    .setMonth(monthT)
                    .setListener(new DateDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            yearT = year;
                            monthT = month;
                            String contDate = year + "-" + (month < 10 ? "0" + month : month);
                            tvTime.setText(contDate);
                            queryData();
                        }
                    }).show();
        });
    }


    /**
     * Configures the chart once: no description, no drag or zoom but touch kept for highlighting,
     * x labels at whole days along the bottom, a left y axis starting at zero, the right axis
     * hidden, and the legend centred above.
     */
    private void initLineChat() {
        // 基础设置
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        // 配置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        xAxis.setDrawGridLines(false); // 不绘制网格线
        xAxis.setDrawAxisLine(false); // 不绘制轴线

        // 配置左侧Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0f);

        // 隐藏右侧Y轴
        lineChart.getAxisRight().setEnabled(false);

        // 图例设置
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(0f);
        // 准备数据
        Integer[] days = {1, 6, 11, 16, 21, 26, 31};

        // 系列1数据
        List<Entry> values1 = new ArrayList<>();
        values1.add(new Entry(days[0], 0));
        values1.add(new Entry(days[1], 0));
        values1.add(new Entry(days[3], 0));
        values1.add(new Entry(days[4], 0));
        values1.add(new Entry(days[5], 0));


        LineDataSet set1 = new LineDataSet(values1, "下单金额"); // 添加数据系列
        set1.setColor(Color.parseColor("#F13300"));
        set1.setLineWidth(1.2f);

        set1.setCircleColor(Color.parseColor("#F13300"));
        set1.setCircleRadius(2f);
        // A zero text size keeps values from being drawn beside the points.
        set1.setValueTextSize(0f);


        // 系列2数据（绿色）
        List<Entry> values2 = new ArrayList<>();
        values2.add(new Entry(days[0], 0));
        values2.add(new Entry(days[1], 0));
        values2.add(new Entry(days[3], 0));
        values2.add(new Entry(days[4], 0));
        values2.add(new Entry(days[5], 0));


        LineDataSet set2 = new LineDataSet(values2, "退款金额");
        set2.setColor(Color.parseColor("#66B64D")); // 绿色
        set2.setLineWidth(1.2f);
        set2.setCircleColor(Color.parseColor("#66B64D"));
        set2.setCircleRadius(2f);
        set2.setValueTextSize(0f);

        LineData lineData = new LineData(set1, set2);
        // invalidate after setData makes the chart redraw with the new data.
        lineChart.setData(lineData);
        lineChart.invalidate();

        // The marker receives this fragment and is shown for a highlighted point.
        lineChart.setMarker(new CustomMarkerView(getContext(), this));

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {
                // Clears the highlight, so the marker goes away when a tap hits no point.
                lineChart.highlightValue(null);
            }
        });
    }

    private void queryData() {
        // Only the label's yyyy-MM text is sent; a reply where isOk is false leaves the totals and
        // chart as they were.
        PostRequest<String> params = OkGo.<String>post(Constant.GET_HISORDER_Stat)
                .params("yearMonthStr", tvTime.getText().toString());

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                data = gson.fromJson(response.body(), TaiZhangStateBean.class);
                if (data.isOk()) {
                    initUiData();
                }
            }
        });

    }

    /**
     * Fills the three totals from data, then rebuilds both series from data's parallel lists.
     */
    private void initUiData() {
        tvTotalAmount.setText(String.format("￥%s", data.getTotalAmount()));
        tvOrderAmount.setText(String.format("￥%s", data.getPayAmount()));
        tvServiceAmount.setText(String.format("￥%s", data.getSerAmount()));

        List<Integer> days = data.getDays();
        List<Float> payData = data.getPayData();
        List<Float> serData = data.getSerData();

        // 系列1数据
        List<Entry> values1 = new ArrayList<>();
        // 系列2数据（绿色）
        List<Entry> values2 = new ArrayList<>();
        // payData and serData are read at the same index as days, so each must hold at least as
        // many items as days; day i gets order value payData[i] and refund value serData[i].
        for (int i = 0; i < days.size(); i++) {
            Integer day = days.get(i);
            Float v1 = payData.get(i);
            Float v2 = serData.get(i);

            values1.add(new Entry(day, v1));
            values2.add(new Entry(day, v2));
        }

        // Uses the same styling as the placeholder series, so the chart keeps its look after the
        // swap.
        LineDataSet set1 = new LineDataSet(values1, "下单金额"); // 添加数据系列
        set1.setColor(Color.parseColor("#F13300"));
        set1.setLineWidth(1.2f);

        set1.setCircleColor(Color.parseColor("#F13300"));
        set1.setCircleRadius(2f);
        set1.setValueTextSize(0f);


        LineDataSet set2 = new LineDataSet(values2, "退款金额");
        set2.setColor(Color.parseColor("#66B64D")); // 绿色
        set2.setLineWidth(1.2f);
        set2.setCircleColor(Color.parseColor("#66B64D"));
        set2.setCircleRadius(2f);
        set2.setValueTextSize(0f);

        // Replaces the placeholder or previous chart data as a whole.
        LineData lineData = new LineData(set1, set2);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
