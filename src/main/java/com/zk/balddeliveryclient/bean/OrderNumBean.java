/*
 * Holds a status and five per-state order counts. Every count is a String, so showing one needs no
 * conversion, but arithmetic or a zero check needs parsing. For example, Integer.parseInt("3")
 * gives 3, while null or empty text throws NumberFormatException.
 */
package com.zk.balddeliveryclient.bean;

public class OrderNumBean {

    private String payordernum;
    private String postordernum;
    private String recordernum;
    private String serordernum;
    /**
     * status sits beside the counts in the same object, unlike the list beans that pair a status
     * with a data field.
     */
    private String status;
    private String waitpostordernum;

    public String getPayordernum() {
        return payordernum;
    }

    public void setPayordernum(String payordernum) {
        this.payordernum = payordernum;
    }

    public String getPostordernum() {
        return postordernum;
    }

    public void setPostordernum(String postordernum) {
        this.postordernum = postordernum;
    }

    public String getRecordernum() {
        return recordernum;
    }

    public void setRecordernum(String recordernum) {
        this.recordernum = recordernum;
    }

    public String getSerordernum() {
        return serordernum;
    }

    public void setSerordernum(String serordernum) {
        this.serordernum = serordernum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWaitpostordernum() {
        return waitpostordernum;
    }

    public void setWaitpostordernum(String waitpostordernum) {
        this.waitpostordernum = waitpostordernum;
    }
}
