/*
 * Holds a list of published messages, each a DataBean of String fields plus a numeric ctime.
 */
package com.zk.balddeliveryclient.activity.message.publish.bean;

import java.util.List;

public class PublishMessageBean {

    /**
     * Null when unset; no empty list is created here, so a missing list reaches callers as null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String area;
        private String content;
        /**
         * The only non-String field. It is a primitive long, which PublishMessageAdapter reads as
         * epoch milliseconds, so a missing value stays 0 rather than null.
         */
        private long ctime;
        private String funid;
        /**
         * id is a String like funid; this class neither compares nor parses either of them.
         */
        private String id;
        private String imgs;
        /**
         * isRead is a String, not a boolean, and its values are not interpreted here.
         */
        private String isRead;
        private String navType;
        private String title;
        /**
         * types picks the row label in PublishMessageAdapter, where "3" is singled out and all
         * other values share one label.
         */
        private String types;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getFunid() {
            return funid;
        }

        public void setFunid(String funid) {
            this.funid = funid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getNavType() {
            return navType;
        }

        public void setNavType(String navType) {
            this.navType = navType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }
}
