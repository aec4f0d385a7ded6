/*
 * Holds an overall allamount, a status, a message and a list of entries, each with an amount,
 * image text, a type count and an order id; every value is a String and is stored unchanged.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class LedgerListBean {

    /**
     * allamount is kept apart from the entries and no code here sums the entry amounts, so a total
     * of "5.00" beside entries "2.00" and "3.00" is consistent only if whoever set the values made
     * it so.
     */
    private String allamount;
    private List<DataBean> data;
    private String msg;
    private String status;

    public String getAllamount() {
        return allamount;
    }

    public void setAllamount(String allamount) {
        this.allamount = allamount;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        private String amount;
        private String goodsimgs;
        private String goodstypenum;
        private String orderid;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
