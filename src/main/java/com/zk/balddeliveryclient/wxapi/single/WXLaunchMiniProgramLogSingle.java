package com.zk.balddeliveryclient.wxapi.single;

import com.zk.balddeliveryclient.wxapi.config.WXLaunchReqTransactionEnum;

/**
 * Remembers what the last request sent to WeChat was for, until its answer comes back.
 */
public class WXLaunchMiniProgramLogSingle {
    private static final WXLaunchMiniProgramLogSingle INSTANCE = new WXLaunchMiniProgramLogSingle();
    private String launchType;

    public static WXLaunchMiniProgramLogSingle getInstance() {
        return INSTANCE;
    }

    public void setLaunchType(WXLaunchReqTransactionEnum type) {
        launchType = type.name();
    }

    /** The name of the type last set, or null. */
    public String getLaunchType() {
        return launchType;
    }

    public void clear() {
        launchType = null;
    }
}
