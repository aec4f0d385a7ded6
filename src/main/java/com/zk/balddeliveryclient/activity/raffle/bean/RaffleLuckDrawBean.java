/*
 * Holds one draw result, with the prize's image, name, type and sort number, each set and read as
 * a plain value. The outer class only wraps it in data, which stays null until set.
 */
package com.zk.balddeliveryclient.activity.raffle.bean;

public class RaffleLuckDrawBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        private String prizeName;
        private String prizeType;
        /**
         * Primitive int, so a missing value reads as 0; nothing here checks it against the number
         * of prizes.
         */
        private int sort;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getPrizeType() {
            return prizeType;
        }

        public void setPrizeType(String prizeType) {
            this.prizeType = prizeType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
