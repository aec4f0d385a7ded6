/*
 * Holds a path and a token as two independent strings; both start null and setters store them as
 * given.
 */
package com.zk.balddeliveryclient.bean;

public class ShareWxErWeiMaBean {

    private String path;
    private String token;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
