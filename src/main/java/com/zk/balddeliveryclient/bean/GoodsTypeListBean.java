/*
 * Holds an integer code, a message and a list of category entries, each with two separate id
 * fields and a name; values are stored and returned unchanged.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class GoodsTypeListBean {

    private int code;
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

        private String categoryId;
        /**
         * categoryId and category_id are independent: setting one leaves the other untouched, so a
         * caller reads whichever was filled.
         */
        private String category_id;
        private String categoryname;

        /**
         * Declaring the one-argument constructor removes Java's implicit no-argument one, so this
         * empty constructor keeps creating an entry with no values possible.
         */
        public DataBean() {
        }

        /**
         * Only the name is set; both id fields stay null.
         */
        public DataBean(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }
}
