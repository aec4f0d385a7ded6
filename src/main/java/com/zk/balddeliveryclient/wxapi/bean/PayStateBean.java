/*
 * Plain holder of three string fields with getters and setters; all values, the money amount
 * included, stay strings, so callers do any parsing.
 */
package com.zk.balddeliveryclient.wxapi.bean;

public class PayStateBean {

    private String ispay;
    private String orderid;
    private String payMoney;

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
