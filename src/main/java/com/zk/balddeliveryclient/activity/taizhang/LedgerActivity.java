/*
 * Lets the user pick a date range on a scrolling calendar of the last thirteen months, then opens
 * the ledger result screen for that range. initData builds one month entry per month, each a list
 * of cells whose type code controls how the adapter draws it. initRv shows the list scrolled to
 * the current month. onMonthClick works as a two-tap state machine: the first tap marks a start
 * cell, and a later second tap marks the end, fills the cells between and formats both ends as
 * year.MM.dd strings. The query button proceeds only when selectDate holds entries, which happens
 * only after a range is finished.
 */
package com.zk.balddeliveryclient.activity.taizhang;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ResultLedgerActivity;
import com.zk.balddeliveryclient.adapter.MonthRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.DateEntity;
import com.zk.balddeliveryclient.bean.MonthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LedgerActivity extends BaseActivityImp implements MonthRvAdapter.OnMonthChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    private Calendar calendar;
    /**
     * Today's day of month; cells after it in the current month become type 4.
     */
    private int nowDay;

    /**
     * year and month are rewritten on every loop pass; day keeps today's day of month and replaces
     * the 77 marker when an end date is formatted.
     */
    private int year, month, day;
    private MonthRvAdapter adapter;
    /**
     * One entry per month, oldest first; its positions are the monthPos values the adapter passes
     * to onMonthClick.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    /**
     * Position of the pending start cell, as a month index and a cell index that counts the
     * leading blanks; both are -1 when no start is pending.
     */
    private int lastDateSelect = -1;
    private int lastMonthSelect = -1;//选定位置月份
    /**
     * True once a range is finished; the next tap then clears the old range before starting a new
     * one.
     */
    private boolean selectComplete;
    /**
     * Month indexes whose cells were restyled for the current range, so they can be reset and
     * redrawn later.
     */
    private List<Integer> selectMonth = new ArrayList<>();
    /**
     * Only its size matters: it holds one entry per styled cell of a finished range, so it stays
     * empty until a range is complete.
     */
    private List<Integer> selectDate = new ArrayList<>();
    /**
     * Formatted range ends that are passed to the result screen.
     */
    private String nowDate;
    private String lastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("台账");
    }

    @Override
    public void initData() {
        int nowYear;
        int nowMonth;
        calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        // Today's day of month is kept to mark future cells and to resolve the 77 marker.
        day = calendar.get(Calendar.DATE);
        //设置为去年同月1号
        calendar.set(nowYear - 1, nowMonth - 1, 1);
        nowDay = day;

        //向后获取13个月(去年同月到本月)
        for (int i = 0; i < 13; i++) {
            //这月所有日期
            List<DateEntity> dateList = new ArrayList<>();
            //当前显示月份FlowEntity
            MonthEntity flowEntity = new MonthEntity();
            //这月有几天
            int month_count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            //本月1号为星期x
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            //作为这月第一天之前的空数据
            int time = week - 1;
            //获取年月
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            //每月year+month存入flowEntity，备用显示
            flowEntity.setTitle(year + "年" + month + "月");
            flowEntity.setMouth(month);
            flowEntity.setYear(year);

            //构造空数据
            for (int k = 0; k < time; k++) {
                // Leading blanks have type 1. DAY_OF_WEEK counts Sunday as 1, so a month that
                // starts on a Wednesday (4) gets 3 blanks and each week begins on Sunday.
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                dateList.add(dateEntity);
            }

            //构造有日期的数据
            for (int j = 1; j <= month_count; j++) {
                DateEntity dateEntity = new DateEntity();
                //本月中今日之后的日期设置类型为4 该类型不可点击
                if (nowYear == year && nowMonth == month) {
                    // In the current month, days up to today stay selectable as type 0 and later
                    // days get type 4.
                    if (j <= nowDay) {
                        dateEntity.setType(0);
                    } else {
                        dateEntity.setType(4);
                    }
                } else {
                    dateEntity.setType(0);
                }

                if (nowYear == year && nowMonth == month && nowDay == j) {
                    // Today's cell stores 77 instead of its day number; onMonthClick maps 77 back
                    // to the real day when the cell is a range end.
                    dateEntity.setDate(77);
                } else {
                    dateEntity.setDate(j);
                }

                // The parent position records which month entry the cell belongs to.
                dateEntity.setParentPos(i);
                dateList.add(dateEntity);
            }
            flowEntity.setList(dateList);
            monthList.add(flowEntity);
            // Stepping one month per pass from last year's same month gives thirteen months ending
            // at the current one; if today is in month 5, the entries run from month 5 last year
            // to month 5 this year.
            calendar.add(Calendar.MONTH, 1);
        }
        initRv();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end and scrolling to the last item opens the list at the current
        // month, which is the final entry.
        layoutManager.setStackFromEnd(true);
        rvCalendar.setLayoutManager(layoutManager);
        adapter = new MonthRvAdapter(R.layout.item_ledger_mouth, monthList);
        adapter.setChildClickListener(this);
        rvCalendar.setAdapter(adapter);
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
    }


    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //查询
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectDate is filled only when a range is finished and is cleared on every fresh
                // start tap, so a single tapped day is rejected.
                if (selectDate.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lastDate",lastDate);
                    bundle.putString("nowDate",nowDate);
                    // The result screen reads these two strings as intent extras.
                    startActivity(ResultLedgerActivity.class,bundle);
                } else {
                    RxToast.error("选择日期不对");
                }
            }
        });
    }

    /**
     * Called by the adapter with a month index and the cell index inside that month's list, blanks
     * included.
     */
    @Override
    public void onMonthClick(int monthPos, int datePos) {
        // Tapping the pending start again does nothing.
        if (monthPos == lastMonthSelect && datePos == lastDateSelect) return;

        // A range is completed only when a start is pending, no range is already finished, and the
        // tap is later: either a later cell in the same month or any cell in a later month. An
        // earlier tap falls to the else branch and becomes the new start.
        if (lastMonthSelect != -1 && ((monthPos == lastMonthSelect && datePos > lastDateSelect) || monthPos > lastMonthSelect) && !selectComplete) {
            //设置选择状态结束点和开始点
            monthList.get(monthPos).getList().get(datePos).setType(6);
            selectDate.add(1);
            monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(7);
            selectDate.add(1);
            //在同一月份内选择
            if (monthPos - lastMonthSelect == 0) {
                // Cells strictly between start and end become type 5; for example, a start at
                // index 5 and an end at 9 gives addPos 4 and marks indexes 6, 7 and 8.
                int addPos = datePos - lastDateSelect;
                for (int i = 1; i < addPos; i++) {
                    monthList.get(monthPos).getList().get(lastDateSelect + i).setType(5);
                    selectDate.add(1);
                }
                // Start and end share a month here, so one redraw covers both.
                adapter.notifyItemChanged(lastMonthSelect);
                selectMonth.add(monthPos);
            } else {
                //跨月份选择
                //添加开始月份到选择 中间(开始时间到本月末)的自定义背景点位
                int addPos = monthList.get(lastMonthSelect).getList().size() - lastDateSelect;
                for(int i = 1; i < addPos; i++){
                    monthList.get(lastMonthSelect).getList().get(lastDateSelect + i).setType(5);
                    selectDate.add(1);
                }
                adapter.notifyItemChanged(lastMonthSelect);
                selectMonth.add(lastMonthSelect);

                //开始月份和结束月份之间的整月全部设置为中间点位
                int addMonthPos = monthPos - lastMonthSelect;
                // Every whole month between start and end has all its non-blank cells marked.
                for (int i = 1; i < addMonthPos; i++) {
                    List<DateEntity> list = monthList.get(lastMonthSelect + i).getList();
                    int size = list.size();
                    for (int k = 0; k < size; k++) {
                        if (list.get(k).getType() != 1) {
                            list.get(k).setType(5);
                            selectDate.add(1);
                        }
                    }
                    adapter.notifyItemChanged(lastMonthSelect + i);
                    selectMonth.add(lastMonthSelect + i);
                }

                //添加结束月份中间(月初到结束日期)的自定义背景点位
                for (int i = 0; i < datePos; i++) {
                    DateEntity dateEntity = monthList.get(monthPos).getList().get(i);
                    if (dateEntity.getType() != 1) {
                        dateEntity.setType(5);
                        selectDate.add(1);
                    }
                }
                adapter.notifyItemChanged(monthPos);
                selectMonth.add(monthPos);
            }

            MonthEntity lastMonthEntity = monthList.get(lastMonthSelect);
            // The start date is zero-padded, so month 3 day 7 gives year.03.07.
            int monthDate = lastMonthEntity.getList().get(lastDateSelect).getDate();
            lastDate = lastMonthEntity.getYear() + "." + (lastMonthEntity.getMouth() < 10 ? "0" : "") + lastMonthEntity.getMouth() + "." + (monthDate < 10 ? "0" : "") + monthDate;

            MonthEntity nowEntity = monthList.get(monthPos);
            int nowDayTemp;
            // The end cell may be today's, which stores 77, so the real day is taken from day.
            if (nowEntity.getList().get(datePos).getDate() == 77) {
                nowDayTemp = this.day;
            } else {
                nowDayTemp = nowEntity.getList().get(datePos).getDate();
            }
            nowDate = nowEntity.getYear() + "." + (nowEntity.getMouth() < 10 ? "0" : "") + nowEntity.getMouth() + "." + (nowDayTemp < 10 ? "0" : "") + nowDayTemp;

            selectComplete = true;
            // Resetting the start to -1 means the next tap always takes the else branch.
            lastMonthSelect = -1;
            lastDateSelect = -1;
        } else {
            // Any new start discards the count, so the query button refuses until the next range
            // is finished.
            selectDate.clear();

            //清除后所有的多余背景点
            if (selectComplete) {
                // After a finished range, only the recorded months are scanned, and every cell of
                // type 5, 6 or 7 goes back to 0.
                int selectSize = selectMonth.size();
                for (int i = 0; i < selectSize; i++) {
                    List<DateEntity> list = monthList.get(selectMonth.get(i)).getList();
                    int size = list.size();
                    for (int j = 0; j < size; j++) {
                        DateEntity dateEntity = list.get(j);
                        if (dateEntity.getType() == 5 || dateEntity.getType() == 6 || dateEntity.getType() == 7) {
                            dateEntity.setType(0);
                        }
                    }
                    adapter.notifyItemChanged(selectMonth.get(i));
                }
                selectMonth.clear();
            }

            // Type 3 marks a pending start.
            monthList.get(monthPos).getList().get(datePos).setType(3);
            adapter.notifyItemChanged(monthPos);
            // If a start was pending and this tap was earlier, the old start is unmarked so that
            // only one start shows.
            if (lastDateSelect != -1) {
                monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(0);
                adapter.notifyItemChanged(lastMonthSelect);
            }
            //更新上一回点击数据
            lastMonthSelect = monthPos;
            lastDateSelect = datePos;
            selectComplete = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledger;
    }
}
