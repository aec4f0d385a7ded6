/*
 * Status, message and carnum from the server. carnum is a primitive int, so a missing value reads
 * as 0.
 */
package com.zk.balddeliveryclient.bean;

public class CarListAllAdd {

    private int carnum;
    private String msg;
    private String status;

    public int getCarnum() {
        return carnum;
    }

    public void setCarnum(int carnum) {
        this.carnum = carnum;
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
}
