/*
 * Base OkGo callback that turns the response body into a string and checks its JSON "status"
 * before any subclass handler runs. A status of "0" sends the app to the login screen, but the
 * string is still returned, so the subclass's onSuccess receives it too.
 */
package com.zk.balddeliveryclient.utils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.zk.balddeliveryclient.app.MyApplication;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 功  能：StringStatusCallBack
 * 描  述：统一token处理:如果后台校验的时候发现token错误，在此跳转到登录页
 */


public abstract  class StringStatusCallBack extends AbsCallback<String> {
    private  StringConvert convert ;

    public StringStatusCallBack() {
        convert = new StringConvert();
    }

    /**
     * 这里是根据服务器返回的数据类型进行转换的,需要将结果转换成需要返回的对象
     */
    @Override
    public String convertResponse(Response response) throws Throwable {
        // A body that is not a JSON object makes JSONObject throw, and that exception leaves
        // convertResponse.
        String s = convert.convertResponse(response);             // response 一定要关闭
        JSONObject j = new JSONObject(s);
        if (j.has("status")){
            // Only the exact string "0" triggers the redirect; a reply without "status" passes
            // through.
            if ("0".equals(j.getString("status"))){
                MyApplication.getInstance().jumpLoginActivty();
            }
        }

        response.close();
        return s;
    }
}
