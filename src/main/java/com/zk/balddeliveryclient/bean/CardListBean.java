/*
 * Holds one parsed response as a tree of serializable value objects. The top level has status, msg
 * and datacount text, a list of DataBean groups, a list of MsSkuBean rows, a list of PointGoods
 * rows and a BigDecimal ratio. Each DataBean is an expandable list entry of item type 0 whose
 * child type is SkudataBean, item type 1, so a multi-item adapter from the com.chad.library
 * package can show groups and their goods rows; each group also carries four more goods or rule
 * lists. Every nested type is a non-static inner class, so an instance can only be built through
 * an enclosing one, as outer.new DataBean(). Nearly all values, prices and counts included, are
 * kept as Strings and passed through unchanged; only DataBean's four Integer counters turn null
 * into 0 when read.
 */
package com.zk.balddeliveryclient.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Top-level holder of the response. No serialVersionUID is declared, so Java computes one from the
 * class shape, and adding, removing or retyping a field changes it; bytes written before such a
 * change then fail to read back. Because the nested types are inner classes, serializing one of
 * them also writes the enclosing object held in its hidden outer reference.
 */
public class CardListBean implements Serializable{

    /**
     * Message text, stored exactly as set; stays null until set, with no default.
     */
    private String msg;
    /**
     * A count held as a String, so a caller needing a number must parse it and handle null or
     * non-numeric text itself; nothing here checks it against data.size().
     */
    private String datacount;
    /**
     * Status held as text, so any test against it is a string comparison, and a null value must be
     * guarded before calling equals on it.
     */
    private String status;

    /**
     * Groups that feed the expandable list; null until set. getData hands back this same list
     * object, so a caller adding or removing entries through it changes this bean.
     */
    private List<DataBean> data;
    /**
     * Top-level MsSkuBean rows, separate from the per-group lists inside DataBean; may be null
     * when absent.
     */
    private List<MsSkuBean> msskulist;
    /**
     * Holds PointGoods rows, the only goods type here whose stock fields are Doubles rather than
     * Strings; the accessor names match this field's spelling exactly.
     */
    private List<PointGoods> pointGoddsList;
    /**
     * Exact decimal with no default; it is null until set, so callers must check it before doing
     * BigDecimal arithmetic such as multiply on it.
     */
    private BigDecimal ratio;

    /**
     * Returns the stored reference as is; a null here is passed straight to the caller.
     */
    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public List<PointGoods> getPointGoddsList() {
        return pointGoddsList;
    }

    public void setPointGoddsList(List<PointGoods> pointGoddsList) {
        this.pointGoddsList = pointGoddsList;
    }

    public List<MsSkuBean> getMsskulist() {
        return msskulist;
    }

    public void setMsskulist(List<MsSkuBean> msskulist) {
        this.msskulist = msskulist;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDatacount() {
        return datacount;
    }

    public void setDatacount(String datacount) {
        this.datacount = datacount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no list was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One expandable group. AbstractExpandableItem supplies the child list (mSubItems) and the
     * open state (mExpandable), typed to SkudataBean, while the fields below hold group-level
     * amounts, times and counters plus five goods or rule lists. The skudata field is separate
     * from those sub items, and nothing in this class copies one into the other. Being an inner
     * class of CardListBean, it needs a CardListBean instance to be created.
     */
    public  class DataBean extends AbstractExpandableItem<DataBean.SkudataBean> implements MultiItemEntity ,Serializable{

        /**
         * Amount held as text with no parsing or default; arithmetic needs conversion by the
         * caller.
         */
        private String amount;
        private String actamount;
        private String endtime;
        /**
         * The three time values are raw strings with no parsing or format check, so comparing
         * nowtime against starttime or endtime is left to callers.
         */
        private String nowtime; 
        private String starttime;
        private String activeid;
        private String memo;
        /**
         * Count held as text, separate from skudata.size(); nothing here keeps the two in step.
         */
        private String skudatacount;
        private String ispromote;
        /**
         * The four Integer counters may be null after parsing; each of their getters swaps null
         * for 0 and stores that 0 back into the field.
         */
        private Integer actnum;
        private Integer sumactnum;
        private Integer dayactnum;
        private Integer sumdayactnum;

        /**
         * Reading also writes: a null field becomes 0 and stays 0. For example, an absent
         * dayactnum gives 0 on the first call, and the field then holds 0. A later
         * setDayactnum(null) brings null back until the next read.
         */
        public Integer getDayactnum() {
            if(dayactnum== null){
                dayactnum = 0;
            }

            return dayactnum;
        }

        public void setDayactnum(Integer dayactnum) {
            this.dayactnum = dayactnum;
        }

        /**
         * Same null-to-0 rule as getDayactnum: the returned 0 is also written into the field, so
         * the bean changes on first read.
         */
        public Integer getSumdayactnum() {
            if(sumdayactnum== null){
                sumdayactnum = 0;
            }
            return sumdayactnum;
        }

        public void setSumdayactnum(Integer sumdayactnum) {
            this.sumdayactnum = sumdayactnum;
        }

        /**
         * Null becomes 0 and is stored. Because toString reads the field directly, sumactnum
         * prints as null there until this getter has run once.
         */
        public Integer getSumactnum() {
            if(sumactnum == null){
                sumactnum = 0;
            }
            return sumactnum;
        }

        public void setSumactnum(Integer sumactnum) {
            this.sumactnum = sumactnum;
        }

        /**
         * Null becomes 0 and is stored. As with sumactnum, toString shows actnum as null until
         * this getter has been called, and 0 afterwards.
         */
        public Integer getActnum() {

            if(actnum== null){
                actnum = 0;
            }
            return actnum;
        }

        public void setActnum(Integer actnum) {
            this.actnum = actnum;
        }

        /**
         * No defaulting here, unlike the counters above; null is returned as null.
         */
        public String getActamount() {
            return actamount;
        }

        public void setActamount(String actamount) {
            this.actamount = actamount;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getSkudatacount() {
            return skudatacount;
        }

        public void setSkudatacount(String skudatacount) {
            this.skudatacount = skudatacount;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        /**
         * Goods rows of this group, using the same SkudataBean type that getItemType marks as 1;
         * this list is not the library's mSubItems.
         */
        private List<SkudataBean> skudata;
        /**
         * Each of these four lists may be null when absent, and each getter returns the stored
         * list object itself.
         */
        private List<FreeSkuBean> freeskulist;
        private List<GiveFreeSkuBean> givefreeskulist;
        /**
         * Rule records that sit beside givefreeskulist; nothing in this class links a rule to
         * particular goods entries.
         */
        private List<GiveFreeRuleBean> givefreeskurule;
        private List<WswSkuBean> wswskulist;

        public List<SkudataBean> getSkudata() {
            return skudata;
        }

        public void setSkudata(List<SkudataBean> skudata) {
            this.skudata = skudata;
        }

        public List<FreeSkuBean> getFreeskulist() {
            return freeskulist;
        }

        public void setFreeskulist(List<FreeSkuBean> freeskulist) {
            this.freeskulist = freeskulist;
        }

        public List<GiveFreeSkuBean> getGivefreeskulist() {
            return givefreeskulist;
        }

        public void setGivefreeskulist(List<GiveFreeSkuBean> givefreeskulist) {
            this.givefreeskulist = givefreeskulist;
        }

        public List<GiveFreeRuleBean> getGivefreeskurule() {
            return givefreeskurule;
        }

        public void setGivefreeskurule(List<GiveFreeRuleBean> givefreeskurule) {
            this.givefreeskurule = givefreeskurule;
        }

        public List<WswSkuBean> getWswskulist() {
            return wswskulist;
        }

        public void setWswskulist(List<WswSkuBean> wswskulist) {
            this.wswskulist = wswskulist;
        }

        /**
         * Reads fields directly, not through getters, so it neither triggers the null-to-0
         * defaults nor prints dayactnum or sumdayactnum. mExpandable and mSubItems come from the
         * library base class, and each child list prints through its own elements' toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "amount='" + amount + '\'' +
                    ", actamount='" + actamount + '\'' +
                    ", endtime='" + endtime + '\'' +
                    ", nowtime='" + nowtime + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", actnum='" + actnum + '\'' +
                    ", sumactnum='" + sumactnum + '\'' +
                    ", activeid='" + activeid + '\'' +
                    ", memo='" + memo + '\'' +
                    ", skudatacount='" + skudatacount + '\'' +
                    ", ispromote='" + ispromote + '\'' +
                    ", skudata=" + skudata +
                    ", freeskulist=" + freeskulist +
                    ", givefreeskulist=" + givefreeskulist +
                    ", givefreeskurule=" + givefreeskurule +
                    ", wswskulist=" + wswskulist +
                    ", mExpandable=" + mExpandable +
                    ", mSubItems=" + mSubItems +
                    '}';
        }

        /**
         * One goods row inside a group. As an inner class of DataBean it can only be built through
         * a DataBean instance, for example group.new SkudataBean(). Prices, stocks and limits are
         * all plain strings that callers parse themselves.
         */
        public class SkudataBean implements  MultiItemEntity,Serializable {

            /**
             * Flag held as text; isnostr below is a separate string, and nothing here derives one
             * from the other.
             */
            private String isno;
            private String id;
            private String sku;
            /**
             * Stock as text; any arithmetic requires parsing, and null or non-numeric values pass
             * through untouched.
             */
            private String stock;
            private String ispromote;
            private String goods_name;
            private String goodsid;
            private String shorttitle; 
            private String endtime;
            /**
             * Low and top prices are separate strings; nothing here checks that the low one is not
             * above the top one.
             */
            private String skulowprice;
            private String activeid;
            private String unit;
            private String nowtime;
            private String shopid;
            private String goodsnum;
            private String goods_img;
            private String skutopprice;
            private String skuid;
            /**
             * Unit rate kept as text next to unit and unitname; no conversion between units is
             * done in this class.
             */
            private String unitrate;
            private String activestock;
            //商品限购数量
            private String limitnum;
            /**
             * Limit values sit in three independent strings (limitnum, actlimitnum and
             * yactlimitnum); no code here derives one from another or checks a quantity against
             * them.
             */
            private String actlimitnum;
            private String flag;
            /**
             * Kept separately from price and unitprice; this class never chooses between them, so
             * which price applies is decided by callers.
             */
            private String activeprice;
            private String deptid;
            private String virtualstock;

            private String unitprice;
            private String unitname;
            private String price;
            private String starttime;
            private String isnostr;
            /**
             * Primitive, so it is never null and starts false on each new instance. Its accessors
             * are isSelect and setSelect rather than get/set forms, and toString prints it first.
             */
            private boolean isSelect = false;

            private String act_goodsid;  //活动商品id
            /**
             * Held as text like the other flags, so callers compare strings rather than booleans;
             * a null value means unset.
             */
            private String isopen_integral;  //是否积分抵用

            public String getIsopen_integral() {
                return isopen_integral;
            }

            public void setIsopen_integral(String isopen_integral) {
                this.isopen_integral = isopen_integral;
            }

            private String yactlimitnum; //原限购数量


            /**
             * Unlike price, which is a String, yprice is a boxed Double that may be null, so
             * unboxing it straight into a double throws NullPointerException when it is unset.
             */
            private Double yprice; //原价

            public String getYactlimitnum() {
                return yactlimitnum;
            }

            public void setYactlimitnum(String yactlimitnum) {
                this.yactlimitnum = yactlimitnum;
            }

            public Double getYprice() {
                return yprice;
            }

            public void setYprice(Double yprice) {
                this.yprice = yprice;
            }

            /**
             * Loosely typed rows: each entry maps names to Objects, so readers must cast values
             * and handle missing keys themselves. The getter returns this same list object.
             */
            private List<Map<String,Object>> chaGood;

            public String getAct_goodsid() {
                return act_goodsid;
            }

            public void setAct_goodsid(String act_goodsid) {
                this.act_goodsid = act_goodsid;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Only flips the local flag; no other field or list is updated to match.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public List<Map<String, Object>> getChaGood() {
                return chaGood;
            }

            public void setChaGood(List<Map<String, Object>> chaGood) {
                this.chaGood = chaGood;
            }

            public String getLimitnum() {
                return limitnum;
            }

            public void setLimitnum(String limitnum) {
                this.limitnum = limitnum;
            }

            public String getActlimitnum() {
                return actlimitnum;
            }

            public void setActlimitnum(String actlimitnum) {
                this.actlimitnum = actlimitnum;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getActiveprice() {
                return activeprice;
            }

            public void setActiveprice(String activeprice) {
                this.activeprice = activeprice;
            }

            public String getDeptid() {
                return deptid;
            }

            public void setDeptid(String deptid) {
                this.deptid = deptid;
            }

            public String getVirtualstock() {
                return virtualstock;
            }

            public void setVirtualstock(String virtualstock) {
                this.virtualstock = virtualstock;
            }

            public String getIsnostr() {
                return isnostr;
            }

            public void setIsnostr(String isnostr) {
                this.isnostr = isnostr;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsno() {
                return isno;
            }

            public void setIsno(String isno) {
                this.isno = isno;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getIspromote() {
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

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getSkulowprice() {
                return skulowprice;
            }

            public void setSkulowprice(String skulowprice) {
                this.skulowprice = skulowprice;
            }

            public String getActiveid() {
                return activeid;
            }

            public void setActiveid(String activeid) {
                this.activeid = activeid;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getNowtime() {
                return nowtime;
            }

            public void setNowtime(String nowtime) {
                this.nowtime = nowtime;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(String goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getSkutopprice() {
                return skutopprice;
            }

            public void setSkutopprice(String skutopprice) {
                this.skutopprice = skutopprice;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public String getUnitrate() {
                return unitrate;
            }

            public void setUnitrate(String unitrate) {
                this.unitrate = unitrate;
            }

            public String getActivestock() {
                return activestock;
            }

            public void setActivestock(String activestock) {
                this.activestock = activestock;
            }

            /**
             * Prints isSelect first and then every other field except isopen_integral, which is
             * the one field left out. yprice and yactlimitnum print without quotes, and chaGood
             * prints through the maps' own toString.
             */
            @Override
            public String toString() {
                return "SkudataBean{" +
                        "isSelect=" + isSelect +
                        ", limitnum='" + limitnum + '\'' +
                        ", actlimitnum='" + actlimitnum + '\'' +
                        ", flag='" + flag + '\'' +
                        ", activeprice='" + activeprice + '\'' +
                        ", deptid='" + deptid + '\'' +
                        ", virtualstock='" + virtualstock + '\'' +
                        ", isnostr='" + isnostr + '\'' +
                        ", starttime='" + starttime + '\'' +
                        ", unitprice='" + unitprice + '\'' +
                        ", unitname='" + unitname + '\'' +
                        ", price='" + price + '\'' +
                        ", isno='" + isno + '\'' +
                        ", id='" + id + '\'' +
                        ", sku='" + sku + '\'' +
                        ", stock='" + stock + '\'' +
                        ", ispromote='" + ispromote + '\'' +
                        ", goods_name='" + goods_name + '\'' +
                        ", goodsid='" + goodsid + '\'' +
                        ", shorttitle='" + shorttitle + '\'' +
                        ", endtime='" + endtime + '\'' +
                        ", skulowprice='" + skulowprice + '\'' +
                        ", activeid='" + activeid + '\'' +
                        ", unit='" + unit + '\'' +
                        ", nowtime='" + nowtime + '\'' +
                        ", shopid='" + shopid + '\'' +
                        ", goodsnum='" + goodsnum + '\'' +
                        ", goods_img='" + goods_img + '\'' +
                        ", skutopprice='" + skutopprice + '\'' +
                        ", skuid='" + skuid + '\'' +
                        ", unitrate='" + unitrate + '\'' +
                        ", activestock='" + activestock + '\'' +
                        ", act_goodsid='" + act_goodsid + '\'' +
                        ", yprice=" + yprice +
                        ", yactlimitnum=" + yactlimitnum +
                        ", chaGood=" + chaGood +
                        '}';
            }

            /**
             * Returns 1 for every row, while DataBean returns 0. In a multi-item adapter this
             * number selects the layout registered for it, so changing either value must be
             * matched where the layouts are registered.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }

        /**
         * Goods entry used for a group's freeskulist: a flat record of twenty strings with overtop
         * and no act_goodsid, the reverse of GiveFreeSkuBean and WswSkuBean. It needs a DataBean
         * instance to be created.
         */
        public  class FreeSkuBean implements Serializable{
            /**
             * Flags such as isfree, ispromote, isused and saleflag are held as text, so checks
             * against them are string comparisons, and null means the value was absent.
             */
            private String isfree;
            private String goods_name;
            private String goodsid;
            private String goodsnum;
            private String goods_img;
            private String ispromote;
            private String shorttitle;
            private String isused;
            private String storeid;
            private String stock;
            /**
             * Text value with no parsing; of the three goods types nested in DataBean, only
             * FreeSkuBean carries it.
             */
            private String overtop;
            private String saleflag;
            private String storename;
            private String unitrate;
            private String skuid;
            private String virtualstock;
            private String unitname;
            private String sku;
            private String price;
            private String unit;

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

            public String getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(String goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getIspromote() {
                return ispromote;
            }

            public void setIspromote(String ispromote) {
                this.ispromote = ispromote;
            }

            public String getIsused() {
                return isused;
            }

            public void setIsused(String isused) {
                this.isused = isused;
            }

            public String getOvertop() {
                return overtop;
            }

            public void setOvertop(String overtop) {
                this.overtop = overtop;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleflag() {
                return saleflag;
            }

            public void setSaleflag(String saleflag) {
                this.saleflag = saleflag;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public void setShorttitle(String shorttitle) {
                this.shorttitle = shorttitle;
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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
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

            public String getVirtualstock() {
                return virtualstock;
            }

            public void setVirtualstock(String virtualstock) {
                this.virtualstock = virtualstock;
            }

            /**
             * Prints all twenty fields in a fixed order that differs from the declaration order
             * above; fields that were never set show as null.
             */
            @Override
            public String toString() {
                return "FreeSkuBean{" +
                        "goods_name='" + goods_name + '\'' +
                        ", goodsid='" + goodsid + '\'' +
                        ", goodsnum='" + goodsnum + '\'' +
                        ", goods_img='" + goods_img + '\'' +
                        ", isfree='" + isfree + '\'' +
                        ", ispromote='" + ispromote + '\'' +
                        ", isused='" + isused + '\'' +
                        ", overtop='" + overtop + '\'' +
                        ", price='" + price + '\'' +
                        ", saleflag='" + saleflag + '\'' +
                        ", shorttitle='" + shorttitle + '\'' +
                        ", sku='" + sku + '\'' +
                        ", skuid='" + skuid + '\'' +
                        ", stock='" + stock + '\'' +
                        ", storeid='" + storeid + '\'' +
                        ", storename='" + storename + '\'' +
                        ", unit='" + unit + '\'' +
                        ", unitname='" + unitname + '\'' +
                        ", unitrate='" + unitrate + '\'' +
                        ", virtualstock='" + virtualstock + '\'' +
                        '}';
            }
        }

        /**
         * Goods entry for a group's givefreeskulist. It has the same twenty string fields as
         * WswSkuBean, with act_goodsid in place of FreeSkuBean's overtop. No value is parsed or
         * checked.
         */
        public class GiveFreeSkuBean implements Serializable{

            private String goods_name;
            private String goodsid;
            private String goodsnum;
            private String goods_img;
            private String isfree;
            private String ispromote;
            private String isused;
            /**
             * Identifier held as text; nothing here matches it against SkudataBean.act_goodsid or
             * any other id field.
             */
            private String act_goodsid;
            private String price;
            private String saleflag;
            private String shorttitle;
            private String sku;
            private String skuid;
            private String stock;
            private String storeid;
            private String storename;
            private String unit;
            private String unitname;
            private String unitrate;
            private String virtualstock;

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

            public String getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(String goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getIspromote() {
                return ispromote;
            }

            public void setIspromote(String ispromote) {
                this.ispromote = ispromote;
            }

            public String getIsused() {
                return isused;
            }

            public void setIsused(String isused) {
                this.isused = isused;
            }

            public String getAct_goodsid() {
                return act_goodsid;
            }

            public void setAct_goodsid(String act_goodsid) {
                this.act_goodsid = act_goodsid;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleflag() {
                return saleflag;
            }

            public void setSaleflag(String saleflag) {
                this.saleflag = saleflag;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public void setShorttitle(String shorttitle) {
                this.shorttitle = shorttitle;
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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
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

            public String getVirtualstock() {
                return virtualstock;
            }

            public void setVirtualstock(String virtualstock) {
                this.virtualstock = virtualstock;
            }

            @Override
            public String toString() {
                // Prints every field, act_goodsid included, with unset ones shown as null.
                return "GiveFreeSkuBean{" +
                        "goods_name='" + goods_name + '\'' +
                        ", goodsid='" + goodsid + '\'' +
                        ", goodsnum='" + goodsnum + '\'' +
                        ", goods_img='" + goods_img + '\'' +
                        ", isfree='" + isfree + '\'' +
                        ", ispromote='" + ispromote + '\'' +
                        ", isused='" + isused + '\'' +
                        ", act_goodsid='" + act_goodsid + '\'' +
                        ", price='" + price + '\'' +
                        ", saleflag='" + saleflag + '\'' +
                        ", shorttitle='" + shorttitle + '\'' +
                        ", sku='" + sku + '\'' +
                        ", skuid='" + skuid + '\'' +
                        ", stock='" + stock + '\'' +
                        ", storeid='" + storeid + '\'' +
                        ", storename='" + storename + '\'' +
                        ", unit='" + unit + '\'' +
                        ", unitname='" + unitname + '\'' +
                        ", unitrate='" + unitrate + '\'' +
                        ", virtualstock='" + virtualstock + '\'' +
                        '}';
            }
        }

        /**
         * Rule record tied to an activity by activeid text; the rule itself is stored as a plain
         * string in freerule and is never parsed or applied in this class.
         */
        public class GiveFreeRuleBean implements Serializable {
            private String activeid;
            /**
             * Rule content as raw text; any meaning is worked out outside this class.
             */
            private String freerule;
            private String id;

            public String getActiveid() {
                return activeid;
            }

            public void setActiveid(String activeid) {
                this.activeid = activeid;
            }

            public String getFreerule() {
                return freerule;
            }

            public void setFreerule(String freerule) {
                this.freerule = freerule;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public String toString() {
                return "GiveFreeRuleBean{" +
                        "activeid='" + activeid + '\'' +
                        ", freerule='" + freerule + '\'' +
                        ", id='" + id + '\'' +
                        '}';
            }
        }

        /**
         * Goods entry for a group's wswskulist; field for field the same as GiveFreeSkuBean, yet a
         * separate type, so instances of one can't be assigned to the other's list.
         */
        public class WswSkuBean implements Serializable {

            private String act_goodsid;
            private String goods_name;
            private String goodsid;
            private String goodsnum;
            private String goods_img;
            private String isfree;
            private String ispromote;
            private String isused;
            private String price;
            private String saleflag;
            private String shorttitle;
            private String sku;
            private String skuid;
            private String stock;
            private String storeid;
            private String storename;
            private String unit;
            private String unitname;
            private String unitrate;
            private String virtualstock;

            public String getAct_goodsid() {
                return act_goodsid;
            }

            public void setAct_goodsid(String act_goodsid) {
                this.act_goodsid = act_goodsid;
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

            public String getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(String goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getIspromote() {
                return ispromote;
            }

            public void setIspromote(String ispromote) {
                this.ispromote = ispromote;
            }

            public String getIsused() {
                return isused;
            }

            public void setIsused(String isused) {
                this.isused = isused;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleflag() {
                return saleflag;
            }

            public void setSaleflag(String saleflag) {
                this.saleflag = saleflag;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public void setShorttitle(String shorttitle) {
                this.shorttitle = shorttitle;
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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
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

            public String getVirtualstock() {
                return virtualstock;
            }

            public void setVirtualstock(String virtualstock) {
                this.virtualstock = virtualstock;
            }

            @Override
            public String toString() {
                // Prints all twenty fields with the class name as prefix; unset values show as
                // null.
                return "WswSkuBean{" +
                        "act_goodsid='" + act_goodsid + '\'' +
                        ", goods_name='" + goods_name + '\'' +
                        ", goodsid='" + goodsid + '\'' +
                        ", goodsnum='" + goodsnum + '\'' +
                        ", goods_img='" + goods_img + '\'' +
                        ", isfree='" + isfree + '\'' +
                        ", ispromote='" + ispromote + '\'' +
                        ", isused='" + isused + '\'' +
                        ", price='" + price + '\'' +
                        ", saleflag='" + saleflag + '\'' +
                        ", shorttitle='" + shorttitle + '\'' +
                        ", sku='" + sku + '\'' +
                        ", skuid='" + skuid + '\'' +
                        ", stock='" + stock + '\'' +
                        ", storeid='" + storeid + '\'' +
                        ", storename='" + storename + '\'' +
                        ", unit='" + unit + '\'' +
                        ", unitname='" + unitname + '\'' +
                        ", unitrate='" + unitrate + '\'' +
                        ", virtualstock='" + virtualstock + '\'' +
                        '}';
            }
        }

        /**
         * Returns 0 for every group, the parent-row type, distinct from the 1 of SkudataBean.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Every group reports level 0, so all groups sit at the top of the expandable tree.
         */
        @Override
        public int getLevel() {
            return 0;
        }

    }
    /**
     * Row of the top-level msskulist. Its fields are FreeSkuBean's twenty plus activeid, all
     * strings. As an inner class of CardListBean rather than DataBean, it needs only a
     * CardListBean instance.
     */
    public class MsSkuBean implements Serializable {

        private String goods_name;
        private String goodsid;
        private String goodsnum;
        private String goods_img;
        private String isfree;
        private String ispromote;
        private String isused;
        private String price;
        private String saleflag;
        private String shorttitle;
        private String sku;
        private String skuid;
        private String stock;
        private String storename;
        private String unitname;
        private String unitrate;
        private String virtualstock;

        /**
         * Activity id as text; nothing here checks it against DataBean.activeid.
         */
        private String activeid;
        private String storeid;
        private String unit;
        /**
         * Text value copied as given, like FreeSkuBean's field of the same name.
         */
        private String overtop;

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

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public String getIspromote() {
            return ispromote;
        }

        public void setIspromote(String ispromote) {
            this.ispromote = ispromote;
        }

        public String getIsused() {
            return isused;
        }

        public void setIsused(String isused) {
            this.isused = isused;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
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

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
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

        public String getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(String virtualstock) {
            this.virtualstock = virtualstock;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getOvertop() {
            return overtop;
        }

        public void setOvertop(String overtop) {
            this.overtop = overtop;
        }

        /**
         * Output begins with a bare '{' and no class name, unlike the other types' toString, then
         * lists all twenty-one fields.
         */
        @Override
        public String toString() {
            return "{" +
                    "goods_name='" + goods_name + '\'' +
                    ", goodsid='" + goodsid + '\'' +
                    ", goodsnum='" + goodsnum + '\'' +
                    ", goods_img='" + goods_img + '\'' +
                    ", isfree='" + isfree + '\'' +
                    ", ispromote='" + ispromote + '\'' +
                    ", isused='" + isused + '\'' +
                    ", price='" + price + '\'' +
                    ", saleflag='" + saleflag + '\'' +
                    ", shorttitle='" + shorttitle + '\'' +
                    ", sku='" + sku + '\'' +
                    ", skuid='" + skuid + '\'' +
                    ", stock='" + stock + '\'' +
                    ", storename='" + storename + '\'' +
                    ", unitname='" + unitname + '\'' +
                    ", unitrate='" + unitrate + '\'' +
                    ", virtualstock='" + virtualstock + '\'' +
                    ", activeid='" + activeid + '\'' +
                    ", storeid='" + storeid + '\'' +
                    ", unit='" + unit + '\'' +
                    ", overtop='" + overtop + '\'' +
                    '}';
        }
    }

    /**
     * Row of pointGoddsList. It is the only type here with a goodstype field and with Double stock
     * and virtualstock, and it has no isused field. It does not override toString, so printing it
     * gives Object's default class name and hash.
     */
    public class PointGoods implements Serializable {
        private String activeid;
        private String goods_img;
        private String goods_name;
        private String goodsid;
        private String goodsnum;
        private String goodstype;
        private String isfree;
        private String ispromote;
        private String price;
        private String saleflag;
        private String shorttitle;
        private String sku;
        private String skuid;
        /**
         * Boxed Double that may be null; unboxing an unset value throws NullPointerException, and
         * comparing it with the String stock of other goods types needs a conversion first.
         */
        private Double stock;
        private String storeid;
        private String storename;
        private String unit;
        private String unitname;
        private String unitrate;
        /**
         * Also a Double, with the same null rule as stock.
         */
        private Double virtualstock;

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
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

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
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

        public String getSaleflag() {
            return saleflag;
        }

        public void setSaleflag(String saleflag) {
            this.saleflag = saleflag;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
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

        /**
         * Returns the boxed value as is; a caller doing arithmetic must check for null first.
         */
        public Double getStock() {
            return stock;
        }

        public void setStock(Double stock) {
            this.stock = stock;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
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

        public Double getVirtualstock() {
            return virtualstock;
        }

        public void setVirtualstock(Double virtualstock) {
            this.virtualstock = virtualstock;
        }
    }

}
