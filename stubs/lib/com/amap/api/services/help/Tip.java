// Stand-in for AMap's Tip (com.amap.api.services.help), written from this app's calls: one place suggestion of a
// location search, with its name and address.
package com.amap.api.services.help;

public class Tip {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
