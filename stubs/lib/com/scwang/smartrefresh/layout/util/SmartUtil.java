// Stand-in for SmartRefreshLayout 1.x's SmartUtil (com.scwang.smartrefresh.layout.util), written from
// this app's calls; hands on to the served 2.x SmartUtil.
package com.scwang.smartrefresh.layout.util;

public class SmartUtil {

    public static int dp2px(float dpValue) {
        return com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(dpValue);
    }
}
