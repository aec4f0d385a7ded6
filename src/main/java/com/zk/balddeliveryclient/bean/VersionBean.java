/*
 * Extends CommonBean with one data object holding versionName and content strings.
 */
package com.zk.balddeliveryclient.bean;

/**
 * The newest app version the server offers, with its notes.
 */
public class VersionBean extends CommonBean {
    /**
     * This class has only getters, so no code here assigns data, versionName or content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionName;
        private String content;

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }
    }
}
