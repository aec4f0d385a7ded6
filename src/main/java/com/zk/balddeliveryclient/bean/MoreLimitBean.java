/*
 * Wraps a list of product entries with a message and an ok flag, which is primitive and so reads
 * false if never set. Each entry combines item identifiers (spuid, skuid, sku), display text,
 * prices kept as Strings, and stock, sales, cart and limit counters. The counters mix primitive
 * ints, which read 0 when unset, with nullable Integer limits, so readers must check which kind
 * they hold before doing arithmetic.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class MoreLimitBean {

    private List<DataBean> data;
    private String msg;
    private boolean ok;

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
     * Returns the primitive ok field, so a freshly constructed bean reports false.
     */
    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public static class DataBean {

        private String abbreviation;
        /**
         * activeprice and price are Strings, so any comparison or arithmetic on them needs parsing
         * first and must handle null or non-numeric text.
         */
        private String activeprice;
        /**
         * activestock, actsalesnum and carnum are primitive ints, so a missing value and a real
         * zero both read 0.
         */
        private int activestock;
        /**
         * actlimitnum and dailylimitnum are boxed Integers and can be null. Assigning a null one
         * to an int, as in int n = getActlimitnum(), throws NullPointerException on unboxing.
         */
        private Integer actlimitnum;
        private int actsalesnum;
        private int carnum;
        private Integer dailylimitnum;
        private String goods_img;
        private String goods_name;
        private String ispromote;
        private String price;
        private String sku;
        private String skuid;
        private String skutype;
        private String spuid;
        private String unit;
        private String unitname;
        private String unitrate;

        /**
         * spuid is the only field without a setter, so nothing outside the class can assign it
         * through a method call.
         */
        public String getSpuid() {
            return spuid;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(String activeprice) {
            this.activeprice = activeprice;
        }

        public int getActivestock() {
            return activestock;
        }

        public void setActivestock(int activestock) {
            this.activestock = activestock;
        }

        public Integer getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(Integer actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        public int getActsalesnum() {
            return actsalesnum;
        }

        public void setActsalesnum(int actsalesnum) {
            this.actsalesnum = actsalesnum;
        }

        public int getCarnum() {
            return carnum;
        }

        public void setCarnum(int carnum) {
            this.carnum = carnum;
        }

        public Integer getDailylimitnum() {
            return dailylimitnum;
        }

        public void setDailylimitnum(Integer dailylimitnum) {
            this.dailylimitnum = dailylimitnum;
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

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getSkutype() {
            return skutype;
        }

        public void setSkutype(String skutype) {
            this.skutype = skutype;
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

        public String getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(String unitrate) {
            this.unitrate = unitrate;
        }
    }
}
