/*
 * Carries a list result made of an int code, a message and a list of goods entries, where each
 * entry is a flat set of string fields. Setters store what they are given without checks. Getters
 * hand back the same objects, so a caller that edits the list from getData edits the bean.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class RecommendGoodsBean {

    private int code;
    /**
     * Starts null and stays null until setData runs, so readers must check it before iterating; a
     * null list and an empty list are different cases.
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

    /**
     * One recommended item. Every field is a String, price and unitrate included, so numeric use
     * needs parsing, and a blank or malformed value fails at that point rather than here.
     */
    public static class DataBean {

        private String abbreviation;
        private String goods_img;
        private String goods_name;
        private String goodsid;
        /**
         * ispromote is plain text, so any comparison against a flag value must use equals, since
         * == compares references.
         */
        private String ispromote;
        private String labelcode;
        private String price;
        private String skuid;
        private String spuid;
        private String unit;
        private String unitrate;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(String unitrate) {
            this.unitrate = unitrate;
        }
    }
}
