/*
 * Subclasses such as AgreeBean, BalanceBean and CommonStringBean inherit these fields and add
 * their own data. The primitive paymoney and carnum read 0 when absent, while the strings read
 * null.
 */
package com.zk.balddeliveryclient.bean;

/**
 * The server's common answer: status and message, with the code and the order fields that some
 * answers carry beside them. Beans with data extend it.
 */
public class CommonBean {
    private String status;
    private String msg;
    private String code;
    private String saleflag;
    private double paymoney;
    /**
     * Has a getter but no setter, so only reflection fills it.
     */
    private int carnum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSaleflag() {
        return saleflag;
    }

    public void setSaleflag(String saleflag) {
        this.saleflag = saleflag;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    public int getCarnum() {
        return carnum;
    }
}
