/*
 * Holds a goods-list response that carries, beside the fields inherited from CommonBean, three
 * lists of the same item type: clearance sale goods, brand makers and new goods. Each item keeps
 * all its values as strings, so callers parse prices, units and flags themselves.
 */
package com.zk.balddeliveryclient.fragment.main.bean;

import com.zk.balddeliveryclient.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class YanxuanBannerBean extends CommonBean {

    private List<DataBean> clearanceSaleGoodsList;//清仓特卖
    private List<DataBean> strictBrandList;//品牌制造商
    private List<DataBean> newGoodsList;//新品推荐

    /**
     * Unlike the two getters below, this returns the field as it is, so it gives null when the
     * list was never set.
     */
    public List<DataBean> getClearanceSaleGoodsList() {
        return clearanceSaleGoodsList;
    }

    public void setClearanceSaleGoodsList(List<DataBean> clearanceSaleGoodsList) {
        this.clearanceSaleGoodsList = clearanceSaleGoodsList;
    }

    /**
     * Creates and stores an empty list on first call when none was set, so callers get a list and
     * not null. The stored list itself is returned, so adding to it changes this bean.
     */
    public List<DataBean> getStrictBrandList() {
        if (strictBrandList == null) {
            strictBrandList = new ArrayList<>();
        }
        return strictBrandList;
    }

    /**
     * Passing null is allowed; the next getStrictBrandList call then creates a new empty list.
     */
    public void setStrictBrandList(List<DataBean> strictBrandList) {
        this.strictBrandList = strictBrandList;
    }

    /**
     * Same lazy default as getStrictBrandList: null is replaced by a stored empty list on first
     * access.
     */
    public List<DataBean> getNewGoodsList() {
        if (newGoodsList == null) {
            newGoodsList = new ArrayList<>();
        }
        return newGoodsList;
    }

    public void setNewGoodsList(List<DataBean> newGoodsList) {
        this.newGoodsList = newGoodsList;
    }

    /**
     * Item type shared by all three lists. It is an inner class, not a static nested one, so
     * creating one in code needs an enclosing YanxuanBannerBean instance.
     */
    public class DataBean {

        private String goodsid;//商品id
        private String goods_name;//商品名
        private String goods_img;//图片
        private String skuid;
        /**
         * Price is kept as text and is not checked or converted here.
         */
        private String price;//单价
        private String grouptype;//比例关系 拼团商品
        private String skutype;//“普通商品”，“清仓商品”
        private String shorttitle;//短标题
        private String unit;//单位id
        private String labelcode;
        private String unitname;//单位名
        private String unitra;//规格量
        private String unitprice;
        private String spuid;//商品id

        /**
         * Kept as an uninterpreted string; nothing in this class reads or sets it beyond its
         * getter and setter.
         */
        private String flag;

        private String ispromote;//是否开启促销 1是 0不是
        private String activeid;//活动id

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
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

        /**
         * Returns the raw string; callers compare it against the values the field comment names
         * and need not expect a boolean.
         */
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

        public String getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(String unitprice) {
            this.unitprice = unitprice;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnitra() {
            return unitra;
        }

        public void setUnitra(String unitra) {
            this.unitra = unitra;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }
    }
}
