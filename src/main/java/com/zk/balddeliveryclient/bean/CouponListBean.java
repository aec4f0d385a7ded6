/*
 * Coupon list answer with an int code, a message and entries that each describe a coupon type by
 * id and name. Each entry also carries money, overtop, recflag and its start, end and usage times.
 * Every entry field is a String, so amounts and dates reach callers unparsed.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class CouponListBean {

    /**
     * An int, so a missing code reads as 0.
     */
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike CouponMyListBean.DataBean, money is text here and there is no coupon id, only the
     * type id.
     */
    public static class DataBean {

        private String endtime;
        /**
         * A String, so arithmetic or ordering needs parsing first: as text, "10" sorts before "5".
         */
        private String money;
        private String overtop;
        private String recflag;
        private String starttime;
        private String typeid;
        private String typename;
        private String usagetime;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOvertop() {
            return overtop;
        }

        public void setOvertop(String overtop) {
            this.overtop = overtop;
        }

        public String getRecflag() {
            return recflag;
        }

        public void setRecflag(String recflag) {
            this.recflag = recflag;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getUsagetime() {
            return usagetime;
        }

        public void setUsagetime(String usagetime) {
            this.usagetime = usagetime;
        }
    }
}
