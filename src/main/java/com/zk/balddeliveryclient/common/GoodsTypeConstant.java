/*
 * Marks goods type "99" as free, and isFreeGoods returns false for null or any other code.
 */
package com.zk.balddeliveryclient.common;

/**
 * 商品类别
 */
public class GoodsTypeConstant {

    /**
     * 免费商品
     */
    public static final String  FREE = "99";

    public static boolean isFreeGoods(String goodsType){
        return FREE.equals(goodsType);
    }
}
