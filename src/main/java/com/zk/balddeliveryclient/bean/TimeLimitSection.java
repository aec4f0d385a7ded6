/*
 * Wraps time-limited sale goods for a sectioned list: header sections carry a title plus start,
 * end and current times, and item sections carry one SkudataBean.
 */
package com.zk.balddeliveryclient.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TimeLimitSection extends SectionEntity<TimeLimitSaleBean.DataBean.SkudataBean> {
    //抢购时间
    private long startTime;
    private long endTime;
    private long nowTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public TimeLimitSection(boolean isHeader, String header, long startTime, long endTime, long nowTime) {
        super(isHeader, header);
        this.startTime = startTime;
        this.endTime = endTime;
        this.nowTime = nowTime;
    }

    /**
     * This is the item constructor: the three times stay at 0, so only header sections built with
     * the other constructor carry real times.
     */
    public TimeLimitSection(TimeLimitSaleBean.DataBean.SkudataBean skudataBean) {
        super(skudataBean);
    }
}
