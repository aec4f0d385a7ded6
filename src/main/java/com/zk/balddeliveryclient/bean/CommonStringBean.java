/*
 * Inherits status, msg and code from CommonBean and adds only a string list, which is returned as
 * stored.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

/**
 * A list of strings, such as the onboarding image addresses.
 */
public class CommonStringBean extends CommonBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
