/*
 * Holds one posttime string, stored and returned as given, with no parsing or checks.
 */
package com.zk.balddeliveryclient.bean;

public class PostTimeBean {

    private String posttime;

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }
}
