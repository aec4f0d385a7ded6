/*
 * Holds an activity listing: a list of goods entries (DataBean) and a list of image strings, on
 * top of whatever CommonBean carries. Both list getters create and store an empty list when the
 * field is null. Several DataBean getters also replace null with zero, an empty string or 0 and
 * store it, so after one read the field no longer holds null.
 */
package com.zk.balddeliveryclient.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewActivityBean extends CommonBean{


    /**
     * activestock : 活动库存
     * dailylimitnum : 日限购量（0日限购数量，-1无日限购）
     * goods_name : 黄冈大别山矿泉水1瓶（550ml）
     * actlimitnum : 总限购量
     * goodsid : 10073
     * shorttitle : sssss
     * activeprice : 活动价格
     * price : 原价
     * skuid : skuid
     * spuid
     */

    private List<DataBean> data;
    /**
     * Null until set or until getActImgs first runs.
     */
    private List<String> actImgs;



    /**
     * Creates and stores an empty list on first read when the field is null. Later calls return
     * the same instance, so changes made through it are kept.
     */
    public List<DataBean> getData() {
        if (data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getActImgs() {
        if (actImgs == null){
            actImgs = new ArrayList<>();
        }
        return actImgs;
    }

    public void setActImgs(List<String> actImgs) {
        this.actImgs = actImgs;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing NewActivityBean
     * and code outside it must create one as outer.new DataBean().
     */
    public class DataBean {
        /**
         * Stock, total limit and prices use BigDecimal, while dailylimitnum and yactlimitnum stay
         * Strings that the caller must parse.
         */
        private BigDecimal activestock;
        private String dailylimitnum;
        private String goodsName;
        private BigDecimal actlimitnum;
        private String goodsid;
        private String shorttitle;
        private BigDecimal activeprice;
        private BigDecimal price;
        private String unitname;
        private String skuid;  // 表示 activesku
        private String spuid;
        private String goodsImg;
        private String abbreviation; //缩写
        private String sku;
        private String yactlimitnum; //是否显示原价  yactlimitnum>0原价显示
        private Integer carNum; //选中商品的数量
        private String tourist; //游客是否可购买
        private String ispromote;// 是否支持推广
        private String activeid;
        private Long starttime;
        private Long endtime;

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        /**
         * Null becomes "" and is stored, so text views never get null from this getter.
         */
        public String getShorttitle() {
            if (shorttitle == null){
                shorttitle = "";
            }
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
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

        public Long getStarttime() {
            return starttime;
        }

        public void setStarttime(Long starttime) {
            this.starttime = starttime;
        }

        public Long getEndtime() {
            return endtime;
        }

        public void setEndtime(Long endtime) {
            this.endtime = endtime;
        }

        public BigDecimal getActivestock() {
            return activestock;
        }

        public void setActivestock(BigDecimal activestock) {
            this.activestock = activestock;
        }

        /**
         * A missing price is stored as BigDecimal.ZERO. Afterwards,
         * activeprice.compareTo(BigDecimal.ZERO) == 0 holds for both an unset price and a real
         * zero price, and the two cannot be told apart.
         */
        public BigDecimal getActiveprice() {
            if (activeprice==null){
                activeprice = BigDecimal.ZERO;
            }
            return activeprice;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setActiveprice(BigDecimal activeprice) {
            this.activeprice = activeprice;
        }

        /**
         * Null is stored as ZERO, the same way as getActiveprice.
         */
        public BigDecimal getActlimitnum() {
            if (actlimitnum == null){
                actlimitnum = BigDecimal.ZERO;
            }
            return actlimitnum;
        }

        public void setActlimitnum(BigDecimal actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        /**
         * Raw String with no default, unlike the Integer version in MineLimitTimeBean, so it can
         * return null.
         */
        public String getDailylimitnum() {
            return dailylimitnum;
        }

        public void setDailylimitnum(String dailylimitnum) {
            this.dailylimitnum = dailylimitnum;
        }

        /**
         * Returned unparsed and possibly null, so the caller must turn it into a number before any
         * greater-than-zero test.
         */
        public String getYactlimitnum() {
            return yactlimitnum;
        }

        public void setYactlimitnum(String yactlimitnum) {
            this.yactlimitnum = yactlimitnum;
        }

        public String getTourist() {
            return tourist;
        }

        public void setTourist(String tourist) {
            this.tourist = tourist;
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

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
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

        /**
         * A missing price is stored as ZERO, so arithmetic on it never meets null.
         */
        public BigDecimal getPrice() {
            if (price == null){
                price = BigDecimal.ZERO;
            }
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        /**
         * Null becomes 0 and is stored, so callers can add to the count directly, for example 0 +
         * 1 = 1 on the first selection.
         */
        public Integer getCarNum() {
            if (carNum == null){
                carNum = 0;
            }
            return carNum;
        }

        public void setCarNum(Integer carNum) {
            this.carNum = carNum;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }
    }
}
