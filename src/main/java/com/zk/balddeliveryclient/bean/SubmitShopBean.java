/*
 * Holds a response with the same outer shape as ShopDeleteBean (msg, String status, single
 * DataBean) and the same nested field names. Only two types differ: shopareaid is a String here
 * and recmobile is an Object. All members are plain getters and setters with no defaults, so any
 * field may be null.
 */
package com.zk.balddeliveryclient.bean;

public class SubmitShopBean {

    private String msg;
    /**
     * data is a single nullable object, not a list.
     */
    private DataBean data;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        private String shopname;
        private String shopaddress;
        private String mobile;
        private String shopimg;
        private String issure;
        private String shopid;
        /**
         * As a String, an unset shopareaid reads as null, whereas ShopDeleteBean's int version
         * reads as 0.
         */
        private String shopareaid;
        private String shopareaname;
        private String receiver;
        /**
         * recmobile is declared as Object, so the getter returns whatever was stored. Callers need
         * an instanceof check or String.valueOf, and String.valueOf turns null into the text
         * "null".
         */
        private Object recmobile;
        private String bh;
        private String bustype;

        public Object getRecmobile() {
            return recmobile;
        }

        public void setRecmobile(Object recmobile) {
            this.recmobile = recmobile;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getShopareaname() {
            return shopareaname;
        }

        public void setShopareaname(String shopareaname) {
            this.shopareaname = shopareaname;
        }

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
        }

        public String getIssure() {
            return issure;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopareaid() {
            return shopareaid;
        }

        public void setShopareaid(String shopareaid) {
            this.shopareaid = shopareaid;
        }

        public String getBustype() {
            return bustype;
        }

        public void setBustype(String bustype) {
            this.bustype = bustype;
        }
    }
}
