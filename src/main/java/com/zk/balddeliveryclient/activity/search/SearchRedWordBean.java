/*
 * Holds a code string and a list of entries, each with a goods name, an id and a title. The list
 * is null until set, and entries keep the order they were given in.
 */
package com.zk.balddeliveryclient.activity.search;

import java.util.List;

public class SearchRedWordBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * goodsName and title are separate fields; nothing here makes one fall back on the other.
         */
        private String goodsName;
        private String id;
        private String title;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
