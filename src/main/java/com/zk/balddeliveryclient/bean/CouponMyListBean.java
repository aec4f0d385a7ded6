/*
 * Coupon list answer with a code, a message and entries that each have their own couponsid beside
 * the typeid. money is a double and the day counts are ints, so they read 0 when absent, while
 * dates and flags stay strings. Some fields have getters only.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class CouponMyListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * couponsid, isallgoods and typeid have getters but no setters, so only reflection can set
     * them from outside the class.
     */
    public static class DataBean {

        private String channel;
        private String couponsid;
        /**
         * endtime and starttime are text, so comparing them needs parsing unless their format also
         * sorts correctly as text.
         */
        private String endtime;
        /**
         * Kept as the raw string from the server; nothing here turns it into a boolean.
         */
        private String isallgoods;
        private String flag;
        private String memo;
        /**
         * A double, unlike the String money in CouponListBean, so it holds binary floating point
         * and a value such as 0.1 is not exact.
         */
        private double money;
        private String overtop;
        private String starttime;
        private String typeid;
        private String typename;
        /**
         * usagenumday, usagetimeDay and usedtime are ints, so 0 stands both for a missing field
         * and for a real zero.
         */
        private int usagenumday;
        private String usagetime;
        private int usagetimeDay;
        private int usedtime;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCouponsid() {
            return couponsid;
        }

        public String getIsallgoods() {
            return isallgoods;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getOvertop() {
            return overtop;
        }

        public void setOvertop(String overtop) {
            this.overtop = overtop;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public int getUsagenumday() {
            return usagenumday;
        }

        public void setUsagenumday(int usagenumday) {
            this.usagenumday = usagenumday;
        }

        public String getUsagetime() {
            return usagetime;
        }

        public void setUsagetime(String usagetime) {
            this.usagetime = usagetime;
        }

        public int getUsagetimeDay() {
            return usagetimeDay;
        }

        public void setUsagetimeDay(int usagetimeDay) {
            this.usagetimeDay = usagetimeDay;
        }

        public int getUsedtime() {
            return usedtime;
        }

        public void setUsedtime(int usedtime) {
            this.usedtime = usedtime;
        }
    }
}
