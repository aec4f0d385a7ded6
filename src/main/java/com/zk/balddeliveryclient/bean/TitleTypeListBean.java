/*
 * Carries a status string, a message and a list of title entries, each with title, subtitle and
 * titleid strings.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class TitleTypeListBean {

    private String msg;
    private String status;
    /**
     * The list is named titlelist and holds DataBeanTitle, not data and DataBean as in the other
     * list beans, so code written against those names does not apply here.
     */
    private List<DataBeanTitle> titlelist;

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

    public List<DataBeanTitle> getTitlelist() {
        return titlelist;
    }

    public void setTitlelist(List<DataBeanTitle> titlelist) {
        this.titlelist = titlelist;
    }

    public static class DataBeanTitle {

        /**
         * All three fields are independent strings that start null, and no field is filled from
         * another.
         */
        private String subtitle;
        private String title;
        private String titleid;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleid() {
            return titleid;
        }

        public void setTitleid(String titleid) {
            this.titleid = titleid;
        }
    }
}
