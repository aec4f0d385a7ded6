/*
 * Holds a list of day entries plus signDay and signIn, with no status or message fields, unlike
 * the other holders.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class IntegralSignBean {

    private List<DataBean> data;
    private int signDay;
    private String signIn;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    /**
     * day is an Integer that can be null, and integral_num is a String here rather than a double,
     * so summing entries needs parsing.
     */
    public static class DataBean {

        private Integer day;
        private String integral_num;

        public Integer getDay() {
            return day;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public String getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(String integral_num) {
            this.integral_num = integral_num;
        }
    }
}
