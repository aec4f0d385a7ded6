/*
 * Carries a status string, a message and a list of SKU entries whose prices and counts mix several
 * types. Prices use BigDecimal, which keeps decimal amounts exact. Counts are a mix of primitive
 * int, boxed Integer and String, and each type has its own empty value.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.List;

public class SkuListBean {

    private List<DataBean> data;
    private String msg;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * A BigDecimal starts null. Compare amounts with compareTo, because equals also compares
         * scale: 1.0 and 1.00 are unequal under equals, but compareTo returns 0.
         */
        private BigDecimal activeprice;
        /**
         * A string, unlike the int counts below, so it must be parsed before it is compared with
         * buyCount or carnum.
         */
        private String actlimitnum;
        /**
         * Primitive int: it reads 0 when unset, which cannot be told apart from a real zero.
         */
        private int buyCount;
        private int carnum;
        private String ispromote;
        private BigDecimal price;
        private String remindnum;
        private String sku;
        private String skuid;
        private String unitname;
        /**
         * unitprice is a String while price is a BigDecimal. new BigDecimal(String) turns the text
         * into an exact amount but throws on null or non-numeric text.
         */
        private String unitprice;
        /**
         * Integer, so it starts null, and unboxing it, as in int r = getUnitrate(), throws
         * NullPointerException when it is null.
         */
        private Integer unitrate;
        /**
         * Primitive int, so it reads 0 when unset.
         */
        private int virtualstock;

        public BigDecimal getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(BigDecimal activeprice) {
            this.activeprice = activeprice;
        }

        public String getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(String actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public int getCarnum() {
            return carnum;
        }

        public void setCarnum(int carnum) {
            this.carnum = carnum;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getRemindnum() {
            return remindnum;
        }

        public void setRemindnum(String remindnum) {
            this.remindnum = remindnum;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(String unitprice) {
            this.unitprice = unitprice;
        }

        public Integer getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(Integer unitrate) {
            this.unitrate = unitrate;
        }

        public int getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(int virtualstock) {
            this.virtualstock = virtualstock;
        }
    }
}
