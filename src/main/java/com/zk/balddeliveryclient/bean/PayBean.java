/*
 * Holds a payment reply's status, message, flag, pay mode and pay info strings, plus the remaining
 * time.
 */
package com.zk.balddeliveryclient.bean;

public class PayBean {

    private String flag;
    private String msg;
    private String payinfo;
    private String paymode;
    private String status;
    /**
     * timeRemaining is a boxed Long, so it can be null as well as 0. Unboxing a null one, as in
     * long t = getTimeRemaining(), throws NullPointerException.
     */
    private Long timeRemaining;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(Long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }
}
