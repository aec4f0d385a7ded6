/*
 * Holds one reply's data object of eight String fields, each with a getter and setter.
 */
package com.zk.balddeliveryclient.activity.message.publish.bean;

public class MsgHireBean {

    /**
     * Stays null until set or filled in, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * checkTime is kept as received; nothing here parses it into a date.
         */
        private String checkTime;
        private String contacts;
        private String content;
        private String phone;
        /**
         * salary is free text, like workTime, not a number or time; nothing here checks its
         * format.
         */
        private String salary;
        private String title;
        /**
         * workAddres keeps this exact spelling in the field, getter and setter. With Gson the
         * field name is the JSON key, so renaming it changes the mapping.
         */
        private String workAddres;
        private String workTime;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWorkAddres() {
            return workAddres;
        }

        public void setWorkAddres(String workAddres) {
            this.workAddres = workAddres;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
