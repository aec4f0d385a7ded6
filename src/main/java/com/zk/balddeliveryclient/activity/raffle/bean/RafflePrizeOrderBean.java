/*
 * Holds a list of prize records, each with times, a flag, an item type, a paid amount, a prize
 * name and a total count. The values are stored as given; the time fields stay text, and nothing
 * here parses or sorts them.
 */
package com.zk.balddeliveryclient.activity.raffle.bean;

import java.util.List;

public class RafflePrizeOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ctime;
        private String flag;
        /**
         * Boxed Integer, so it may be null; unboxing it for a switch or a comparison throws
         * NullPointerException.
         */
        private Integer itemType;
        /**
         * Binary double, so sums can drift (0.1 + 0.2 gives 0.30000000000000004); format the value
         * before showing it.
         */
        private double payMoney;
        private String payTime;
        private String prizeName;
        /**
         * Text, not a number, so parse it before counting with it.
         */
        private String totalNum;

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public Integer getItemType() {
            return itemType;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
    }
}
