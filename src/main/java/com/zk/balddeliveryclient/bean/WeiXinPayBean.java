/*
 * Holds code, msg and payinfo as strings; code here is a String, unlike the int code in the list
 * beans.
 */
package com.zk.balddeliveryclient.bean;

public class WeiXinPayBean {

    private String code;
    private String msg;
    /**
     * payinfo is stored as given, as one string, with no parsing.
     */
    private String payinfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
