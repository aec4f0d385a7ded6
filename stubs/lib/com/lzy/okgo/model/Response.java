// Stand-in for OkGo's Response (com.lzy.okgo.model), written from this app's calls: the converted body or the failure.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<>(null, exception, raw);
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
