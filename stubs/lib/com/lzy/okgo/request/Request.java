// Stand-in for OkGo's Request (com.lzy.okgo.request), written from this app's calls; hands on to okhttp.
// Params go into the query (GET) or a form / multipart body (POST); common and own headers are sent;
// the call is enqueued on okhttp's dispatcher and every callback but convertResponse runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected int retryCount = OkGo.getInstance().getRetryCount();
    protected boolean isMultipart;
    protected RequestBody requestBody;

    protected Request(String url) {
        this.url = url;
    }

    /** The HTTP method; POST sends the params and body, GET puts the params into the query. */
    protected abstract boolean hasBody();

    /** A value replaces the key's earlier one (the flag, passed empty by the app, is not needed for that). */
    public R params(String key, String value, boolean... isReplace) {
        // A repeated key always overwrites the earlier value here, even when the flag is passed as
        // false; OkGo keeps a list of values for each key and only clears it when isReplace is
        // true, which is also its default.
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders h) {
        headers.put(h);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int count) {
        // A negative count is quietly raised to 0 in this stub, whereas OkGo's retryCount throws
        // an IllegalArgumentException for it.
        retryCount = Math.max(0, count);
        return (R) this;
    }

    public R isMultipart(boolean multipart) {
        isMultipart = multipart;
        return (R) this;
    }

    public R upJson(String json) {
        requestBody = RequestBody.create(JSON, json);
        return (R) this;
    }

    public R upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return (R) this;
    }

    okhttp3.Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        HttpHeaders all = new HttpHeaders();
        all.put(OkGo.getInstance().getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> e : all.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        if (!hasBody()) {
            for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            builder.get();
        } else if (requestBody != null) {
            // An own body is sent as given; the params then travel in the query.
            for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            builder.post(requestBody);
        } else if (isMultipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
            builder.post(multipart.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            builder.post(form.build());
        }
        return builder.url(urlBuilder.build()).tag(tag).build();
    }

    /** The callback's type is not tied to T: the app passes String callbacks to untyped requests. */
    public void execute(AbsCallback<?> callback) {
        start(callback);
    }

    private <C> void start(final AbsCallback<C> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = buildRequest();
                } catch (RuntimeException e) {
                    callback.onError(Response.<C>error(e, null));
                    callback.onFinish();
                    return;
                }
                enqueue(OkGo.getInstance().getOkHttpClient().newCall(request), callback, main, retryCount);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else main.post(start);
    }

    private <C> void enqueue(Call call, final AbsCallback<C> callback, final Handler main, final int retriesLeft) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // Any IOException is retried here while retries are left; OkGo retries only when
                // the failure is a SocketTimeoutException, and sends every other failure straight
                // to onError.
                if (retriesLeft > 0) {
                    enqueue(call.clone(), callback, main, retriesLeft - 1);
                    return;
                }
                deliver(callback, main, Response.<C>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<C> result;
                try {
                    // Any HTTP status is converted and delivered to onSuccess here, so a 404 or
                    // 500 response with a body counts as a success; OkGo instead reports 404 and
                    // all 5xx codes through onError with a network HttpException and does not call
                    // convertResponse for them.
                    result = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                if (!call.isCanceled()) deliver(callback, main, result);
            }
        });
    }

    private <C> void deliver(final AbsCallback<C> callback, Handler main, final Response<C> result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (result.isSuccessful()) callback.onSuccess(result);
                    else callback.onError(result);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
