/*
 * Holds a boxed count and a list of nested DataBean records, on top of whatever CommonBean
 * declares. Unlike TitleGoodsListBean, prices here are BigDecimal and stock values Double, and
 * several getters replace a null field with a default and store it back: the outer data list, each
 * record's skuList, ispromote ("0"), skuvstock (0.0), starttime and endtime (0L), and three of the
 * BigDecimal prices (ZERO). Other getters return null when unset, so code reading a record must
 * know which group a field falls in. Each record also carries a mutable skuExpand flag and a
 * nested list of SkuListBean.DataBean entries.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TypeGoodsListBean extends CommonBean {
    /**
     * Boxed and never defaulted, so getCount can be null; it is stored independently of data and
     * nothing here keeps it equal to data.size().
     */
    private Integer count;
    private List<DataBean> data;

    /**
     * Creates and stores an empty ArrayList on the first call when none is set, so callers can
     * iterate or append without a null check and all see the same list.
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

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Static nested record with uneven defaults across same-typed fields: on a fresh instance
     * getSkulowprice() returns 0 but getSkutopprice() returns null, so calling compareTo on the
     * latter throws NullPointerException.
     */
    public static class DataBean {

        private String goods_img;
        private String abbreviation;
        private String goods_name;
        private String shorttitle;
        private String skuid;
        private String labelcode;
        private String skuunitname;
        /**
         * The unit rate is BigDecimal here but a separate unitrate field is Integer; the two are
         * not linked, so setting one leaves the other unchanged.
         */
        private BigDecimal skuunitrate;
        private String spuid;
        private BigDecimal skusaleprice;
        private String mobile;
        private BigDecimal skutopprice;
        private String skutype;
        private String unit;
        private String grouptype;
        private String ispromote;
        private String goodsid;
        private String remindnum;
        private Double skuvstock;
        private Double virtualstock;
        private Integer carnum;
        /**
         * Element type comes from SkuListBean; the getter turns null into an empty ArrayList and
         * keeps it, so items added through getSkuList().add(...) persist in this record.
         */
        private List<SkuListBean.DataBean> skuList;
        private String skuids;
        private String goodsImg;
        private String goodsName;
        private Integer actlimitnum;
        private String tourist;
        private String listid;
        private BigDecimal skulowaprice;
        private String skustarttime;
        private String skuendtime;
        private BigDecimal skusaleaprice;
        private String skunowtime;
        private BigDecimal skutopaprice;
        private Long nowtime;
        private Long starttime;
        private Long endtime;

        private BigDecimal skulowprice;
        private BigDecimal price;
        private String unitname;
        private Integer unitrate;

        /**
         * Primitive boolean, so it is false on construction and can never be null; it is the only
         * field in this class with an initialiser.
         */
        private boolean skuExpand = false;

        private String couponInfo;
        private String oftenlistnum;

        public String getOftenlistnum() {
            return oftenlistnum;
        }

        public void setOftenlistnum(String oftenlistnum) {
            this.oftenlistnum = oftenlistnum;
        }


        public Integer getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(Integer unitrate) {
            this.unitrate = unitrate;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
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

        /**
         * Named isSkuExpand, following the JavaBean convention for boolean getters, so
         * bean-property tooling sees a property called skuExpand.
         */
        public boolean isSkuExpand() {
            return skuExpand;
        }

        public void setSkuExpand(boolean skuExpand) {
            this.skuExpand = skuExpand;
        }

        public List<SkuListBean.DataBean> getSkuList() {
            if (skuList == null) {
                skuList = new ArrayList<>();
            }
            return skuList;
        }

        public void setSkuList(List<SkuListBean.DataBean> skuList) {
            this.skuList = skuList;
        }

        public String getTourist() {
            return tourist;
        }

        public void setTourist(String tourist) {
            this.tourist = tourist;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        public String getSkuids() {
            return skuids;
        }

        public void setSkuids(String skuids) {
            this.skuids = skuids;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }


        public Integer getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(Integer actlimitnum) {
            this.actlimitnum = actlimitnum;
        }


        public Double getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(Double virtualstock) {
            this.virtualstock = virtualstock;
        }

        public String getRemindnum() {
            return remindnum;
        }

        public void setRemindnum(String remindnum) {
            this.remindnum = remindnum;
        }


        /**
         * Null becomes 0.0 and is stored; virtualstock, the other Double stock field, has no such
         * default, so getVirtualstock() can still return null on the same record.
         */
        public Double getSkuvstock() {
            if (skuvstock == null) {
                skuvstock = 0.0;
            }
            return skuvstock;
        }

        public void setSkuvstock(Double skuvstock) {
            this.skuvstock = skuvstock;
        }

        /**
         * A missing start time reads as 0L and stays 0L in the field afterwards; getNowtime below
         * has no such default and can return null.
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


        public Integer getCarnum() {
            return carnum;
        }

        public void setCarnum(Integer carnum) {
            this.carnum = carnum;
        }

        public BigDecimal getSkuunitrate() {
            return skuunitrate;
        }

        public void setSkuunitrate(BigDecimal skuunitrate) {
            this.skuunitrate = skuunitrate;
        }

        public String getGrouptype() {
            return grouptype;
        }

        public void setGrouptype(String grouptype) {
            this.grouptype = grouptype;
        }

        public BigDecimal getSkutopaprice() {
            return skutopaprice;
        }

        public void setSkutopaprice(BigDecimal skutopaprice) {
            this.skutopaprice = skutopaprice;
        }

        /**
         * Defaults to the text "0" and stores it, so an unset value reads the same as an explicit
         * "0"; compare with equals rather than ==, since a value passed to setIspromote may be a
         * different String instance.
         */
        public String getIspromote() {
            if (ispromote == null) {
                ispromote = "0";
            }
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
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

        public String getSkuendtime() {
            return skuendtime;
        }

        public void setSkuendtime(String skuendtime) {
            this.skuendtime = skuendtime;
        }

        /**
         * Shares the 0L default with getStarttime, so a record with neither time set reads as the
         * range 0 to 0.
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

        /**
         * An unset value becomes BigDecimal.ZERO and is kept; since BigDecimal.equals also
         * compares scale, equals(new BigDecimal("0.00")) on it is false while compareTo gives 0.
         */
        public BigDecimal getSkulowprice() {
            if (skulowprice == null) {
                skulowprice = BigDecimal.ZERO;
            }
            return skulowprice;
        }

        public void setSkulowprice(BigDecimal skulowprice) {
            this.skulowprice = skulowprice;
        }

        public String getSkustarttime() {
            return skustarttime;
        }

        public void setSkustarttime(String skustarttime) {
            this.skustarttime = skustarttime;
        }

        /**
         * Same ZERO default as skulowprice; skusaleprice, by contrast, is returned as-is and may
         * be null.
         */
        public BigDecimal getSkusaleaprice() {
            if (skusaleaprice == null) {
                skusaleaprice = BigDecimal.ZERO;
            }
            return skusaleaprice;
        }

        public void setSkusaleaprice(BigDecimal skusaleaprice) {
            this.skusaleaprice = skusaleaprice;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public String getListid() {
            return listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }


        /**
         * No default here, unlike starttime and endtime and unlike TitleGoodsListBean's
         * getNowtime, so unboxing this into a long throws when the field was never set.
         */
        public Long getNowtime() {
            return nowtime;
        }

        public void setNowtime(Long nowtime) {
            this.nowtime = nowtime;
        }

        public String getSkunowtime() {
            return skunowtime;
        }

        public void setSkunowtime(String skunowtime) {
            this.skunowtime = skunowtime;
        }

        public BigDecimal getSkusaleprice() {
            return skusaleprice;
        }

        public void setSkusaleprice(BigDecimal skusaleprice) {
            this.skusaleprice = skusaleprice;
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

        public BigDecimal getSkutopprice() {
            return skutopprice;
        }

        public void setSkutopprice(BigDecimal skutopprice) {
            this.skutopprice = skutopprice;
        }

        /**
         * Same store-back ZERO default; skutopaprice and skutopprice have none, so among the
         * BigDecimal prices only skulowprice, skusaleaprice and skulowaprice are null-safe.
         */
        public BigDecimal getSkulowaprice() {
            if (skulowaprice == null) {
                skulowaprice = BigDecimal.ZERO;
            }
            return skulowaprice;
        }

        public void setSkulowaprice(BigDecimal skulowaprice) {
            this.skulowaprice = skulowaprice;
        }

    }
}
