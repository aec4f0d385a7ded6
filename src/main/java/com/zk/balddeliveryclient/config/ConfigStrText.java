/*
 * Supplies the titles shown above recommended-goods lists on four screens. Each getter checks
 * Constant.isHuaWeiChannel() on every call: that channel gets the shared "更多商品", and any other
 * gets a screen-specific title.
 */
package com.zk.balddeliveryclient.config;

import com.zk.balddeliveryclient.Constant;

/**
 * 可配置文案
 * <p>
 * 华为渠道下推荐商品title统一显示为"更多商品"
 */
public class ConfigStrText {

    // app首页——购物车—推荐商品title
    public static String getShopCardMoreGoodsTitle() {
        return Constant.isHuaWeiChannel() ? "更多商品" : "为您推荐";
    }

    // 常用清单， 常购历史——推荐商品title
    public static String getCommonListMoreGoodsTitle() {
        return Constant.isHuaWeiChannel() ? "更多商品" : "你可能喜欢";
    }

    // 订单列表——推荐商品title
    public static String getOrderListMoreGoodsTitle() {
        return Constant.isHuaWeiChannel() ? "更多商品" : "为您推荐";
    }

    // 订单详情——推荐商品title
    public static String getOrderDetailMoreGoodsTitle() {
        return Constant.isHuaWeiChannel() ? "更多商品" : "精品推荐";
    }

}
