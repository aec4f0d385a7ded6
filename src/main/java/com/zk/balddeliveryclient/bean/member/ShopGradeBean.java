/*
 * Carries a state string and one data object holding only a gradeIcon string.
 */
package com.zk.balddeliveryclient.bean.member;

public class ShopGradeBean {

    /**
     * Null until setData runs, so calling getData().getGradeIcon() before then throws
     * NullPointerException.
     */
    private DataBean data;
    private String state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean {

        private String gradeIcon;

        public String getGradeIcon() {
            return gradeIcon;
        }

        public void setGradeIcon(String gradeIcon) {
            this.gradeIcon = gradeIcon;
        }
    }
}
