/*
 * Carries a state string, a message and one data object with two lists, one of Float values and
 * one of String names.
 */
package com.zk.balddeliveryclient.bean.member;

import java.util.List;

public class MemberGradeCharBean {

    private DataBean data;
    private String msg;
    /**
     * The outcome field here is named state, where other beans use status or code.
     */
    private String state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean {

        /**
         * Nothing ties the sizes of gradeGrowthList and gradeNameList together, so code that pairs
         * them by index must first check that both sizes match.
         */
        private List<Float> gradeGrowthList;
        private List<String> gradeNameList;

        public List<Float> getGradeGrowthList() {
            return gradeGrowthList;
        }

        public void setGradeGrowthList(List<Float> gradeGrowthList) {
            this.gradeGrowthList = gradeGrowthList;
        }

        public List<String> getGradeNameList() {
            return gradeNameList;
        }

        public void setGradeNameList(List<String> gradeNameList) {
            this.gradeNameList = gradeNameList;
        }
    }
}
