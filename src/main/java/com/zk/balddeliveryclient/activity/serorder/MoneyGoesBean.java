/*
 * A read-only holder: it has getters but no setters and no constructor that takes values, so its
 * fields can only be filled from outside through field access.
 */
package com.zk.balddeliveryclient.activity.serorder;

/**
 * Where the money of a finished after-sale order went: the refund, the part returned to the
 * original payment and the part returned to the balance.
 */
public class MoneyGoesBean {

    /**
     * A primitive, so a missing code reads as 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three amounts are text, so parse them before adding or comparing them.
         */
        private String backmoney;
        private String returnPayment;
        private String balancePay;

        public String getBackmoney() {
            return backmoney;
        }

        public String getReturnPayment() {
            return returnPayment;
        }

        public String getBalancePay() {
            return balancePay;
        }
    }
}
