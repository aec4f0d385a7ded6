/*
 * Holds a data list of qualification entries, each with an image URL and a name, through plain
 * getters and setters. Nothing here checks or loads the image, and data stays null until it is
 * set.
 */
package com.zk.balddeliveryclient.activity.mch.bean;

import java.util.List;

public class MchQualificationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String imgUrl;
        private String qualificationName;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getQualificationName() {
            return qualificationName;
        }

        public void setQualificationName(String qualificationName) {
            this.qualificationName = qualificationName;
        }
    }
}
