/*
 * Wraps org.json parsing and lookups so callers get default values instead of exceptions.
 */
package com.zk.balddeliveryclient.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient readers of org.json objects: a missing key or unparsable text gives "", 0 or an empty
 * object instead of an exception.
 */
public class JsonUtils {

    public static JSONObject parseFromJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static String getJsonString(JSONObject json, String key) {
        // A null object gives the same default as a missing key.
        return json == null ? "" : json.optString(key, "");
    }

    public static int getJsonInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key, 0);
    }
}
