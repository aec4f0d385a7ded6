/*
 * Banner list answer with status and message. Each entry has an image address, a url, a targetid
 * and a flag, all strings, which are left for the caller to interpret.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class BannerListBean {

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
     * The four fields are independent strings; nothing here ties url or targetid to flag.
     */
    public static class DataBean {

        private String flag;
        private String targetid;
        private String titleimgurl;
        private String url;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getTargetid() {
            return targetid;
        }

        public void setTargetid(String targetid) {
            this.targetid = targetid;
        }

        public String getTitleimgurl() {
            return titleimgurl;
        }

        public void setTitleimgurl(String titleimgurl) {
            this.titleimgurl = titleimgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
