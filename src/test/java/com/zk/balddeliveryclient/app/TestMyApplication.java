package com.zk.balddeliveryclient.app;

import com.zk.stub.server.ApiServer;

/**
 * The application under Robolectric (it picks Test + the manifest's application class): starts the
 * API stand-in and points Constant.API_HOST at it before Constant loads, and QiniuUtils' uploads too.
 */
public class TestMyApplication extends MyApplication {
    static {
        ApiServer server = ApiServer.start();
        System.setProperty("api.host", server.baseUrl());
        System.setProperty("qiniu.up", server.baseUrl().replaceFirst("^http://", "") + "qiniu");
    }
}
