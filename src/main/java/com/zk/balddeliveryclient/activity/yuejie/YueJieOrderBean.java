/*
 * Holds a list of orders with their amounts and creation time, plus two totals for the whole
 * answer: totalAmount and backMoney. Every money value is a string, so any sum or comparison needs
 * parsing first.
 */
package com.zk.balddeliveryclient.activity.yuejie;

import java.util.List;

public class YueJieOrderBean {

    private String backMoney;
    private String code;
    private List<DataBean> data;
    /**
     * Stored as received, not computed from data here, so it need not equal the sum of the
     * entries' amounts.
     */
    private String totalAmount;

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One order row: the number, the creation time, the order amount and the refund amount, all as
     * received.
     */
    public static class DataBean {

        private String ctime;
        private String orderAmount;
        private String orderNum;
        private String refundAmount;

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
