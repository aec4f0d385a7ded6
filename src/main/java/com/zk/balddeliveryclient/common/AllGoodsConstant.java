/*
 * String keys naming two UI types for goods categories: default and soupPowder.
 */
package com.zk.balddeliveryclient.common;

public class AllGoodsConstant {

    /**
     *  普通商品分类
     */
    public static final String UiType_Default = "default";
    /**
     *  其他
     */
    public static final String UiType_Soup_Powder = "soupPowder";
}
