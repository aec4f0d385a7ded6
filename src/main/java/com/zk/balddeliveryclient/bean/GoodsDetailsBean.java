/*
 * Holds one goods detail record as linked parts: a single DataBean with the goods' descriptive and
 * merchant fields, a list of SkuBean variants, a list of relatedSku entries, and top-level
 * counters carnum and oftenlistnum alongside msg and status. Each SkuBean owns its own list of
 * ActInfoBean entries through memoList, so activity details are reached as
 * getSku().get(i).getMemoList(). The classes only store and return values; any lookup across the
 * parts, such as finding the SkuBean with a given skuid, is done by callers walking the lists,
 * which start as null when never set.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class GoodsDetailsBean {

    /**
     * carnum and oftenlistnum are primitive ints that read 0 when unset.
     */
    private int carnum;
    private DataBean data;
    private String msg;
    private int oftenlistnum;
    /**
     * The field name and its element type are both relatedSku; Java keeps type names and field
     * names apart, so List<relatedSku> resolves to the nested class below and the declaration
     * compiles without a clash.
     */
    private List<relatedSku> relatedSku;
    /**
     * A caller picking a variant by id loops over this list comparing getSkuid() with equals, and
     * finds no match when the list is null or empty.
     */
    private List<SkuBean> sku;
    /**
     * status and msg are plain Strings; no code here derives one from the other or from carnum.
     */
    private String status;

    public int getCarnum() {
        return carnum;
    }

    public void setCarnum(int carnum) {
        this.carnum = carnum;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getOftenlistnum() {
        return oftenlistnum;
    }

    public void setOftenlistnum(int oftenlistnum) {
        this.oftenlistnum = oftenlistnum;
    }

    public List<relatedSku> getRelatedSku() {
        return relatedSku;
    }

    public void setRelatedSku(List<relatedSku> relatedSku) {
        this.relatedSku = relatedSku;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * All five fields are Strings, including actRuleList and activityTime, so any rule list or
     * time range arrives as text and is not split or parsed here; in this code instances are
     * reached only through SkuBean.memoList.
     */
    public static class ActInfoBean {

        private String actRuleList;
        private String actTips;
        private String activityTime;
        private String memo;
        private String promotetype;

        public String getActRuleList() {
            return actRuleList;
        }

        public void setActRuleList(String actRuleList) {
            this.actRuleList = actRuleList;
        }

        public String getActTips() {
            return actTips;
        }

        public void setActTips(String actTips) {
            this.actTips = actTips;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getPromotetype() {
            return promotetype;
        }

        public void setPromotetype(String promotetype) {
            this.promotetype = promotetype;
        }
    }

    /**
     * A single record rather than a list; nowtime is a long while every other field is a String,
     * so gallery, goods_desc and the video and avatar values are passed on as text without
     * parsing.
     */
    public static class DataBean {

        private String mobile;
        /**
         * A long holds values beyond the int range, e.g. 1234567890123 fits here but not in an
         * int, whose maximum is 2147483647.
         */
        private long nowtime;
        private String abbreviation;
        private String avatarUrl;
        private String gallery;
        private String goodsVideoUrl;
        private String goods_desc;
        private String goods_img;
        private String goods_name;
        private String grouptype;
        private String intro;
        private String ispromote;
        private String merchantId;
        private String merchantType;
        private String shorttitle;
        private String skutype;
        private String unit;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public long getNowtime() {
            return nowtime;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getGallery() {
            return gallery;
        }

        public void setGallery(String gallery) {
            this.gallery = gallery;
        }

        public String getGoodsVideoUrl() {
            return goodsVideoUrl;
        }

        public void setGoodsVideoUrl(String goodsVideoUrl) {
            this.goodsVideoUrl = goodsVideoUrl;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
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

        public String getGrouptype() {
            return grouptype;
        }

        public void setGrouptype(String grouptype) {
            this.grouptype = grouptype;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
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
    }

    /**
     * Mixes numeric types: activeprice is double, price is String, the three times are long and
     * unitrate and virtualstock are int, so comparing activeprice with price needs
     * Double.parseDouble(price) first, e.g. "12.5" parses to 12.5.
     */
    public static class SkuBean {

        private String memo;
        private String actIntegral;
        private double activeprice;
        /**
         * actlimitnum, goodsnum, remindnum, integral and ygactnum are Strings, so numeric checks
         * such as a limit against a chosen quantity need parsing, and a null or empty string makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String actlimitnum;
        private long endtime;
        private String fname;
        private String goodsnum;
        private String integral;
        private String isopen_integral;
        private String ispromote;
        /**
         * memoList links each variant to its own ActInfoBean entries; two variants can carry
         * different lists, and null means none were set.
         */
        private List<ActInfoBean> memoList;
        private long nowtime;
        private String price;
        private String remindnum;
        private String sku;
        private String skuid;
        /**
         * starttime, endtime and nowtime are all long in this class, so they compare directly
         * without parsing, e.g. starttime 100, endtime 200 and nowtime 150 make starttime <=
         * nowtime && nowtime < endtime true.
         */
        private long starttime;
        private String unitname;
        /**
         * unitrate and virtualstock are primitive ints that read 0 when unset, so a caller
         * dividing by unitrate must check for zero first.
         */
        private int unitrate;
        private int virtualstock;
        private String ygactnum;

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getActIntegral() {
            return actIntegral;
        }

        public void setActIntegral(String actIntegral) {
            this.actIntegral = actIntegral;
        }

        public double getActiveprice() {
            return activeprice;
        }

        public void setActiveprice(double activeprice) {
            this.activeprice = activeprice;
        }

        public String getActlimitnum() {
            return actlimitnum;
        }

        public void setActlimitnum(String actlimitnum) {
            this.actlimitnum = actlimitnum;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIsopen_integral() {
            return isopen_integral;
        }

        public void setIsopen_integral(String isopen_integral) {
            this.isopen_integral = isopen_integral;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public List<ActInfoBean> getMemoList() {
            return memoList;
        }

        public void setMemoList(List<ActInfoBean> memoList) {
            this.memoList = memoList;
        }

        public long getNowtime() {
            return nowtime;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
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

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public int getUnitrate() {
            return unitrate;
        }

        public void setUnitrate(int unitrate) {
            this.unitrate = unitrate;
        }

        public int getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(int virtualstock) {
            this.virtualstock = virtualstock;
        }

        public String getYgactnum() {
            return ygactnum;
        }

        public void setYgactnum(String ygactnum) {
            this.ygactnum = ygactnum;
        }
    }

    /**
     * Every field, including price, is a String; entries are independent of the SkuBean list and
     * no code here links a relatedSku to a SkuBean by skuid.
     */
    public static class relatedSku {

        private String spuid;
        private String ispromote;
        /**
         * isTourist is held as text, not boolean, so any test on it compares strings with equals.
         */
        private String isTourist;
        private String goodsid;
        private String skuid;
        private String goods_name;
        private String goods_img;
        private String price;
        private String unitname;

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getIsTourist() {
            return isTourist;
        }

        public void setIsTourist(String isTourist) {
            this.isTourist = isTourist;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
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

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }
    }
}
