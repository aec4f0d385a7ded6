/*
 * Holds one limited-time activity response: a status, a message and a visibility flag, a list of
 * SKU entries (SkudataBean) with their prices and purchase limits, and a list of activity time
 * windows (DataBean). The classes only store values through getters and setters and do no network
 * or parsing work of their own. A few getters return a default instead of null. getSkudata and
 * getSkuunitrate store that default back into the field, while getDailylimitnum returns it without
 * changing the field, so what a caller sees can differ from the raw field until a getter has run.
 */
package com.zk.balddeliveryclient.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 往期活动
 */

public class MineLimitTimeBean {


    /**
     * dailylimitnum : 10
     * actlowlimitnum : 10  低于 限购不是价格优惠
     * goods_name : goods_name
     * actlimitnum : actlimitnum
     * goodsid : goodsid
     * shorttitle : shorttitle
     * activeprice : activeprice
     * skulowprice : skulowprice   当此价格 不为0 显示 原价
     * activeid : activeid
     * labelcode : labelcode
     * actsort : 0
     * unitname : unitname
     * price : price     原价
     * sku : sku
     * goods_img : goods_img
     * unitrate : 0
     */
    private String isshow;
    private String msg;
    private String status;
    /**
     * Stays null until set or until getSkudata first runs, which creates an empty list and keeps
     * it here.
     */
    private List<SkudataBean> skudata;
    private List<DataBean> data;

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * When the field is null, this creates an empty ArrayList, stores it and returns it, so
     * callers can iterate or add without a null check. Later calls return that same instance, so
     * items added through it are kept. After setSkudata(null), the next call makes a fresh empty
     * list.
     */
    public List<SkudataBean> getSkudata() {
        if (skudata == null) {
            skudata = new ArrayList<>();
        }
        return skudata;
    }

    public void setSkudata(List<SkudataBean> skudata) {
        this.skudata = skudata;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One SKU in the activity. Prices are boxed Doubles and counts are boxed Integers, all
     * nullable. Only skuunitrate and dailylimitnum get defaults, through their getters.
     */
    public static class SkudataBean {


        /**
         * skuunitname : 条
         * dailylimitnum : 日限购量（0日限购数量，-1无日限购）
         * goods_name : 黄冈大别山矿泉水1瓶（550ml）【每人限购1份】
         * actlimitnum : 总限购量
         * acttoplimitnum : 限购超过
         * actlowlimitnum : 限购低于
         * goodsid : 10073
         * shorttitle : sssss
         * activeprice : 活动价格
         * skusaleaprice : 一级分销
         * skusaleprice : 普通会员
         * skutopprice : 团长分销价
         * skutopaprice : 团长差价
         * skulowaprice : 库存低于
         * skulowprice : 初始价格
         * activeid : 活动ID
         * labelcode : labelcode
         * actsort : 排序
         * unitname : 条
         * price : 价格
         * sku : 黄冈大别山矿泉水1瓶（550ml）
         * skuid : skuid
         * unitrate : 1
         * activestock : 500
         */

        private String unitname;
        private String shorttitle;
        private String sku;
        private String skuid;  /**
         * skuunitname : 条
         * skuunitrate : 1
         */

        private String skuunitname;
        private String goods_name;
        private String goodsid;
        private Double activeprice;   //活动价格
        private Integer dailylimitnum;  //日限购量
        private Integer actlimitnum;  // 总限购量
        private Integer acttoplimitnum;  //限购超过
        private Integer actlowlimitnum;   //限购低于》=数量不是价格优惠
        private Long activeid;
        private String labelcode;
        private Integer actsort;
        private Double price;
        private String goods_img;
        private Integer unitrate; //规格量
        private Integer activestock;  //活动总数量
        private Double skulowprice;  //不为0就是原价
        private Double skutopaprice;  // 团长差价
        private Double skulowaprice;   //限购低于
        private Double skusaleaprice;  //一级分销
        private Double skusaleprice;   //普通会员
        private Double skutopprice;    //团长分销价
        /**
         * Stays null until set or until getSkuunitrate first runs and fills in 1.
         */
        private Integer skuunitrate;
        private String spuid;

        /**
         * A null rate is replaced by 1 and written back, so after the first call the field itself
         * holds 1. A caller that multiplies by this value therefore gets the quantity unchanged
         * when the rate is missing, for example 3 × 1 = 3.
         */
        public Integer getSkuunitrate() {
            if (skuunitrate == null) {
                skuunitrate = 1;
            }
            return skuunitrate;
        }

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public void setSkuunitrate(Integer skuunitrate) {
            this.skuunitrate = skuunitrate;
        }

        /**
         * Null is reported as 0 but not stored, so the field stays null. Unlike getSkuunitrate,
         * repeated calls keep substituting the default. A stored -1 passes through unchanged.
         */
        public Integer getDailylimitnum() {
            return dailylimitnum == null ? 0 : dailylimitnum;
        }

        public void setDailylimitnum(Integer dailylimitnum) {
            this.dailylimitnum = dailylimitnum;
        }

        public Integer getActtoplimitnum() {
            return acttoplimitnum;
        }

        public void setActtoplimitnum(Integer acttoplimitnum) {
            this.acttoplimitnum = acttoplimitnum;
        }

        public Integer getActlowlimitnum() {
            return actlowlimitnum;
        }

        public void setActlowlimitnum(Integer actlowlimitnum) {
            this.actlowlimitnum = actlowlimitnum;
        }

        /**
         * No default here: an unset value comes back as null, so a caller that compares it with 0
         * by unboxing to double must check for null first, or it gets a NullPointerException.
         */
        public Double getSkulowprice() {
            return skulowprice;
        }

        public Double getSkutopaprice() {
            return skutopaprice;
        }

        public void setSkutopaprice(Double skutopaprice) {
            this.skutopaprice = skutopaprice;
        }

        public void setSkulowprice(Double skulowprice) {
            this.skulowprice = skulowprice;
        }

        public Double getSkusaleaprice() {
            return skusaleaprice;
        }

        public void setSkusaleaprice(Double skusaleaprice) {
            this.skusaleaprice = skusaleaprice;
        }

        public Double getSkusaleprice() {
            return skusaleprice;
        }

        public void setSkusaleprice(Double skusaleprice) {
            this.skusaleprice = skusaleprice;
        }

        public Double getSkutopprice() {
            return skutopprice;
        }

        public void setSkutopprice(Double skutopprice) {
            this.skutopprice = skutopprice;
        }

        public Double getSkulowaprice() {
            return skulowaprice;
        }

        public void setSkulowaprice(Double skulowaprice) {
            this.skulowaprice = skulowaprice;
        }

        public String getSkuunitname() {
            return skuunitname;
        }

        public void setSkuunitname(String skuunitname) {
            this.skuunitname = skuunitname;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public Integer getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(Integer actlimitnum) {
            this.actlimitnum = actlimitnum;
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

        public Double getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(Double activeprice) {
            this.activeprice = activeprice;
        }

        public Long getActiveid() {
            return activeid;
        }

        public void setActiveid(Long activeid) {
            this.activeid = activeid;
        }

        public String getLabelcode() {
            return labelcode;
        }

        public void setLabelcode(String labelcode) {
            this.labelcode = labelcode;
        }

        public Integer getActsort() {
            return actsort;
        }

        public void setActsort(Integer actsort) {
            this.actsort = actsort;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public Integer getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(Integer unitrate) {
            this.unitrate = unitrate;
        }

        /**
         * Returned as is and may be null; the class never checks it against actlimitnum or
         * dailylimitnum.
         */
        public Integer getActivestock() {
            return activestock;
        }

        public void setActivestock(Integer activestock) {
            this.activestock = activestock;
        }

        /**
         * Lists most fields for logging but leaves out dailylimitnum, skuunitrate and spuid, so
         * those do not show in log output.
         */
        @Override
        public String toString() {
            return "SkudataBean{" +
                    "goods_name='" + goods_name + '\'' +
                    ", actlimitnum=" + actlimitnum +
                    ", acttoplimitnum=" + acttoplimitnum +
                    ", actlowlimitnum=" + actlowlimitnum +
                    ", goodsid='" + goodsid + '\'' +
                    ", shorttitle='" + shorttitle + '\'' +
                    ", activeprice=" + activeprice +
                    ", skulowprice=" + skulowprice +
                    ", skusaleaprice=" + skusaleaprice +
                    ", skusaleprice=" + skusaleprice +
                    ", skutopprice=" + skutopprice +
                    ", skutopaprice=" + skutopaprice +
                    ", skulowaprice=" + skulowaprice +
                    ", activeid=" + activeid +
                    ", labelcode='" + labelcode + '\'' +
                    ", actsort=" + actsort +
                    ", unitname='" + unitname + '\'' +
                    ", price=" + price +
                    ", sku='" + sku + '\'' +
                    ", skuid='" + skuid + '\'' +
                    ", skuunitname='" + skuunitname + '\'' +
                    ", goods_img='" + goods_img + '\'' +
                    ", unitrate=" + unitrate +
                    ", activestock=" + activestock +
                    '}';
        }
    }

    /**
     * One activity time window. It is Serializable, so it can go into a Bundle or Intent extra.
     * Its fields are plain nullable values with no defaults, and every getter returns its field
     * unchanged.
     */
    public static class DataBean implements Serializable {
        /**
         * activeid : 活动Id
         * starttime : 开始时间
         * endtime : 结束时间
         * nowtime : 当前时间
         * isshow : 是否有效隐藏
         */
        private String oStarttime;
        /**
         * The o-prefixed Strings are separate fields from the Long nowtime, starttime and endtime
         * below. Nothing in this class converts between them, so each pair must be set on its own.
         */
        private String oNowtime;
        private String oEndtime;
        /**
         * Separate from the outer class's isshow: each DataBean carries its own flag.
         */
        private String isshow;
        private String fname;
        /**
         * Nullable Longs, so unboxing them for arithmetic or comparison needs a null check.
         */
        private Long nowtime;
        private Long endtime;
        /**
         * A String here, while SkudataBean holds activeid as a Long, so matching a window to its
         * SKUs needs a conversion on one side.
         */
        private String activeid;
        private Long starttime;

        /**
         * Accessor names keep the lowercase o (getoStarttime, setoStarttime), so any code that
         * finds these properties by accessor name must use this exact spelling.
         */
        public String getoStarttime() {
            return oStarttime;
        }

        public void setoStarttime(String oStarttime) {
            this.oStarttime = oStarttime;
        }

        public String getoNowtime() {
            return oNowtime;
        }

        public void setoNowtime(String oNowtime) {
            this.oNowtime = oNowtime;
        }

        public String getoEndtime() {
            return oEndtime;
        }

        public void setoEndtime(String oEndtime) {
            this.oEndtime = oEndtime;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public Long getNowtime() {
            return nowtime;
        }

        public void setNowtime(Long nowtime) {
            this.nowtime = nowtime;
        }

        public Long getEndtime() {
            return endtime;
        }

        public void setEndtime(Long endtime) {
            this.endtime = endtime;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public Long getStarttime() {
            return starttime;
        }

        public void setStarttime(Long starttime) {
            this.starttime = starttime;
        }
    }
}
