/*
 * Read-only balance answer. With no setters, the private fields can be filled only by reflection.
 * Callers read the balance as a double and each record's money as text.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

/**
 * The shop's balance and its changes, newest first.
 */
public class BalanceBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive double, so a missing balance reads as 0.0 and cannot be told apart from a
         * real zero.
         */
        private double balance;
        private List<RecordBean> recordList;

        public double getBalance() {
            return balance;
        }

        public List<RecordBean> getRecordList() {
            return recordList;
        }
    }

    public static class RecordBean {
        private String ctime;
        private String money;
        private String memo;

        public String getCtime() {
            return ctime;
        }

        public String getMoney() {
            return money;
        }

        public String getMemo() {
            return memo;
        }
    }
}
