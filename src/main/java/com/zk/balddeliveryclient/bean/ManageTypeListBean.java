/*
 * Holds a status string, a message and a list of entries that each carry only a name. Nothing is
 * validated or defaulted, so data stays null until setData is called.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class ManageTypeListBean {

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

    /**
     * Entry type for the data list; its name is the only value it holds.
     */
    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
