/*
 * Holds ledger statistics: a list of days, pay and ser series of floats, three amounts as text and
 * an ok flag. Nothing ties the lengths of days, payData and serData together, so code that walks
 * them with one index must check each size.
 */
package com.zk.balddeliveryclient.activity.taizhang.bean;

import java.util.List;

public class TaiZhangStateBean {

    private List<Integer> days;
    private String payAmount;
    /**
     * Boxed Float elements may be null, and unboxing a null one throws.
     */
    private List<Float> payData;
    private String serAmount;
    private List<Float> serData;
    private String totalAmount;
    /**
     * Primitive boolean, so it reads false when it was never set.
     */
    private boolean ok;

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<Float> getPayData() {
        return payData;
    }

    public void setPayData(List<Float> payData) {
        this.payData = payData;
    }

    public String getSerAmount() {
        return serAmount;
    }

    public void setSerAmount(String serAmount) {
        this.serAmount = serAmount;
    }

    public List<Float> getSerData() {
        return serData;
    }

    public void setSerData(List<Float> serData) {
        this.serData = serData;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
