/*
 * Carries an int code, a message and a list of staff entries, each holding mobile, uid and uname
 * strings.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class ShopStaffBean {

    private int code;
    /**
     * Null until setData runs; getData returns this list itself, so edits made through it change
     * the bean.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String mobile;
        /**
         * uid is a string, so matching entries by it needs equals rather than ==.
         */
        private String uid;
        private String uname;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }
}
