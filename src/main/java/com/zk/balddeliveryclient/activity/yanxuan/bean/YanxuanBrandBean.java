/*
 * Holds a server answer with a text code and a list of brands, each with a name, an id and an
 * image address. It has only plain getters and setters, with no checks.
 */
package com.zk.balddeliveryclient.activity.yanxuan.bean;

import java.util.List;

public class YanxuanBrandBean {

    /**
     * Kept as text, so callers compare it as a string, not as a number.
     */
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

    /**
     * One brand entry; every field is a string, the id included.
     */
    public static class DataBean {

        private String brandName;
        private String id;
        private String img;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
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
    }
}
