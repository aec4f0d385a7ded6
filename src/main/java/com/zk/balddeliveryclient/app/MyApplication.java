/*
 * Application entry point that keeps a static reference to itself and sets up OkGo's shared OkHttp
 * client once per process. onCreate must set instance before anything calls getInstance or
 * getContext. It also reads the stored token so that later requests carry it as a common header.
 * jumpLoginActivty replaces the whole task with the login screen.
 */
package com.zk.balddeliveryclient.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.zk.balddeliveryclient.activity.LoginActivity;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: sets up the HTTP client, with the stored token as a common header.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; getContext would then throw a NullPointerException.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static OkGo getOkGo() {
        return OkGo.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initOkGo();
    }

    private void initOkGo() {
        // Each phase has its own 15-second limit, so one slow request can take longer than 15
        // seconds in total.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // A retry count of 0 means a failed request is reported once and not sent again.
        OkGo.getInstance().init(this).setOkHttpClient(client).setRetryCount(0);
        String token = SharedPreferUtils.getInstance().get(this, "token");
        // The header is added only if a token is stored at this moment, and this method runs once,
        // from onCreate.
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", token);
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }

    /**
     * Starts the third-party SDKs once the user has agreed to the privacy policy. The ones this
     * app uses (WeChat) register when they are first called, so nothing is started here.
     */
    public void initThirdSDk() {
    }

    /**
     * The server refused the token: open the login screen on a new task.
     */
    public void jumpLoginActivty() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so pressing back on the
        // login screen leaves the app. NEW_TASK is also required because an Application context
        // starts the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
