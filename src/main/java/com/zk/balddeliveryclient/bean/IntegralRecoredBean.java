/*
 * Holds a status, a message and a list of record entries, each with a Long ctime, a double
 * integral_num and three strings; accessors store and return values unchanged.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class IntegralRecoredBean {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * ctime is a Long wrapper, null when unset, so unboxing it to long throws
         * NullPointerException.
         */
        private Long ctime;
        /**
         * integral_num is a primitive double reading 0.0 when unset; its sign is stored as given
         * and no code here changes it based on record_type or isfreeze.
         */
        private double integral_num;
        private String isfreeze;
        private String memo;
        private String record_type;

        public Long getCtime() {
            return ctime;
        }

        public void setCtime(Long ctime) {
            this.ctime = ctime;
        }

        public double getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(double integral_num) {
            this.integral_num = integral_num;
        }

        public String getIsfreeze() {
            return isfreeze;
        }

        public void setIsfreeze(String isfreeze) {
            this.isfreeze = isfreeze;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }
    }
}
