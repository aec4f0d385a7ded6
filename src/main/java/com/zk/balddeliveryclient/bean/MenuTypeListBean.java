/*
 * Holds an integer code and a list of entries, each describing one item by ids, a name, a flag and
 * an image string. The outer code is an int, so an unset code reads 0 rather than null. Every
 * entry field is a String and reads null until it is set.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class MenuTypeListBean {

    private int code;
    private List<DataBean> data;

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

    /**
     * Each entry keeps id and category_id as separate Strings. Nothing here derives one from the
     * other or checks pid against another entry's id.
     */
    public static class DataBean {

        private String category_id;
        private String category_name;
        private String flag;
        private String id;
        private String img;
        private String pid;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
