/*
 * Carries a list of activity entries, each holding an id, a name, a memo, a remaining count and
 * several long timestamps. The class only stores and returns these values.
 */
package com.zk.balddeliveryclient.bean;

import java.io.Serializable;
import java.util.List;

public class ActiveIdsBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every entry needs an enclosing ActiveIdsBean instance to exist.
     */
    public class DataBean {

        private String activeid;
        /**
         * Primitive fields default to 0 when never set, so the getters in this class never return
         * null. A missing value looks the same as a real zero.
         */
        private int actnum;
        private long endtime;
        /**
         * Kept separately from starttime; the two are never read against each other here.
         */
        private long strtime;
        private long starttime;
        private String fname;
        private String memo;

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public int getActnum() {
            return actnum;
        }

        public void setActnum(int actnum) {
            this.actnum = actnum;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public long getStrtime() {
            return strtime;
        }

        public void setStrtime(long strtime) {
            this.strtime = strtime;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
