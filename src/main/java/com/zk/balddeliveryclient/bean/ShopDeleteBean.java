/*
 * Holds a response made of a text message, a String status and a single shop record with string
 * fields for name, address, phone numbers, image, ids, area and related values. All members are
 * plain getters and setters with no defaults or validation. Any String field and the nested data
 * object may be null.
 */
package com.zk.balddeliveryclient.bean;

public class ShopDeleteBean {

    private String msg;
    /**
     * data is a single object, not a list, and is null if never set.
     */
    private DataBean data;
    /**
     * status is a String here, unlike the Integer code in SearchGoodsListBean, so checks on it
     * must compare text.
     */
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
         * shopareaid is a primitive int, so an unset id reads as 0 and cannot signal absence. The
         * same field in SubmitShopBean.DataBean is a String, so copying between the two needs
         * parsing or formatting.
         */
        private int shopareaid;
        private String shopareaname;
        private String receiver;
        private String recmobile;
        private String bh;
        private String bustype;

        public String getRecmobile() {
            return recmobile;
        }

        public void setRecmobile(String recmobile) {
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

        public int getShopareaid() {
            return shopareaid;
        }

        public void setShopareaid(int shopareaid) {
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
