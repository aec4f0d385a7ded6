/*
 * Carries a state string, a message and a data object whose recordList holds entries of ctime,
 * growth and remark strings.
 */
package com.zk.balddeliveryclient.bean.member;

import java.util.List;

public class MemberGrowthDetailBean {

    private String state;
    private String msg;
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setRecordList runs; the getter returns this list itself.
         */
        private List<RecordBean> recordList;

        public List<RecordBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * This class has only getters and no setters, so no code here assigns ctime, growth or
         * remark.
         */
        public static class RecordBean {
            private String ctime;
            /**
             * growth is text and must be parsed before summing; Integer.parseInt throws on text
             * such as "2.5".
             */
            private String growth;
            private String remark;

            public String getCtime() {
                return ctime;
            }

            public String getGrowth() {
                return growth;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
