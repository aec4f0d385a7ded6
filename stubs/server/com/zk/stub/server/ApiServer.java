// Stand-in for the app's HTTP API (Constant's URLs): the JDK's HttpServer on 127.0.0.1 and a free
// port, answering JSON from the in-memory State. Each area registers its paths in api/<Area>Api.
package com.zk.stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zk.stub.server.api.GoodsApi;
import com.zk.stub.server.api.BrowseApi;
import com.zk.stub.server.api.MessageApi;
import com.zk.stub.server.api.LedgerApi;
import com.zk.stub.server.api.CartApi;
import com.zk.stub.server.api.CouponApi;
import com.zk.stub.server.api.IntegralApi;
import com.zk.stub.server.api.MainApi;
import com.zk.stub.server.api.MineApi;
import com.zk.stub.server.api.OrdersApi;
import com.zk.stub.server.api.PayApi;
import com.zk.stub.server.api.PromoApi;
import com.zk.stub.server.api.RaffleApi;
import com.zk.stub.server.api.ShopApi;
import com.zk.stub.server.api.SpecialApi;
import com.zk.stub.server.api.StartApi;
import com.zk.stub.server.api.UploadApi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {

    /** Answers one request; the result is sent as JSON (a String is sent as it is, a byte[] as a PNG). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer at once with the given body (e.g. a missing token). */
    public static class Answer extends RuntimeException {
        public final Object body;

        public Answer(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private static ApiServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final State state;
    private final Gson gson = new Gson();

    public static synchronized ApiServer start() {
        if (instance == null) instance = new ApiServer();
        return instance;
    }

    public static ApiServer get() {
        return start();
    }

    private ApiServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        state = new State(baseUrl());
        // One line per area.
        StartApi.register(this);
        GoodsApi.register(this);
        BrowseApi.register(this);
        MainApi.register(this);
        MineApi.register(this);
        PayApi.register(this);
        OrdersApi.register(this);
        ShopApi.register(this);
        UploadApi.register(this);
        PromoApi.register(this);
        MessageApi.register(this);
        LedgerApi.register(this);
        RaffleApi.register(this);
        CouponApi.register(this);
        IntegralApi.register(this);
        CartApi.register(this);
        SpecialApi.register(this);
        route("img/", req -> Png.placeholder(req.path));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    /** Path relative to the base, as in Constant minus API_HOST, e.g. "c/sys/login"; a path ending in "/" takes everything below it. */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) throw new IllegalStateException("route registered twice: " + path);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "-1");
        m.put("msg", msg);
        return m;
    }

    /** Status "0": the app sends the user to the login screen. Only for a bad or missing token. */
    public static Map<String, Object> noToken() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "0");
        m.put("msg", "登录已失效，请重新登录");
        return m;
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            // From the raw text: a path starting "//" (API_HOST + "/...") would parse as a host.
            String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            Handler h = find(path);
            if (h == null) {
                code = 404;
                body = gson.toJson(fail("no such path: " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object out;
                try {
                    out = h.handle(new Req(ex, path, state));
                } catch (Answer a) {
                    out = a.body;
                }
                if (out instanceof byte[]) {
                    body = (byte[]) out;
                    type = "image/png";
                } else {
                    body = (out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = gson.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
