/*
 * Holds a response with a code string and a list of goods entries, each entry carrying names, an
 * image, a price, ids and a count as plain values. The outer class and its nested DataBean are
 * plain holders: every field starts null and changes only through its setter, and nothing checks
 * or converts the values. Readers call getData() and then read each DataBean field by field.
 */
package com.zk.balddeliveryclient.activity.ncut;

import java.util.List;

public class NCutBean {

    /**
     * Kept as a String, so any check against a status value must be a string comparison, not a
     * numeric one.
     */
    private String code;
    /**
     * Null until setData is called, so callers that iterate it must check for null first.
     */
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

        private String abbreviation;
        private String actRule;
        /**
         * Boxed Integer, so it can be null; unboxing it into an int throws NullPointerException.
         */
        private Integer carnum;
        private String goodsName;
        private String img;
        /**
         * Held as text, so arithmetic needs parsing first, which fails on an empty or non-numeric
         * value.
         */
        private String price;
        private String promotetype;
        private String shorttitle;
        /**
         * skuid and spuid are separate strings; nothing here links one to the other.
         */
        private String skuid;
        private String spuid;
        private String unitname;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getActRule() {
            return actRule;
        }

        public void setActRule(String actRule) {
            this.actRule = actRule;
        }

        public Integer getCarnum() {
            return carnum;
        }

        public void setCarnum(Integer carnum) {
            this.carnum = carnum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPromotetype() {
            return promotetype;
        }

        public void setPromotetype(String promotetype) {
            this.promotetype = promotetype;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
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

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }
    }
}
