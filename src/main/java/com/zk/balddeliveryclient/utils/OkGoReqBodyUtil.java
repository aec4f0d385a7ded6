/*
 * Serializes a parameter map with Gson into a JSON request body.
 */
package com.zk.balddeliveryclient.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for endpoints that take JSON.
 */
public class OkGoReqBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The map as a JSON object body, e.g. {"level":"1","categoryId":"5"}.
     */
    public static RequestBody create(Map<String, Object> params) {
        // Gson writes String values quoted and numbers bare, and by default leaves out null
        // values.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
