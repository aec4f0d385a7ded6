/*
 * Goods list answer with an int code, status, message and a list of goods entries. Each entry
 * joins goods, sku and spu ids with display text, prices, stock and a cart count. Prices and
 * unitrate are BigDecimal, so they keep exact decimal values. Compare them with compareTo rather
 * than equals, because 2.5 and 2.50 differ in scale.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.List;

public class CommonListBean {

    /**
     * An int here, while CommonBean and several other beans keep code as a String.
     */
    private int code;
    private List<DataBean> data;
    private String msg;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One goods entry. Its fields follow the server's key names, including goods_img and
     * goods_name with underscores.
     */
    public static class DataBean {

        private String abbreviation;
        /**
         * Text, not a number, unlike carnum and virtualstock.
         */
        private String buyCount;
        /**
         * Primitive, so an entry without it reads as 0.
         */
        private int carnum;
        private String goods_img;
        private String goods_name;
        private String goodsid;
        private String id;
        private String ispromote;
        /**
         * BigDecimal keeps the price without floating-point rounding; it is null when absent.
         */
        private BigDecimal price;
        private String shorttitle;
        private String skuid;
        /**
         * The low and top sku prices are separate values, and nothing here checks that the low
         * price is not above the top one.
         */
        private BigDecimal skulowprice;
        private BigDecimal skutopprice;
        private String skutype;
        private String spuid;
        private String unit;
        private String unitname;
        /**
         * Also BigDecimal, so a product with price keeps exact decimals: 2.50 times 12 gives
         * 30.00, with scale 2.
         */
        private BigDecimal unitrate;
        /**
         * A primitive int, so missing stock reads as 0 and cannot be told apart from none.
         */
        private int virtualstock;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public int getCarnum() {
            return carnum;
        }

        public void setCarnum(int carnum) {
            this.carnum = carnum;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        /**
         * Returns the stored instance; BigDecimal is immutable, so callers cannot change the price
         * through this reference.
         */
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

        public BigDecimal getSkulowprice() {
            return skulowprice;
        }

        public void setSkulowprice(BigDecimal skulowprice) {
            this.skulowprice = skulowprice;
        }

        public BigDecimal getSkutopprice() {
            return skutopprice;
        }

        public void setSkutopprice(BigDecimal skutopprice) {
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

        public BigDecimal getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(BigDecimal unitrate) {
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
