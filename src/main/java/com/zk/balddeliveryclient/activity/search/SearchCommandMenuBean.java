/*
 * Holds three product lists (discounts, hot sale and often bought) under one code, all built from
 * the same nested DataBean. Each DataBean carries names, an image, ids, flags and three prices,
 * stored as given with no checks or conversion. Any of the lists may be null if it was never set,
 * so each must be checked on its own.
 */
package com.zk.balddeliveryclient.activity.search;

import java.util.List;

public class SearchCommandMenuBean {

    private String code;
    private List<DataBean> discountsList;
    private List<DataBean> hotSaleList;
    /**
     * Each list keeps the order in which it was set; nothing here sorts it or removes duplicates.
     */
    private List<DataBean> oftenBuyList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getDiscountsList() {
        return discountsList;
    }

    public void setDiscountsList(List<DataBean> discountsList) {
        this.discountsList = discountsList;
    }

    public List<DataBean> getHotSaleList() {
        return hotSaleList;
    }

    public void setHotSaleList(List<DataBean> hotSaleList) {
        this.hotSaleList = hotSaleList;
    }

    public List<DataBean> getOftenBuyList() {
        return oftenBuyList;
    }

    public void setOftenBuyList(List<DataBean> oftenBuyList) {
        this.oftenBuyList = oftenBuyList;
    }

    /**
     * Shared by all three lists. Every price is a primitive double while buyNum stays text, so
     * readers handle the two kinds differently.
     */
    public static class DataBean {

        private String abbreviation;
        /**
         * Text, not a number, so comparing or summing counts needs parsing first.
         */
        private String buyNum;
        /**
         * Primitive double, so a missing price reads as 0.0 and can't be told apart from a real
         * zero.
         */
        private double discountPrice;
        private String goodsImg;
        private String goodsName;
        /**
         * goodsid, skuid and spuid are three separate strings; nothing here keeps them consistent.
         */
        private String goodsid;
        /**
         * Also a primitive, so 0 stands both for an unset value and for a real value of 0.
         */
        private int index;
        /**
         * A string flag, so test it with string equality, not as a boolean.
         */
        private String ispromote;
        private double originalPrice;
        /**
         * Binary doubles, so price arithmetic can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004;
         * round before showing.
         */
        private double price;
        private String skuid;
        private String spuid;
        private String tourist;
        private String unit;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(String buyNum) {
            this.buyNum = buyNum;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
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

        public String getTourist() {
            return tourist;
        }

        public void setTourist(String tourist) {
            this.tourist = tourist;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
