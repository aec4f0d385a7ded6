// Stand-in for OkGo's StringConvert (com.lzy.okgo.convert), written from this app's calls: reads the body as text.
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringConvert {
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
