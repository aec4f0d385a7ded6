/*
 * Holds one reply's data object of nine String fields, each with a getter and setter.
 */
package com.zk.balddeliveryclient.activity.message.publish.bean;

public class MessagePandianBean {

    /**
     * Null until set or filled in; the getter never creates it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value is kept as a String, numeric-looking ones such as daySales, contractYear and
     * area included, so any arithmetic on them needs parsing first.
     */
    public static class DataBean {

        /**
         * When read with Gson, JSON keys match these field names rather than the getters, so
         * renaming a field changes which key fills it.
         */
        private String area;
        /**
         * checkTime is kept as received text; nothing here parses it into a date.
         */
        private String checkTime;
        private String contacts;
        private String content;
        private String contractYear;
        private String daySales;
        /**
         * imgs is a single String rather than a list.
         */
        private String imgs;
        private String phone;
        private String title;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContractYear() {
            return contractYear;
        }

        public void setContractYear(String contractYear) {
            this.contractYear = contractYear;
        }

        public String getDaySales() {
            return daySales;
        }

        public void setDaySales(String daySales) {
            this.daySales = daySales;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
