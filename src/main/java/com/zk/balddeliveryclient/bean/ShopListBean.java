/*
 * Carries an int code, a message and a list of shop entries, each entry a set of strings. The
 * getters return the stored list and strings directly.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class ShopListBean {

    private int code;
    /**
     * Null until setData runs, so a caller must check it before calling size() or iterating.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String issure;
        private String mobile;
        private String receiver;
        private String shopid;
        private String shopimg;
        private String shopname;
        /**
         * storename is kept apart from shopname; both are strings and neither is derived from the
         * other.
         */
        private String storename;
        /**
         * Declared last, but its getter sits near the top, and the class has no setCheckresult, so
         * no code in this class assigns it.
         */
        private String checkresult;

        public String getIssure() {
            return issure;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        /**
         * The only accessor for checkresult; there is no matching setter.
         */
        public String getCheckresult() {
            return checkresult;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }
    }
}
