/*
 * Holds a raffle's state: the rules text, start and end times, the prize list and two counters.
 * DataBean carries the state and each DataItemBean one prize's image and name. Nothing here checks
 * that the times are in order or that the counters are in range.
 */
package com.zk.balddeliveryclient.activity.raffle.bean;

import java.util.List;

public class RaffleActivityBean {

    /**
     * Null until set, so readers must check it before reaching any field below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String activityRules;
        /**
         * Boxed Long, so it may be null; this class doesn't fix the unit of the value.
         */
        private Long endTime;
        private List<DataItemBean> list;
        /**
         * A primitive int, so a missing value reads as 0, not null.
         */
        private int residueNum;
        private Long startTime;
        /**
         * Boxed, unlike residueNum, so a missing value stays null.
         */
        private Integer todayDraw;

        public String getActivityRules() {
            return activityRules;
        }

        public void setActivityRules(String activityRules) {
            this.activityRules = activityRules;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public List<DataItemBean> getList() {
            return list;
        }

        public void setList(List<DataItemBean> list) {
            this.list = list;
        }

        public int getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(int residueNum) {
            this.residueNum = residueNum;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Integer getTodayDraw() {
            return todayDraw;
        }

        public void setTodayDraw(Integer todayDraw) {
            this.todayDraw = todayDraw;
        }
    }

    public static class DataItemBean {

        private String img;
        private String prizeName;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }
    }
}
