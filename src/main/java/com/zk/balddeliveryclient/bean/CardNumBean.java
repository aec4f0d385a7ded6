/*
 * Holds data as an int count together with status, message and a sumSelect string. A missing data
 * field reads as 0.
 */
package com.zk.balddeliveryclient.bean;

public class CardNumBean {

    private int data;
    private String msg;
    private String status;
    /**
     * Text, unlike data, so it needs parsing before any arithmetic.
     */
    private String sumSelect;

    public int getData() {
        return data;
    }

    public void setData(int data) {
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

    public String getSumSelect() {
        return sumSelect;
    }

    public void setSumSelect(String sumSelect) {
        this.sumSelect = sumSelect;
    }
}
