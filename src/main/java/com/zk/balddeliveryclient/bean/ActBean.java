/*
 * Holds an activity-list reply: a message, a status string and a list of activity entries. Each
 * entry carries an id, a name, a memo, a remaining count, a per-day count, and start, end and
 * current times, both as Long values and as preformatted strings. Only getDayactnum changes
 * anything: it swaps a null count for zero.
 */
package com.zk.balddeliveryclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :活动列表bean
 */
public class ActBean implements Serializable {

    private String msg;
    private String status;
    /**
     * Stays null until setActlist is called; the getter hands back this same list reference, so
     * callers should check for null.
     */
    private List<DataBean> actlist;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getActlist() {
        return actlist;
    }

    public void setActlist(List<DataBean> actlist) {
        this.actlist = actlist;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing ActBean and can
     * only be created through one.
     */
    public class DataBean {

        private String activeid;//活动id
        /**
         * Unlike dayactnum, a missing value stays null here, so unboxing getActnum() into an int
         * throws NullPointerException.
         */
        private Integer actnum;//剩余多少个商品
        private Long endtime;//活动结束时间
        private String fname;//活动名称
        private String oEndtime;//活动结束时间         格式化
        private String oStarttime;//活动开始时间      格式化
        private Long nowtime;//现在系统时间
        private String oNowtime;//现在系统时间   格式化
        private Long starttime;//活动开始时间
        private Integer dayactnum;//每日参与数量
        private String memo;//备注

        /**
         * A null count is replaced by 0 and written back to the field, so an entry whose reply
         * lacked this value reads 0 from then on. The Integer and Long getters below return null
         * unchanged.
         */
        public Integer getDayactnum() {
            if (dayactnum == null) {
                dayactnum = 0;
            }
            return dayactnum;
        }

        public void setDayactnum(Integer dayactnum) {
            this.dayactnum = dayactnum;
        }

        public String getoNowtime() {
            return oNowtime;
        }

        public void setoNowtime(String oNowtime) {
            this.oNowtime = oNowtime;
        }

        public Integer getActnum() {
            return actnum;
        }

        public void setActnum(Integer actnum) {
            this.actnum = actnum;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getoEndtime() {
            return oEndtime;
        }

        public void setoEndtime(String oEndtime) {
            this.oEndtime = oEndtime;
        }

        public String getoStarttime() {
            return oStarttime;
        }

        public void setoStarttime(String oStarttime) {
            this.oStarttime = oStarttime;
        }

        public Long getNowtime() {
            return nowtime;
        }

        public void setNowtime(Long nowtime) {
            this.nowtime = nowtime;
        }

        public Long getEndtime() {
            return endtime;
        }

        public void setEndtime(Long endtime) {
            this.endtime = endtime;
        }

        public Long getStarttime() {
            return starttime;
        }

        public void setStarttime(Long starttime) {
            this.starttime = starttime;
        }

    }
}
