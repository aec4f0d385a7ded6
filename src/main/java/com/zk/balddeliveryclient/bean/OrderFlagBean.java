/*
 * Pairs a flag value with a display name. The only constructor takes both, so every instance
 * starts with exactly what the caller passed, which may include null.
 */
package com.zk.balddeliveryclient.bean;

/**
 * One order-state tab: the saleflag sent to the order list ("" = all) and its title.
 */
public class OrderFlagBean {

    private String flag;
    private String name;

    public OrderFlagBean(String flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
