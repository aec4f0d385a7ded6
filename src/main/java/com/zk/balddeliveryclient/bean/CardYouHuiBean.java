/*
 * Holds the discount breakdown for a purchase: discounted goods total, special-price, full-cut,
 * coupon and level-discount amounts, an overall discount and the granted points. Most getters
 * replace a null amount with BigDecimal.ZERO and store it, so sums such as
 * getGoodsMoney().add(getSpecialYouHui()) work on an empty bean. The overall total is the one
 * amount returned as is.
 */
package com.zk.balddeliveryclient.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CardYouHuiBean implements Serializable {

    //  商品的总金额（已经折扣）
    private BigDecimal goodsMoney;
    //  特价的优惠金额
    private BigDecimal specialYouHui;
    //  满减的优惠金额
    private BigDecimal fllCutYouHui;
    //  优惠券的优惠金额
    private BigDecimal couponsYouhui;
    //  等级折扣的金额
    private BigDecimal zkAmount;
    //  总的优惠金额
    private BigDecimal totalAllYouhui;
    //  会员卡赠送的积分
    private BigDecimal getIntegral;

    /**
     * Lazily fills a null amount with ZERO and writes it back. After the first read the field is
     * no longer null, even though no setter was called.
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
     * Unlike the other amounts, there is no null-to-zero fallback here. Callers must handle null
     * before doing arithmetic on the result.
     */
    public BigDecimal getTotalAllYouhui() {
        return totalAllYouhui;
    }

    public void setTotalAllYouhui(BigDecimal totalAllYouhui) {
        this.totalAllYouhui = totalAllYouhui;
    }

    public BigDecimal getFllCutYouHui() {
        if (fllCutYouHui == null) {
            fllCutYouHui = BigDecimal.ZERO;
        }
        return fllCutYouHui;
    }

    public void setFllCutYouHui(BigDecimal fllCutYouHui) {
        this.fllCutYouHui = fllCutYouHui;
    }

    public BigDecimal getGoodsMoney() {
        if (goodsMoney == null) {
            goodsMoney = BigDecimal.ZERO;
        }
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getSpecialYouHui() {
        if (specialYouHui == null) {
            specialYouHui = BigDecimal.ZERO;
        }
        return specialYouHui;
    }

    public void setSpecialYouHui(BigDecimal specialYouHui) {
        this.specialYouHui = specialYouHui;
    }

    public BigDecimal getCouponsYouhui() {
        if (couponsYouhui == null) {
            couponsYouhui = BigDecimal.ZERO;

        }
        return couponsYouhui;
    }

    public void setCouponsYouhui(BigDecimal couponsYouhui) {
        this.couponsYouhui = couponsYouhui;
    }

    /**
     * Same lazy zero fallback as the money getters, applied to the granted points value.
     */
    public BigDecimal getGetIntegral() {
        if (getIntegral == null) {
            getIntegral = BigDecimal.ZERO;
        }
        return getIntegral;
    }

    public void setGetIntegral(BigDecimal getIntegral) {
        this.getIntegral = getIntegral;
    }

}
