/*
 * Holds an order list result: an int code, a message, and one summary entry per order. Each entry
 * uses three types for money: amount is a String, payAmount a double and balanceAmount a
 * BigDecimal, so summing or comparing them needs explicit conversion first. Status fields such as
 * saleflag, checkflag, finishflag, isback and isbackfinish are plain Strings accepted as given.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderListBean {

    /**
     * code is a primitive int, so a bean whose code was never set reads 0, the same as a real 0
     * code.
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

    public static class DataBean {

        private String amount;
        /**
         * balanceAmount may be null while payAmount reads 0.0 when unset. Code that adds them, as
         * in getBalanceAmount().add(BigDecimal.valueOf(getPayAmount())), must null-check
         * balanceAmount first.
         */
        private BigDecimal balanceAmount;
        private String checkflag;
        private String finishflag;
        /**
         * goodsimgs and goodstypenum are single Strings, and this class does no splitting or
         * parsing of them.
         */
        private String goodsimgs;
        private String goodstypenum;
        private String isback;
        private String isbackfinish;
        /**
         * orderid is the only identifier on an entry. Two entries compare by object identity,
         * because equals is not overridden.
         */
        private String orderid;
        private String outstoretype;
        private double payAmount;
        private String saleflag;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public BigDecimal getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(BigDecimal balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getCheckflag() {
            return checkflag;
        }

        public void setCheckflag(String checkflag) {
            this.checkflag = checkflag;
        }

        public String getFinishflag() {
            return finishflag;
        }

        public void setFinishflag(String finishflag) {
            this.finishflag = finishflag;
        }

        public String getGoodsimgs() {
            return goodsimgs;
        }

        public void setGoodsimgs(String goodsimgs) {
            this.goodsimgs = goodsimgs;
        }

        public String getGoodstypenum() {
            return goodstypenum;
        }

        public void setGoodstypenum(String goodstypenum) {
            this.goodstypenum = goodstypenum;
        }

        public String getIsback() {
            return isback;
        }

        public void setIsback(String isback) {
            this.isback = isback;
        }

        public String getIsbackfinish() {
            return isbackfinish;
        }

        public void setIsbackfinish(String isbackfinish) {
            this.isbackfinish = isbackfinish;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOutstoretype() {
            return outstoretype;
        }

        public void setOutstoretype(String outstoretype) {
            this.outstoretype = outstoretype;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
        }
    }
}
