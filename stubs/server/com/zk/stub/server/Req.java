// One request to the API stand-in: params merged from the query string, a form-urlencoded body,
// the text parts of a multipart body and the top-level keys of a JSON body.
package com.zk.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    public final String path;
    public final String method;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, List<String>> headers;
    /** The JSON body as sent (upJson), or null. */
    public final JsonElement json;
    private final State state;

    Req(HttpExchange ex, String path, State state) throws IOException {
        this.path = path;
        this.method = ex.getRequestMethod();
        this.headers = ex.getRequestHeaders();
        this.state = state;
        parseForm(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement j = null;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.contains("json") || body.trim().startsWith("{") || body.trim().startsWith("[")) {
            j = JsonParser.parseString(utf8(body));
            if (j.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(body);
        }
        json = j;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The first of the names that is present. */
    public String param(String name, String... others) {
        String v = params.get(name);
        for (int i = 0; v == null && i < others.length; i++) v = params.get(others[i]);
        return v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public String header(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String token() {
        return header("token");
    }

    /** The logged-in user for the token, or null. */
    public State.User user() {
        return state.userByToken(token());
    }

    /** The logged-in user; answers status "0" (to the login screen) when the token is bad. */
    public State.User needUser() {
        State.User u = user();
        if (u == null) throw new ApiServer.Answer(ApiServer.noToken());
        return u;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        // ISO-8859-1 keeps every byte, so multipart file parts don't break the text parts' offsets.
        return out.toString("ISO-8859-1");
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private void parseMultipart(String body, String type) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) return;
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            if (head.contains("filename=")) continue;
            Matcher n = NAME.matcher(head);
            if (!n.find()) continue;
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            params.put(utf8(n.group(1)), utf8(value));
        }
    }
}
