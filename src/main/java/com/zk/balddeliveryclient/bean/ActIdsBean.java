/*
 * Wraps a reply whose activity ids come as one comma-separated string, and turns that string into
 * a list of ids on request.
 */
package com.zk.balddeliveryclient.bean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActIdsBean {

    private String msg;
    private String status;
    private String actids;

    /**
     * Builds a new list on each call. A null string gives an immutable empty list. Otherwise the
     * split parts are wrapped by Arrays.asList, which gives a fixed size that refuses add and
     * remove. For example "12,34" gives ["12","34"], and "12,34," also gives two items because
     * split drops trailing empty parts.
     */
    public List<String> initActIds() {
        if (actids == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(actids.split(","));
    }

    @Override
    public String toString() {
        return "ActIdsBean{" +
                "msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                ", actids='" + actids + '\'' +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActids() {
        return actids;
    }

    public void setActids(String actids) {
        this.actids = actids;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
