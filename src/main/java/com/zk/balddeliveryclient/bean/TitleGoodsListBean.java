/*
 * Holds a message, an integer code and a list of nested DataBean records in which almost every
 * value, price fields included, is kept as a String. The outer getData and the three Long time
 * getters replace a null field with a default and store it back, so those reads never return null;
 * every other getter returns whatever its setter left, null included. Because those defaults are
 * written into the field, the first read changes the object's state, and later reads return that
 * stored default until a setter replaces it.
 */
package com.zk.balddeliveryclient.bean;

import java.util.ArrayList;
import java.util.List;

public class TitleGoodsListBean {


    private String msg;
    /**
     * Boxed Integer, so getCode returns null when unset, and comparing it with an int unboxes it
     * and throws in that case.
     */
    private Integer code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * On the first call with no list set, a new empty ArrayList is created and kept, so repeated
     * calls return the same mutable list and items added to it persist in this bean; after
     * setData(null) the next call creates a fresh empty list.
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
     * Static nested record whose fields are all String except the three Long time values; numeric
     * use of a price field such as skusaleprice needs parsing, and a null or non-numeric value
     * would make that parse fail.
     */
    public static class DataBean {

        private String abbreviation;

        private String goodsid;
        private String goods_name;
        private String goods_img;
        private String shorttitle;
        private String sort;
        private String skuid;
        private String labelcode;
        private String skuunitname;
        private String skuunitrate;
        private String spuid;
        private String skusaleprice;
        private String skutopaprice;
        private String skulowaprice;
        private String mobile;
        private String skutopprice;
        private String skulowprice;
        private String skutype;
        private String unit;
        /**
         * actlimitnum is a String here, though TimeSkuBean.DataBean and TypeGoodsListBean.DataBean
         * hold the same-named field as Integer, so values cannot be copied between these beans
         * without conversion.
         */
        private String actlimitnum;
        private String grouptype;
        private String ispromote;

        private String skusaleaprice;//活动价格

        public String getSkusaleaprice() {
            return skusaleaprice;
        }

        public void setSkusaleaprice(String skusaleaprice) {
            this.skusaleaprice = skusaleaprice;
        }


        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getSkuunitrate() {
            return skuunitrate;
        }

        public void setSkuunitrate(String skuunitrate) {
            this.skuunitrate = skuunitrate;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getGrouptype() {
            return grouptype;
        }

        public void setGrouptype(String grouptype) {
            this.grouptype = grouptype;
        }

        public String getSkutopaprice() {
            return skutopaprice;
        }

        public void setSkutopaprice(String skutopaprice) {
            this.skutopaprice = skutopaprice;
        }

        public String getSkusaleprice() {
            return skusaleprice;
        }

        public void setSkusaleprice(String skusaleprice) {
            this.skusaleprice = skusaleprice;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getSkutype() {
            return skutype;
        }

        public void setSkutype(String skutype) {
            this.skutype = skutype;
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

        public String getSkutopprice() {
            return skutopprice;
        }

        public void setSkutopprice(String skutopprice) {
            this.skutopprice = skutopprice;
        }

        public String getSkulowaprice() {
            return skulowaprice;
        }

        public void setSkulowaprice(String skulowaprice) {
            this.skulowaprice = skulowaprice;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(String actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        private Long nowtime;

        public void setNowtime(Long nowtime) {
            this.nowtime = nowtime;
        }

        /**
         * Returns 0L instead of null and writes that 0L into the field, so once read an unset
         * value is indistinguishable from one explicitly set to zero; for example an unset nowtime
         * yields 0 on the first call and still 0 on the next because the field now holds it.
         */
        public Long getNowtime() {
            if (nowtime == null) {
                nowtime = 0L;
            }
            return nowtime;
        }


        private Long starttime;

        /**
         * Same store-back default as getNowtime: a missing start time reads as 0L.
         */
        public Long getStarttime() {
            if (starttime == null) {
                starttime = 0L;
            }
            return starttime;
        }

        public void setStarttime(Long starttime) {
            this.starttime = starttime;
        }


        private Long endtime;

        /**
         * Same rule for endtime, so when neither start nor end time was set the pair reads as 0
         * and 0.
         */
        public Long getEndtime() {
            if (endtime == null) {
                endtime = 0L;
            }
            return endtime;
        }

        public void setEndtime(Long endtime) {
            this.endtime = endtime;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSkuunitname() {
            return skuunitname;
        }

        public void setSkuunitname(String skuunitname) {
            this.skuunitname = skuunitname;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSkulowprice() {
            return skulowprice;
        }

        public void setSkulowprice(String skulowprice) {
            this.skulowprice = skulowprice;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }


}
