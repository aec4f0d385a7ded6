/*
 * Holds a status string, a message string and a list of item records, each item carrying three
 * strings for a name, an image and a count-like value; every value passes in and out unchanged
 * through plain accessors with no checks or conversion.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class FreeImgBean {

    private List<DataBean> data;
    private String msg;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * All three item fields are String references, so any that are never set stay null and callers
     * must null-check before using them.
     */
    public static class DataBean {

        private String goodsName;
        private String img;
        private String skunum;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSkunum() {
            return skunum;
        }

        public void setSkunum(String skunum) {
            this.skunum = skunum;
        }
    }
}
