/*
 * Models shopping-cart data as a tree of Serializable beans. The outer object holds cart-wide
 * totals and flags, a list of DataBean groups and a separate list of MsSkuBean entries. Each
 * DataBean carries one promotion's figures together with its SkudataBean item rows, its
 * GiveFreeSkuBean gifts and ActiveFree gift-activity entries. DataBean and SkudataBean implement
 * the adapter library's MultiItemEntity and report types 0 and 1, so one multi-type list can tell
 * group headers from item rows. Many getters replace a null field with zero, an empty list or an
 * empty string and store it, so the first read changes the object.
 */
package com.zk.balddeliveryclient.bean.shopcar;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Money totals are BigDecimal, so they add and compare without binary rounding.
 * countNum, amount, the flags and the status fields stay String, and callers must parse or compare
 * them as text. Every nested type is a non-static inner class, so it needs an existing instance of
 * its enclosing class to be created.
 */
public class CardListBean implements Serializable {

    /**
     * Text, not a number: parse it before doing arithmetic, and expect null when it was never set,
     * since its getter adds no default.
     */
    private String countNum;
    private String ids;
    /**
     * Flag kept as a String rather than a boolean, so callers compare its text; its getter returns
     * null when unset.
     */
    private String isSelectAll;
    /**
     * The only BigDecimal field here whose getter adds no zero default, so reads can yield null.
     */
    private BigDecimal ratio;
    private String msg;
    private BigDecimal yhAmount;// 优惠金额
    private BigDecimal totalYhAmount;// 优惠金额
    private BigDecimal zkAmount;//折扣优惠金额
    private BigDecimal mjAmount;//满减优惠金额
    /**
     * Its getter turns null into BigDecimal.ZERO like the other defaulted amounts.
     */
    private BigDecimal yjAmount;
    private BigDecimal integral;// 赠送积分
    private BigDecimal coumoney;// 总优惠额（包括积分计算的）
    /**
     * status and state are two independent String fields; nothing here ties one to the other.
     */
    private String status;
    private String state;
    /**
     * The cart-level amount is kept as text, unlike the BigDecimal totals beside it, and needs
     * parsing before any sum.
     */
    private String amount;
    private String iscut;//是否显示优惠金额
    /**
     * Outer flag; SkudataBean declares its own isfree field, which hides this one inside that
     * class.
     */
    private String isfree;//赠品活动是否赠完

    public String getIscut() {
        return iscut;
    }

    public void setIscut(String iscut) {
        this.iscut = iscut;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * Writes BigDecimal.ZERO into the field the first time it finds null, so after one read the
     * field stays non-null until setYjAmount(null) is called; the next read then stores ZERO
     * again.
     */
    public BigDecimal getYjAmount() {
        if (yjAmount == null) {
            yjAmount = BigDecimal.ZERO;
        }
        return yjAmount;
    }

    public void setYjAmount(BigDecimal yjAmount) {
        this.yjAmount = yjAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Unlike the amount getters, this returns null when unset, so a caller doing
     * amount.multiply(getRatio()) must check for null first or it throws NullPointerException.
     */
    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    /**
     * The list of MsSkuBean entries kept apart from the grouped data list.
     */
    private List<MsSkuBean> freeList;

    /**
     * Creates and stores an empty ArrayList on first read when the field is null. The stored list
     * itself is returned, so callers may add to it directly and the change shows on the bean.
     */
    public List<MsSkuBean> getFreeList() {
        if (freeList == null) {
            freeList = new ArrayList<>();
        }
        return freeList;
    }

    /**
     * Stores the caller's list as given; passing null is allowed, because the next getFreeList
     * call replaces it with a fresh empty list.
     */
    public void setFreeList(List<MsSkuBean> freeList) {
        this.freeList = freeList;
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
     * The grouped cart content; each entry is one DataBean with its own item rows.
     */
    private List<DataBean> data;
    /**
     * Same lazy pattern as getFreeList: null becomes a stored empty list, so iterating the result
     * never needs a null check.
     */
    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Keeps the given list by reference; a list changed by the caller after this call changes here
     * too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns ZERO rather than null and stores it, so summing getCoumoney() into another
     * BigDecimal is always allowed.
     */
    public BigDecimal getCoumoney() {
        if (coumoney == null) {
            coumoney = BigDecimal.ZERO;
        }
        return coumoney;
    }

    public void setCoumoney(BigDecimal coumoney) {
        this.coumoney = coumoney;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    /**
     * Null becomes a stored ZERO, so an unset value shows up as 0 rather than failing a caller's
     * arithmetic.
     */
    public BigDecimal getIntegral() {
        if (integral == null) {
            integral = BigDecimal.ZERO;
        }
        return integral;
    }

    public void setIntegral(BigDecimal integral) {
        this.integral = integral;
    }

    public String getIsSelectAll() {
        return isSelectAll;
    }

    public void setIsSelectAll(String isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    /**
     * Null-to-ZERO default; separate from yhAmount, and nothing here keeps the two in step.
     */
    public BigDecimal getTotalYhAmount() {
        if (totalYhAmount == null) {
            totalYhAmount = BigDecimal.ZERO;
        }
        return totalYhAmount;
    }

    public void setTotalYhAmount(BigDecimal totalYhAmount) {
        this.totalYhAmount = totalYhAmount;
    }

    /**
     * Null-to-ZERO default like the other amount getters.
     */
    public BigDecimal getYhAmount() {
        if (yhAmount == null) {
            yhAmount = BigDecimal.ZERO;
        }
        return yhAmount;
    }

    /**
     * Null-to-ZERO default, so adding getMjAmount() and getZkAmount() is always allowed.
     */
    public BigDecimal getMjAmount() {
        if (mjAmount == null) {
            mjAmount = BigDecimal.ZERO;
        }
        return mjAmount;
    }

    public void setMjAmount(BigDecimal mjAmount) {
        this.mjAmount = mjAmount;
    }

    public void setYhAmount(BigDecimal yhAmount) {
        this.yhAmount = yhAmount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Null-to-ZERO default stored into the field on first read.
     */
    public BigDecimal getZkAmount() {
        if (zkAmount == null) {
            zkAmount = BigDecimal.ZERO;
        }
        return zkAmount;
    }

    public void setZkAmount(BigDecimal zkAmount) {
        this.zkAmount = zkAmount;
    }

    /**
     * Non-static inner class, so one is created as outer.new ActiveFree() and holds a hidden
     * reference to that CardListBean; serializing an ActiveFree also writes its enclosing
     * CardListBean. Lists of it appear on both DataBean and SkudataBean.
     */
    public class ActiveFree implements Serializable {// 赠品活动
        private String id;
        private String activeid;
        private String memo;
        /**
         * BigDecimal with no null default in its getter, unlike MsSkuBean.overtop, which is a
         * String.
         */
        private BigDecimal overtop;
        /**
         * BigDecimal without a default, so reading it can yield null.
         */
        private BigDecimal optionalNum;// 随便选几件商品
        /**
         * Its getter returns null when unset; unlike the lists elsewhere here it is never created
         * lazily.
         */
        private List<String> muktiActids;// 底下几组商品数组中的补充建议。

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public BigDecimal getOvertop() {
            return overtop;
        }

        public void setOvertop(BigDecimal overtop) {
            this.overtop = overtop;
        }

        public BigDecimal getOptionalNum() {
            return optionalNum;
        }

        public void setOptionalNum(BigDecimal optionalNum) {
            this.optionalNum = optionalNum;
        }

        public List<String> getMuktiActids() {
            return muktiActids;
        }

        public void setMuktiActids(List<String> muktiActids) {
            this.muktiActids = muktiActids;
        }
    }

    /**
     * A cart group. AbstractExpandableItem keeps its own child list, separate from skudata;
     * nothing here copies one into the other, so both are filled independently. getItemType 0 and
     * getLevel 0 mark the group as a top-level header row.
     */
    public class DataBean extends AbstractExpandableItem<DataBean.SkudataBean> implements MultiItemEntity, Serializable {
        /**
         * 满减活动返回参数
         */
        private String amount;// 订单原金额
        /**
         * Identifies the group's activity as text; SkudataBean and ActiveFree carry their own
         * activeid fields.
         */
        private String activeid;
        private String activeName;//活动名称
        /**
         * A count kept as text, separate from getSkudata().size(); nothing here keeps the two
         * equal.
         */
        private String skudatacount;
        private String ispromote;
        private String memo;// 底部活动文字

        /**
         * The four Integer counters below all have getters that turn null into a stored 0, so
         * unboxing a read never throws.
         */
        private Integer actnum;//                满减项活动限购商品数量
        private Integer sumactnum; //                满减项活动所有商品数量
        private Integer sumdayactnum; //         满减项活动每日限购商品总数量
        private Integer dayactnum; //           满减项活动每日限购商品数量
        /**
         * Amount as text, like amount and yamount on this class.
         */
        private String actamount; //              满减项活动原金额
        private String topContent;// 顶部活动文字
        /**
         * starttime and nowtime default to 0L when read; endtime has no default.
         */
        private Long starttime;// 开始时间
        private Long nowtime;// 当前时间
        private Long endtime;
        /**
         * Double rather than BigDecimal, so values such as 0.1 are binary approximations; its
         * getter defaults null to 0d.
         */
        private Double poorMoney;//       满减商品与下一级台阶商品的差价
        private String yamount;//原价
        /**
         * Primitive boolean, so it is false until set and can never be null.
         */
        private boolean showJumpBtn;// 是否显示跳转活动专区按钮

        /**
         * Creates and stores an empty list on first read when null; the group's list is separate
         * from each SkudataBean's own aactiveFree list.
         */
        public List<ActiveFree> getAactiveFree() {
            if (aactiveFree == null) {
                aactiveFree = new ArrayList<>();
            }
            return aactiveFree;
        }

        public void setAactiveFree(List<ActiveFree> aactiveFree) {
            this.aactiveFree = aactiveFree;
        }

        /**
         * Declared after its accessors; field order has no effect on behaviour.
         */
        private List<ActiveFree> aactiveFree;// 赠品活动(重点：商品跟活动的关联，一对多关联，所以会有多组)
        private List<GiveFreeSkuBean> givefreeskulist;// 用于处理赠品商品列表
        /**
         * The group's item rows; read through getSkudata, which never returns null.
         */
        private List<SkudataBean> skudata;

        public String getYamount() {
            return yamount;
        }

        public void setYamount(String yamount) {
            this.yamount = yamount;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getTopContent() {
            return topContent;
        }

        public void setTopContent(String topContent) {
            this.topContent = topContent;
        }

        /**
         * Stores 0d when null, so a caller can unbox to double without a check.
         */
        public Double getPoorMoney() {
            if (poorMoney == null) {
                poorMoney = 0d;
            }
            return poorMoney;
        }

        public void setPoorMoney(Double poorMoney) {
            this.poorMoney = poorMoney;
        }

        public boolean isShowJumpBtn() {
            return showJumpBtn;
        }

        public void setShowJumpBtn(boolean showJumpBtn) {
            this.showJumpBtn = showJumpBtn;
        }

        /**
         * Null becomes a stored 0, so the counters can be compared as ints directly.
         */
        public Integer getDayactnum() {
            if (dayactnum == null) {
                dayactnum = 0;
            }
            return dayactnum;
        }

        public void setDayactnum(Integer dayactnum) {
            this.dayactnum = dayactnum;
        }

        /**
         * Same null-to-0 default as the other counters.
         */
        public Integer getSumdayactnum() {
            if (sumdayactnum == null) {
                sumdayactnum = 0;
            }
            return sumdayactnum;
        }

        public void setSumdayactnum(Integer sumdayactnum) {
            this.sumdayactnum = sumdayactnum;
        }

        /**
         * Same null-to-0 default as the other counters.
         */
        public Integer getSumactnum() {
            if (sumactnum == null) {
                sumactnum = 0;
            }
            return sumactnum;
        }

        public void setSumactnum(Integer sumactnum) {
            this.sumactnum = sumactnum;
        }

        /**
         * Same null-to-0 default as the other counters.
         */
        public Integer getActnum() {
            if (actnum == null) {
                actnum = 0;
            }
            return actnum;
        }

        public void setActnum(Integer actnum) {
            this.actnum = actnum;
        }

        public String getActamount() {
            return actamount;
        }

        public void setActamount(String actamount) {
            this.actamount = actamount;
        }

        /**
         * Returns null when unset, unlike getStarttime and getNowtime: long end =
         * group.getEndtime(); throws NullPointerException in that case.
         */
        public Long getEndtime() {
            return endtime;
        }

        public void setEndtime(Long endtime) {
            this.endtime = endtime;
        }

        /**
         * Stores and returns 0L when null.
         */
        public Long getNowtime() {
            if (nowtime == null) {
                nowtime = 0L;
            }
            return nowtime;
        }

        public void setNowtime(Long nowtime) {
            this.nowtime = nowtime;
        }

        /**
         * Stores and returns 0L when null.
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
         * Lazily creates the list, so adding an item via getSkudata().add(...) works on a fresh
         * group.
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

        /**
         * Lazily creates and stores an empty list, like getSkudata.
         */
        public List<GiveFreeSkuBean> getGivefreeskulist() {
            if (givefreeskulist == null) {
                givefreeskulist = new ArrayList<>();
            }
            return givefreeskulist;
        }

        public void setGivefreeskulist(List<GiveFreeSkuBean> givefreeskulist) {
            this.givefreeskulist = givefreeskulist;
        }

        /**
         * Type 0 marks a group header; SkudataBean returns 1, and a multi-type adapter chooses the
         * row layout from this value.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 places groups at the outermost expandable level.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Inner class of DataBean, so it is created as group.new SkudataBean() and keeps a
         * reference to that group. It implements MultiItemEntity but not the expandable interface,
         * so it is a leaf row of type 1.
         */
        public class SkudataBean implements MultiItemEntity, Serializable {
            private String isnotips;//                      是否显示活动失效tips
            private String isnostr;
            /**
             * Kept as text; its getter has no default, so compare as "1".equals(value) to avoid a
             * null failure.
             */
            private String isopen_integral;//              是否是分积计算商品（0否，1是）
            /**
             * Untyped maps, so each value must be cast by the caller; the getter returns null when
             * unset.
             */
            private List< Map<String, Object>> chaGood;  // 取值：商品的差价缺货商品列表

            /**
             * Field named isListLast, but its accessors isListLast() and setListLast() form the
             * bean property listLast, so tools that map by field and tools that map by accessor
             * see different names.
             */
            private boolean isListLast;// 是否列表最后一条数据（默认No）

            private String tipsStr;// 提示语（用于失效商品）
            private String limitTipsStr;// 购物车限购提示语

            /**
             * Boxed Boolean, so it can be null: if (row.getSelect()) throws NullPointerException
             * when unset, while Boolean.TRUE.equals(row.getSelect()) treats null as not selected.
             */
            private Boolean select;//  true ,// 是否已选中
            private String yactlimitnum;// "", // 总限购数量
            /**
             * BigDecimal with no default; reading it before it is set yields null.
             */
            private BigDecimal expectPrice;//   预期结算价（预期差价）

            private String limitnum;//       单次最大购买数量
            private String actlimitnum;//     限购数量
            /**
             * Double holding a price, unlike price on this class, which is BigDecimal.
             */
            private Double yprice;//原价
            private String flag;
            private String activeprice;//  活动价

            private String deptid;
            private String virtualstock;
            private String unitprice;
            private String unitrate;
            /**
             * Text here, whereas DataBean.starttime is a Long.
             */
            private String starttime;//秒杀开始时间
            private String unitname;

            /**
             * The row's price as BigDecimal; its getter adds no zero default.
             */
            private BigDecimal price;
            private String goodstype;// 商品类型（0普通 4服务卡 5 红包卡）
            private String isno;

            private String id;
            private String sku;
            private String stock;
            private String ispromote;//      "ispromote": "1",   // 是否是推荐商品
            private String goods_name;
            private String goodsid;
            private String shorttitle;
            /**
             * Text, while the group's endtime is a Long.
             */
            private String endtime;//  满减活动结束时间
            private String skulowprice;//   底价（由后台返回，价格低于底价不能结算）
            private String activeid;
            private String raffleRecordIds;//   抽奖ID（用于不同的抽奖活动中，相同的商品属于不同的活动）
            private String abbreviation;
            private String unit;
            private String nowtime;
            private String shopid;
            private String goodsnum;
            private String goods_img;
            private String skutopprice;
            private String spuid;
            private String skuid;

            /**
             * The row's own gift-activity list, separate from the enclosing group's aactiveFree.
             */
            private List<ActiveFree> aactiveFree;// 赠品活动(重点：商品跟活动的关联，一对多关联，所以会有多组)

            /**
             * Creates and stores an empty list on first read when null.
             */
            public List<ActiveFree> getAactiveFree() {
                if (aactiveFree == null) {
                    aactiveFree = new ArrayList<>();
                }
                return aactiveFree;
            }

            public void setAactiveFree(List<ActiveFree> aactiveFree) {
                this.aactiveFree = aactiveFree;
            }

            public String getGoodstype() {
                return goodstype;
            }

            public void setGoodstype(String goodstype) {
                this.goodstype = goodstype;
            }

            /**
             * Reads the isfree field declared below in this class, which hides
             * CardListBean.isfree; the two values are separate.
             */
            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getRaffleRecordIds() {
                return raffleRecordIds;
            }

            public void setRaffleRecordIds(String raffleRecordIds) {
                this.raffleRecordIds = raffleRecordIds;
            }

            /**
             * Stores and returns 0 when null, so callers can test getYpriceLimitNum() == 1 without
             * a null check.
             */
            public Integer getYpriceLimitNum() {
                if (ypriceLimitNum == null) {
                    ypriceLimitNum = 0;
                }
                return ypriceLimitNum;
            }

            public void setYpriceLimitNum(Integer ypriceLimitNum) {
                this.ypriceLimitNum = ypriceLimitNum;
            }

            private Integer ypriceLimitNum;// (0、1)。 0表示该商品不在秒杀类促销活动中，1则表示商品在
            public BigDecimal getExpectPrice() {
                return expectPrice;
            }

            public void setExpectPrice(BigDecimal expectPrice) {
                this.expectPrice = expectPrice;
            }

            /**
             * Primitive field, so this is false until setListLast(true) is called.
             */
            public boolean isListLast() {
                return isListLast;
            }

            public void setListLast(boolean listLast) {
                isListLast = listLast;
            }

            public String getTipsStr() {
                return tipsStr;
            }

            public void setTipsStr(String tipsStr) {
                this.tipsStr = tipsStr;
            }

            public String getLimitTipsStr() {
                return limitTipsStr;
            }

            public void setLimitTipsStr(String limitTipsStr) {
                this.limitTipsStr = limitTipsStr;
            }

            public String getIsopen_integral() {
                return isopen_integral;
            }

            public void setIsopen_integral(String isopen_integral) {
                this.isopen_integral = isopen_integral;
            }

            public String getYactlimitnum() {
                return yactlimitnum;
            }

            public void setYactlimitnum(String yactlimitnum) {
                this.yactlimitnum = yactlimitnum;
            }

            /**
             * This field hides the outer CardListBean.isfree inside this class, so code here reads
             * the row's value, not the cart's.
             */
            private String isfree;//是否是赠品池 (0否1是)

            public Double getYprice() {
                return yprice;
            }

            public void setYprice(Double yprice) {
                this.yprice = yprice;
            }

            /**
             * Text with no default; null when never set.
             */
            public String getAct_goodsid() {
                return act_goodsid;
            }

            public void setAct_goodsid(String act_goodsid) {
                this.act_goodsid = act_goodsid;
            }

            private String act_goodsid;//          购物车商品关联活动的记录id 或赠送的活动

            /**
             * Returns the boxed value unchanged, null included.
             */
            public Boolean getSelect() {
                return select;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }

            /**
             * Returns the stored list, which may be null.
             */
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

            /**
             * Stores "" when null, so callers can call getIsnotips().equals(...) without a null
             * check.
             */
            public String getIsnotips() {
                if (isnotips == null) {
                    isnotips = "";
                }
                return isnotips;
            }

            public void setIsnotips(String isnotips) {
                this.isnotips = isnotips;
            }

            /**
             * Same empty-string default as getIsnotips; toString reads the field directly, so it
             * shows null if this getter was never called.
             */
            public String getIsnostr() {
                if (isnostr == null) {
                    isnostr = "";
                }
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

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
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

            public String getSpuid() {
                return spuid;
            }

            public void setSpuid(String spuid) {
                this.spuid = spuid;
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

            private String activestock;

            /**
             * Prints select under the label isSelect and reads fields directly, so defaulted
             * getters have no effect on the output. Several fields are left out, among them
             * isnotips, tipsStr, limitTipsStr, expectPrice, isfree, goodstype, ypriceLimitNum,
             * aactiveFree, abbreviation and isListLast.
             */
            @Override
            public String toString() {
                return "SkudataBean{" +
                        "isSelect=" + select +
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
             * Type 1 marks an item row, telling it apart from the group header's 0.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            public void setAbbreviation(String abbreviation) {
                this.abbreviation = abbreviation;
            }
        }

        /**
         * Every field is a String, so price, goodsnum and stock need parsing before arithmetic. It
         * is not a MultiItemEntity, so it is never a row type of its own here. Like SkudataBean it
         * needs an enclosing DataBean to be created.
         */
        public class GiveFreeSkuBean implements Serializable {// 赠品活动中的赠品商品属性

            private String goods_name;
            private String goodsid;
            private String goodsnum;
            private String goods_img;
            private String isfree;//         是否是赠品池 (0否1是)
            private String ispromote;
            /**
             * Text flag; its getter returns null when unset.
             */
            private String isused;//          是否已经将赠品放到相应活动满减商品购买车中（0没有放1已经放）
            private String act_goodsid;
            private String price;
            private String saleflag;
            private String shorttitle;
            private String sku;//            存在于需要选规格的商品
            private String skuid;//          存在于需要选规格的商品
            private String spuid;
            private String stock;//           存在于需要选规格的商品
            private String storeid;//        存在于需要选规格的商品
            private String storename;
            private String abbreviation;

            private String unit;
            private String unitname;
            private String unitrate;
            private String virtualstock;//    存在于需要选规格的商品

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

            public String getSpuid() {
                return spuid;
            }

            public void setSpuid(String spuid) {
                this.spuid = spuid;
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
             * Lists every field except spuid and abbreviation.
             */
            @Override
            public String toString() {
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

            public String getAbbreviation() {
                return abbreviation;
            }

            public void setAbbreviation(String abbreviation) {
                this.abbreviation = abbreviation;
            }
        }
    }

    /**
     * Held in the outer freeList. Its fields overlap GiveFreeSkuBean's, adding overtop, activeid,
     * raffleRecordIds, goodstype and convert_ids and dropping act_goodsid. It has no toString
     * override, so printing one shows the default class-and-hash text.
     */
    public class MsSkuBean implements Serializable {
        /**
         * Text here, while ActiveFree.overtop is a BigDecimal.
         */
        private String overtop;
        private String activeid;
        private String raffleRecordIds;// 抽奖ID（用于不同的抽奖活动中，相同的商品属于不同的活动）

        private String isfree;//         是否是赠品池 (0否1是)
        private String goods_img;
        /**
         * Price as text, unlike SkudataBean.price, which is a BigDecimal.
         */
        private String price;
        private String spuid;
        private String skuid;
        private String sku;//            存在于需要选规格的商品
        private String goods_name;
        private String goodsid;
        private String isused;//          是否已经将赠品放到相应活动满减商品购买车中（0没有放1已经放）

        private String goodsnum;
        private String ispromote;
        private String saleflag;
        private String shorttitle;

        private String stock;//           存在于需要选规格的商品
        private String storeid;//        存在于需要选规格的商品
        private String storename;
        private String abbreviation;
        private String unit;
        private String unitname;
        private String unitrate;
        private String virtualstock;//    存在于需要选规格的商品
        private String goodstype;// 商品类型（0普通 4服务卡 5 红包卡）
        /**
         * Text with no default; its getter returns null when unset.
         */
        private String convert_ids;
        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public String getConvert_ids() {
            return convert_ids;
        }

        public void setConvert_ids(String convert_ids) {
            this.convert_ids = convert_ids;
        }

        public String getRaffleRecordIds() {
            return raffleRecordIds;
        }

        public void setRaffleRecordIds(String raffleRecordIds) {
            this.raffleRecordIds = raffleRecordIds;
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

        public String getSpuid() {
            return spuid;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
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

        /**
         * Returns the stored text, null when unset.
         */
        public String getOvertop() {
            return overtop;
        }

        public void setOvertop(String overtop) {
            this.overtop = overtop;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }
    }
}
