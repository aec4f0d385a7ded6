/*
 * Response model for the limited-time sale list. It inherits the status and message fields from
 * CommonBean and holds a list of DataBean rows whose field names match the JSON keys.
 * YxNewSecAdapter reads the image, name, limit, active price, old price, unit name and skuid from
 * each row; the other fields are only carried through getters and setters.
 */
package com.zk.balddeliveryclient.activity.yanxuan.bean;

import com.zk.balddeliveryclient.bean.CommonBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class YxNewSecBean extends CommonBean {
    /**
     * Stays null if the payload has no data key, until getData is first called.
     */
    private List<DataBean> data;

    /**
     * Lazily replaces a null list with an empty one and stores it, so callers can iterate without
     * a null check and later calls return that same list.
     */
    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing YxNewSecBean. Field names
     * keep the payload's snake_case and lowercase keys, such as goods_name, so no name mapping is
     * needed.
     */
    public class DataBean {
        private String goodsid;
        private String labelcode;
        private String goods_name;
        private String goods_img;
        /**
         * Sent as the skuid parameter when the adapter adds this row to the cart.
         */
        private String skuid;
        /**
         * BigDecimal keeps the exact decimal value. The adapter formats it with DecimalFormat for
         * the old-price text.
         */
        private BigDecimal price;
        private String grouptype;
        private String skutype;
        private String shorttitle;
        private String unit;
        private String flag;
        private String ispromote;
        private String activeid;
        private String activestock;
        /**
         * Printed as-is through String.format in the adapter, so its scale shows in the text.
         */
        private BigDecimal skuactiveprice;
        private BigDecimal unitprice;
        private String unitname;
        private BigDecimal unitrate;
        /**
         * String-typed and placed into the "限购%s件" text unparsed, so a null prints as "null".
         */
        private String actlimitnum;
        private String abbreviation;
        private String spuid;
        private String dailylimitnum;
        /**
         * Held as a String, unlike the BigDecimal skuactiveprice, so it is not used in number
         * formatting.
         */
        private String activeprice;
        private String actsalesnum;
        private String sku;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getGrouptype() {
            return grouptype;
        }

        public void setGrouptype(String grouptype) {
            this.grouptype = grouptype;
        }

        public String getSkutype() {
            return skutype;
        }

        public void setSkutype(String skutype) {
            this.skutype = skutype;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getActivestock() {
            return activestock;
        }

        public void setActivestock(String activestock) {
            this.activestock = activestock;
        }

        public BigDecimal getSkuactiveprice() {
            return skuactiveprice;
        }

        public void setSkuactiveprice(BigDecimal skuactiveprice) {
            this.skuactiveprice = skuactiveprice;
        }

        public BigDecimal getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(BigDecimal unitprice) {
            this.unitprice = unitprice;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public BigDecimal getUnitrate() {
            return unitrate;
        }

        /**
         * Stored as given; no check is made that the rate is positive.
         */
        public void setUnitrate(BigDecimal unitrate) {
            this.unitrate = unitrate;
        }

        public String getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(String actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public String getDailylimitnum() {
            return dailylimitnum;
        }

        public void setDailylimitnum(String dailylimitnum) {
            this.dailylimitnum = dailylimitnum;
        }

        public String getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(String activeprice) {
            this.activeprice = activeprice;
        }

        public String getActsalesnum() {
            return actsalesnum;
        }

        public void setActsalesnum(String actsalesnum) {
            this.actsalesnum = actsalesnum;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
