/*
 * Turns points-record type codes "0" to "7" into a display label, a sign prefix and an add-or-not
 * flag, each through a switch over the same private constants. valueOfSymbol and isAddIntegral
 * match on the same five codes: 0, 3, 5, 6 and 7. For non-null input, "+" is therefore returned
 * exactly when isAddIntegral is true.
 */
package com.zk.balddeliveryclient.common;

public class IntegralTypeConstant {

    private static final String SIGNIN = "0";//签到
    private static final String DHGOODS = "1";//兑换商品
    private static final String DHYOUHUI = "2";//优惠券兑换
    private static final String ORDER= "3";//下单
    private static final String REFUND = "4";//退款划扣
    private static final String MEMBERUP = "5";//会员升级
    private static final String INTEGRALUPDATE = "6";//积分更新
    private static final String RAFFLE = "7";//抽奖


    /**
     * Unknown codes return the empty string. A null code throws a NullPointerException, because a
     * switch on a String calls hashCode on it first.
     */
    public static String valueOfType(String integralType) {
        String value = "";
        switch (integralType) {
            case SIGNIN:
                value = "签到";
                break;
            case DHGOODS:
                value = "兑换商品";
                break;
            case DHYOUHUI:
                value = "兑换优惠券";
                break;
            case ORDER:
                value = "下单";
                break;
            case REFUND:
                value = "退款划扣";
                break;
            case MEMBERUP:
                value = "会员升级";
                break;
            case INTEGRALUPDATE:
                value = "积分更新";
                break;
            case RAFFLE:
                value = "抽奖";
                break;
        }
        return value;
    }

    /**
     * Codes "1", "2" and "4" have no case and yield the empty string, so those records get no
     * prefix from this method.
     */
    public static String valueOfSymbol(String integralType) {
        String value = "";
        switch (integralType) {
            case SIGNIN:
                value = "+";
                break;

            case ORDER:
                value = "+";
                break;

            case MEMBERUP:
                value = "+";
                break;
            case INTEGRALUPDATE:
                value = "+";
                break;
            case RAFFLE:
                value = "+";
                break;
        }
        return value;
    }

    /**
     * The default branch catches "1", "2", "4" and unknown codes and returns false, while null
     * still throws before any case is tried.
     */
    public static boolean isAddIntegral(String integralType) {
        switch (integralType) {
            case SIGNIN:
                return true;

            case ORDER:
                return true;

            case MEMBERUP:
                return true;

            case INTEGRALUPDATE:
                return true;
            case RAFFLE:
                return true;
            default:
                return false;
        }
    }
}
