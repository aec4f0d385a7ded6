/*
 * Holds a list of feedback entries. Each entry is a set of plain string fields with getters and
 * setters and no logic.
 */
package com.zk.balddeliveryclient.activity.feedBack;

import java.util.List;

public class FeedBackBean {

    /**
     * Null until set; nothing here turns a missing list into an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String ctime;
        /**
         * imgs is a single String, not a list, so code that reads several values from it must
         * split it itself.
         */
        private String imgs;
        /**
         * replied is text, not a boolean, so checks on it must compare strings.
         */
        private String replied;
        private String reply;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getReplied() {
            return replied;
        }

        public void setReplied(String replied) {
            this.replied = replied;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
