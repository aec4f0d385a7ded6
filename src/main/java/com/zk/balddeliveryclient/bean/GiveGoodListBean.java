/*
 * Holds a string code, an integer count, a message and a list of item records; each item adds to
 * the usual goods fields a second goods id, a skunum string and an integer oldsumactnum. Several
 * item fields use boxed types (Double, Integer) and BigDecimal, so their unset value is null
 * instead of zero. Accessors store and return values unchanged with no validation.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.List;

public class GiveGoodListBean {

    /**
     * code is a String here, so checks against it compare text with equals rather than with == or
     * an int comparison.
     */
    private String code;
    private int count;
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public static class DataBean {

        /**
         * oldsumactnum is a primitive int, so it reads 0 when never set, indistinguishable from a
         * stored zero.
         */
        private int oldsumactnum;
        private String abbreviation;
        private String act_goodsid;
        private int carnum;
        /**
         * endtime and starttime are Double wrappers: assigning getEndtime() to a primitive double
         * auto-unboxes and throws NullPointerException when the value was never set.
         */
        private Double endtime;
        private String goods_img;
        private String goods_name;
        private String goodsid;
        private String ispromote;
        private String memo;
        /**
         * price is a BigDecimal, so arithmetic goes through its methods, e.g. a price of 9.90
         * multiplied by BigDecimal.valueOf(2) gives 19.80 with its scale kept; a null price must
         * be checked first.
         */
        private BigDecimal price;
        private String shorttitle;
        private String skuid;
        /**
         * skunum is text and is not parsed into a number anywhere in this class.
         */
        private String skunum;
        private String spuid;
        private Double starttime;
        private String unit;
        private String unitname;
        /**
         * unitrate is an Integer, null until set, so an int-typed caller needs a null check before
         * unboxing.
         */
        private Integer unitrate;

        public int getOldsumactnum() {
            return oldsumactnum;
        }

        public void setOldsumactnum(int oldsumactnum) {
            this.oldsumactnum = oldsumactnum;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAct_goodsid() {
            return act_goodsid;
        }

        public void setAct_goodsid(String act_goodsid) {
            this.act_goodsid = act_goodsid;
        }

        public int getCarnum() {
            return carnum;
        }

        public void setCarnum(int carnum) {
            this.carnum = carnum;
        }

        public Double getEndtime() {
            return endtime;
        }

        public void setEndtime(Double endtime) {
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

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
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

        public String getSkunum() {
            return skunum;
        }

        public void setSkunum(String skunum) {
            this.skunum = skunum;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public Double getStarttime() {
            return starttime;
        }

        public void setStarttime(Double starttime) {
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

        public Integer getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(Integer unitrate) {
            this.unitrate = unitrate;
        }
    }
}
