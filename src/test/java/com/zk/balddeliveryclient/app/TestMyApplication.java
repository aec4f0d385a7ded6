/*
 * Application class for the unit tests that sends the app's network traffic to a local API server.
 * The static block starts the server and publishes its URL as system properties before the class
 * can be used. onCreate then adds one OkGo interceptor that redirects one external host to the
 * same server.
 */
package com.zk.balddeliveryclient.app;

import com.lzy.okgo.OkGo;
import com.zk.stub.server.ApiServer;

import okhttp3.HttpUrl;
import okhttp3.Request;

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

    /** WeChat's QR-code service (a URL the code names) is answered by the stand-in too. */
    @Override
    public void onCreate() {
        super.onCreate();
        HttpUrl base = HttpUrl.get(ApiServer.get().baseUrl());
        // newBuilder keeps the settings of the client OkGo holds after super.onCreate and adds a
        // single interceptor. The rebuilt client replaces the old one for all later OkGo calls.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (!"api.weixin.qq.com".equals(r.url().host())) return chain.proceed(r);
            // Only scheme, host and port are swapped for the server's, so path and query still
            // reach it unchanged. Requests to any other host pass through untouched.
            HttpUrl url = r.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(r.newBuilder().url(url).build());
        }).build());
    }
}
