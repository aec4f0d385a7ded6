/*
 * Extends CommonBean with a single data object whose fields are all strings, including usertype
 * and the ids.
 */
package com.zk.balddeliveryclient.bean;

/**
 * Login answer: the token and the user's ids.
 */
public class UserLoginBean extends CommonBean {
    /**
     * Null until setData runs, so callers must check it before reading the token or ids.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * issure has the same name and type as in ShopListBean.DataBean, but the two classes share
         * no code, so a change to one does not reach the other.
         */
        private String issure;
        private String token;
        /**
         * rftoken is held apart from token, and setting one leaves the other untouched.
         */
        private String rftoken;
        private String uid;
        private String shopid;
        private String headImg;
        private String nickname;
        /**
         * usertype is a string, so compare it with equals; a value such as "1" is text, not the
         * number 1.
         */
        private String usertype;

        public String getIssure() {
            return issure;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRftoken() {
            return rftoken;
        }

        public void setRftoken(String rftoken) {
            this.rftoken = rftoken;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }
    }
}
