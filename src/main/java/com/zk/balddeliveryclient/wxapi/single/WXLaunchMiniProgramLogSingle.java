/*
 * Process-wide holder of one launch type, kept as the enum constant's name. It is set before a
 * launch and read back later; clear or a null type empties it.
 */
package com.zk.balddeliveryclient.wxapi.single;

import com.zk.balddeliveryclient.wxapi.config.WXLaunchReqTransactionEnum;

/**
 * Remembers the launch type of the last mini program request until WeChat's answer arrives.
 */
public class WXLaunchMiniProgramLogSingle {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final WXLaunchMiniProgramLogSingle INSTANCE = new WXLaunchMiniProgramLogSingle();

    private String launchType;

    public static WXLaunchMiniProgramLogSingle getInstance() {
        return INSTANCE;
    }

    public void setLaunchType(WXLaunchReqTransactionEnum type) {
        // Stores the name, so readers compare against a constant's name() or pass the value to
        // valueOf.
        launchType = type == null ? null : type.name();
    }

    /** The enum name of the last launch, or null. */
    public String getLaunchType() {
        return launchType;
    }

    public void clear() {
        launchType = null;
    }
}
