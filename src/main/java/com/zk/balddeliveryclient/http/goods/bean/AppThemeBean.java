/*
 * Holds the home theme reply as a status, a message and a data part. The data part keeps the raw
 * bgImages and navImages texts next to their parsed forms, and each pair is filled through its own
 * setters.
 */
package com.zk.balddeliveryclient.http.goods.bean;

import java.util.List;

/**
 * Home theme config. bgImages and navImages arrive as JSON strings; HttpMain parses them into bgImageList and navImagesObj.
 */
public class AppThemeBean {

    /**
     * Copied as received; nothing in this class checks or interprets it.
     */
    private String status;
    private String msg;
    /**
     * The inner type's name starts with a lower-case letter; it is referenced as
     * AppThemeBean.dataBean elsewhere.
     */
    private dataBean data;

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

    public dataBean getData() {
        return data;
    }

    public void setData(dataBean data) {
        this.data = data;
    }

    public static class dataBean {

        private String bgImages;
        private String navImages;
        /**
         * Nothing here derives this from bgImages, so it stays null until setBgImageList is
         * called.
         */
        private List<String> bgImageList;
        private NavImages navImagesObj;

        public String getBgImages() {
            return bgImages;
        }

        public void setBgImages(String bgImages) {
            this.bgImages = bgImages;
        }

        public String getNavImages() {
            return navImages;
        }

        public void setNavImages(String navImages) {
            this.navImages = navImages;
        }

        public List<String> getBgImageList() {
            return bgImageList;
        }

        public void setBgImageList(List<String> bgImageList) {
            this.bgImageList = bgImageList;
        }

        public NavImages getNavImagesObj() {
            return navImagesObj;
        }

        public void setNavImagesObj(NavImages navImagesObj) {
            this.navImagesObj = navImagesObj;
        }
    }

    /**
     * Has no fields, so an instance carries no theme data of its own.
     */
    public static class NavImages {
    }
}
