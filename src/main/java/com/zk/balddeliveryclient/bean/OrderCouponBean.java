/*
 * Carries a status and a message with a list of coupon entries. Each entry holds an id, a type
 * name, an amount, a start and end time and an overtop value. Entries can be built empty and
 * filled through setters, or built with the three-argument constructor.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class OrderCouponBean {

    private List<DataBean> data;
    private String msg;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        private String couponsid;
        private String endtime;
        /**
         * money is a primitive double, so an entry made with the no-argument constructor reports
         * 0.0 until setMoney is called.
         */
        private double money;
        private String overtop;
        private String starttime;
        private String typename;

        public DataBean() {
        }

        /**
         * Sets only the id, type name and amount, leaving endtime, starttime and overtop null. For
         * example, new DataBean("c1", "t", 5.0) reports getEndtime() as null and getMoney() as
         * 5.0.
         */
        public DataBean(String couponsid, String typename, double money) {
            this.couponsid = couponsid;
            this.typename = typename;
            this.money = money;
        }

        public String getCouponsid() {
            return couponsid;
        }

        public void setCouponsid(String couponsid) {
            this.couponsid = couponsid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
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
    }
}
