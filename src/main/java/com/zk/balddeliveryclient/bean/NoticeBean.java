/*
 * Carries a code and a list of notice entries, each holding a label code, a position value and a
 * title, all as Strings. The code here is a String, unlike the int code in MenuTypeListBean and
 * OrderListBean, so checks on it must compare strings.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class NoticeBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String labelcode;
        private String showPosition;
        private String title;

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getShowPosition() {
            return showPosition;
        }

        public void setShowPosition(String showPosition) {
            this.showPosition = showPosition;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
