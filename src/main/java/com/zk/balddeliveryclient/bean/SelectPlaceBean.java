/*
 * Carries an int code, a message and a list of id/name pairs, both held as strings.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class SelectPlaceBean {

    private int code;
    /**
     * Null until setData runs; getData returns this same list, not a copy.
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

        /**
         * id is a string, so "07" and "7" are different ids under equals.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
