/*
 * Carries one shop's details in a single DataBean rather than a list, plus countCoupons, msg and
 * status strings. Unlike the list beans, it reports its outcome in a String status instead of an
 * int code. Most detail fields are strings. Only balance and feedBackNum are numeric, and they
 * behave differently when unset.
 */
package com.zk.balddeliveryclient.bean;

public class ShopInfoBean {

    /**
     * A String, so a coupon count must be parsed before arithmetic; Integer.parseInt throws
     * NumberFormatException on null or on non-digit text.
     */
    private String countCoupons;
    /**
     * One object, not a list; null until setData runs.
     */
    private DataBean data;
    private String msg;
    private String status;

    public String getCountCoupons() {
        return countCoupons;
    }

    public void setCountCoupons(String countCoupons) {
        this.countCoupons = countCoupons;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

        /**
         * A primitive double, so it reads 0.0 when unset and carries binary rounding: 0.1 + 0.2
         * gives 0.30000000000000004. SkuListBean uses BigDecimal for its prices instead.
         */
        private double balance;
        private String bh;
        private String busimg;
        private String bustype;
        /**
         * dimension and longitude are both strings and need parsing, for example with
         * Double.parseDouble, before use as numbers; an empty string throws NumberFormatException
         * there.
         */
        private String dimension;
        /**
         * Integer, so unlike balance it starts null; check it before unboxing.
         */
        private Integer feedBackNum;
        private String longitude;
        private String mobile;
        /**
         * monthlyStatement is a string that nothing here reads as a flag, so its values must be
         * compared with equals.
         */
        private String monthlyStatement;
        /**
         * receiver and recmobile are separate from mobile, and the class keeps no link between
         * them.
         */
        private String receiver;
        private String recmobile;
        private String shopaddress;
        /**
         * The area is held twice, as shopareaid and shopareaname, and setting one does not update
         * the other.
         */
        private String shopareaid;
        private String shopareaname;
        private String shopimg;
        private String shopname;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getBusimg() {
            return busimg;
        }

        public void setBusimg(String busimg) {
            this.busimg = busimg;
        }

        public String getBustype() {
            return bustype;
        }

        public void setBustype(String bustype) {
            this.bustype = bustype;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public Integer getFeedBackNum() {
            return feedBackNum;
        }

        public void setFeedBackNum(Integer feedBackNum) {
            this.feedBackNum = feedBackNum;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMonthlyStatement() {
            return monthlyStatement;
        }

        public void setMonthlyStatement(String monthlyStatement) {
            this.monthlyStatement = monthlyStatement;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getRecmobile() {
            return recmobile;
        }

        public void setRecmobile(String recmobile) {
            this.recmobile = recmobile;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopareaid() {
            return shopareaid;
        }

        public void setShopareaid(String shopareaid) {
            this.shopareaid = shopareaid;
        }

        public String getShopareaname() {
            return shopareaname;
        }

        public void setShopareaname(String shopareaname) {
            this.shopareaname = shopareaname;
        }

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }
}
