/*
 * Six private banner-type codes, "0" through "5". Being private, they can be reached only from
 * inside this class.
 */
package com.zk.balddeliveryclient.common;

public class BannerConstant {

    private static final String GOODS = "0";
    private static final String ARTICLE = "1";
    private static final String COUPONS = "2";
    private static final String WUSWACTIVITY = "3";

    private static final String ONLYSHOW = "4";//仅展示用，不可点击进入页面
    private static final String INTEGRALSHOP = "5";//积分商城
}
