/*
 * Maps activity-type codes, held as numeric Strings, to display labels and groups them through
 * boolean checks that classify promotions. getValueOf returns a label per code, and each is*
 * method tests whether a code belongs to a fixed set of codes. Most checks put the constant first,
 * so a null code gives false instead of an exception.
 */
package com.zk.balddeliveryclient.common;

import com.qiniu.android.utils.StringUtils;

public class ActivityPromotionConstant {

    public static final String SECKILL = "1";//1.限时购

    public static final String PROMOTION = "2";//2:特价

    public static final String GOODSDISCOUNT = "3";//3.满减

    public static final String GOODSGIVE = "4";//4.满送

    public static final String SELL = "0";//0：销售

    public static final String BUYGIVE = "7" ;//7：买即送

    public static final String NCUT = "8";//8：n件折扣

    public static final String NDISCOUNT = "9";//9：n件满减

    public static final String Newer = "10";//10：客户新人价

    public static final String NDayMFree = "11";//11：n天m免

    public static final String N_FULL_FREE = "12";//12：N件满送

    public static final String Clear_Cut = "13";//13.清仓

    /**
     * A switch on a String throws a NullPointerException for null. Codes with no case, including
     * SELL "0", NDayMFree "11" and any unknown value, return the empty string.
     */
    public static String getValueOf(String type) {
        String value = "";
        switch (type) {
            case SECKILL:
                value = "限时购";
                break;
            case PROMOTION:
                value = "特价";
                break;
            case GOODSDISCOUNT:
                value = "满减";
                break;
            case GOODSGIVE:
                value = "满送";
                break;
            case BUYGIVE:
                value = "购即送";
                break;
            case NCUT:
                value = "N件折扣";
                break;
            case NDISCOUNT:
                value = "N件满减";
                break;
            case Newer:
                value = "新人价";
                break;
            case N_FULL_FREE:
                value = "N件满送";
                break;
            case Clear_Cut:
                value = "清仓";
                break;

        }
        return value;
    }

    //是否是活动类型(包括全部活动)
    public static boolean isActivity(String activityType){
        // True for any non-blank code other than "0", including codes not listed here, so "99"
        // counts as an activity.
        return  !StringUtils.isBlank(activityType) &&  !SELL.equals(activityType);
    }

    //是否是直属活动(包括 限时购+特价+清仓)
    public static boolean isSpecialActivity(String activityType){
        // Calling equals on the constant makes null return false rather than throw. For example,
        // "10" fails here but passes isAllSpecialActivity.
        return  SECKILL.equals(activityType) || PROMOTION.equals(activityType) || Clear_Cut.equals(activityType);
    }

    //是否是所有的特殊活动(包括 限时购+特价+新人价+清仓)
    public static boolean isAllSpecialActivity(String activityType){
        return  SECKILL.equals(activityType) || PROMOTION.equals(activityType) || Newer.equals(activityType) || Clear_Cut.equals(activityType);
    }

    /**
     * 是否是满减活动,包括(满送,满减)
     */
    public static boolean isFullActivity(String activityType){
        // Accepts "3" and "4", while isFullGiveAct accepts only "4", which is a subset of this
        // set.
        return  GOODSDISCOUNT.equals(activityType) || GOODSGIVE.equals(activityType);
    }

    /**
     * 是否是NCut N件优惠活动,包括(N件折扣,N件满减)
     */
    public static boolean isNCutActivity(String activityType){
        return  NCUT.equals(activityType) || NDISCOUNT.equals(activityType);
    }
    /**
     * 是否是满赠活动
     */
    public static boolean isFullGiveAct(String activityType){
        return  GOODSGIVE.equals(activityType);
    }
}
