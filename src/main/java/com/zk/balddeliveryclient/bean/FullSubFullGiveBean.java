/*
 * Holds an integer code, an integer count, a message and a list of item records; the item type
 * gathers goods, SKU, pricing, time and unit values. Nothing is computed or validated here: each
 * getter returns exactly what its setter last stored, so callers do any parsing of the string-held
 * prices and any checks on the times themselves. Primitive fields start at 0 or 0.0 and references
 * at null, so an unset count reads as 0 rather than signalling absence.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class FullSubFullGiveBean {

    private int code;
    /**
     * count is kept separately from data and no code here ties it to data.size(); a list of 3
     * items with count still 0 is a valid state of this object.
     */
    private int count;
    /**
     * data is null until set, so iterating it needs a null check first.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
     * Primitive int and double fields in this item cannot represent a missing value, so an absent
     * value and a real zero both read as 0.
     */
    public static class DataBean {

        private String abbreviation;
        private int carnum;
        /**
         * endtime, nowtime and starttime are plain int values with no unit conversion here; an int
         * holds at most 2147483647, so any larger number does not fit these fields.
         */
        private int endtime;
        private String goods_img;
        private String goods_name;
        private String goodsid;
        private String ispromote;
        private String memo;
        private int nowtime;
        /**
         * price is a double while the four sku price fields below are Strings, so comparing them
         * needs a parse step by the caller, e.g. Double.parseDouble("9.90") gives 9.9 to compare
         * with price.
         */
        private double price;
        private String shorttitle;
        private String skuid;
        private String skulowaprice;
        private String skulowprice;
        private String skutopaprice;
        private String skutopprice;
        private String skutype;
        private String spuid;
        private int starttime;
        private String unit;
        private String unitname;
        /**
         * unitrate is a primitive int defaulting to 0, so a caller dividing by it must guard
         * against zero first.
         */
        private int unitrate;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public int getCarnum() {
            return carnum;
        }

        public void setCarnum(int carnum) {
            this.carnum = carnum;
        }

        public int getEndtime() {
            return endtime;
        }

        public void setEndtime(int endtime) {
            this.endtime = endtime;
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

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getNowtime() {
            return nowtime;
        }

        public void setNowtime(int nowtime) {
            this.nowtime = nowtime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getSkulowaprice() {
            return skulowaprice;
        }

        public void setSkulowaprice(String skulowaprice) {
            this.skulowaprice = skulowaprice;
        }

        public String getSkulowprice() {
            return skulowprice;
        }

        public void setSkulowprice(String skulowprice) {
            this.skulowprice = skulowprice;
        }

        public String getSkutopaprice() {
            return skutopaprice;
        }

        public void setSkutopaprice(String skutopaprice) {
            this.skutopaprice = skutopaprice;
        }

        public String getSkutopprice() {
            return skutopprice;
        }

        public void setSkutopprice(String skutopprice) {
            this.skutopprice = skutopprice;
        }

        public String getSkutype() {
            return skutype;
        }

        public void setSkutype(String skutype) {
            this.skutype = skutype;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public int getStarttime() {
            return starttime;
        }

        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public int getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(int unitrate) {
            this.unitrate = unitrate;
        }
    }
}
