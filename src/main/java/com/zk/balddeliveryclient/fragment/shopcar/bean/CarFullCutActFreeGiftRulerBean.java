/*
 * Gson target for the gift-list response: the inherited code and message, plus a list of full-cut
 * rules, each holding its gift goods. The getters for actList, freeSkuList, isCheck, isSelect and
 * virtualstock create a default on first read, so callers can iterate or compare without null
 * checks. useable has no such default and is expected to be set by the popup before use. isCheck
 * and useable hold client-side state written by the popup, while the remaining fields are filled
 * from the JSON by field name.
 */
package com.zk.balddeliveryclient.fragment.shopcar.bean;

import com.zk.balddeliveryclient.bean.CommonBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CarFullCutActFreeGiftRulerBean extends CommonBean {
    private List<ActRulerBean> actList;

    /**
     * Returns an empty list instead of null when the response has no rules, so callers can test
     * size() directly.
     */
    public List<ActRulerBean> getActList() {
        if (actList == null)
            actList = new ArrayList<>();
        return actList;
    }
    public void setActList(List<ActRulerBean> actList) {
        this.actList = actList;
    }

    /**
     * One full-cut rule: a spending threshold, how many gifts may be chosen, and the gifts on
     * offer.
     */
    public class ActRulerBean {
        private String activeid;//活动ID
        /**
         * Numeric threshold that the popup matches by value against its own overtop to decide
         * which rule starts checked.
         */
        private BigDecimal overtop;//满送
        private String memo;//备注
        private String actName;//优惠活动名称
        /**
         * Kept as text and placed verbatim into the tab title.
         */
        private String optionalNum;//可选商品数量

        private List<FreeBean> freeSkuList;//赠送商品信息
        /**
         * Client-only tab state; the getter turns a missing value into false and stores it, so
         * later reads return the same object.
         */
        private Boolean isCheck;//当前项选中

        public List<FreeBean> getFreeSkuList() {
            if (freeSkuList == null)
                freeSkuList = new ArrayList<>();
            return freeSkuList;
        }

        public Boolean getCheck() {
            if (isCheck == null)
                isCheck = false;
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public void setFreeSkuList(List<FreeBean> freeSkuList) {
            this.freeSkuList = freeSkuList;
        }

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public BigDecimal getOvertop() {
            return overtop;
        }

        public void setOvertop(BigDecimal overtop) {
            this.overtop = overtop;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getOptionalNum() {
            return optionalNum;
        }

        public void setOptionalNum(String optionalNum) {
            this.optionalNum = optionalNum;
        }
    }

    /**
     * Each gift belongs to one rule's freeSkuList and is identified to the selection endpoint by
     * freeid and skuid.
     */
    public class FreeBean {//赠送商品信息
        private String freeid;
        private String goodsid;//商品ID
        private String skuid;//规格ID
        private String sku;//规格名称
        private String unit;//规格单位
        private String unitname;//规格单位
        private String img;//商品图片
        private String goodsName;//商品名称
        private Integer skunum;//商品可选数量
        /**
         * The popup reads this but does not set it, so a checked box reflects whatever the latest
         * response says.
         */
        private Boolean isSelect;//是否当前选中的
        /**
         * Left null until the popup's initCheckStatus sets it, and read through unboxing, so a
         * gift that has never passed through that step would throw there.
         */
        private Boolean useable;//是否可选
        private BigDecimal virtualstock;//虚拟库存

        public String getFreeid() {
            return freeid;
        }

        public void setFreeid(String freeid) {
            this.freeid = freeid;
        }

        public Boolean getUseable() {
            return useable;
        }

        public void setUseable(Boolean useable) {
            this.useable = useable;
        }

        public Boolean getSelect() {
            if (isSelect == null)
                isSelect = false;
            return isSelect;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public Integer getSkunum() {
            return skunum;
        }

        public void setSkunum(Integer skunum) {
            this.skunum = skunum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        /**
         * A missing stock value becomes zero, which the popup treats as sold out: the row is
         * masked and selection is refused.
         */
        public BigDecimal getVirtualstock() {
            if (virtualstock == null)
                virtualstock = BigDecimal.ZERO;
            return virtualstock;
        }

        public void setVirtualstock(BigDecimal virtualstock) {
            this.virtualstock = virtualstock;
        }
    }
}
