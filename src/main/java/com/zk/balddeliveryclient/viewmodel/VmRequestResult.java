/*
 * Immutable pair of a success flag and a payload, made only through the ok and fail factories.
 */
package com.zk.balddeliveryclient.viewmodel;

/**
 * A view model's request outcome: whether the request succeeded, and the parsed reply (which may
 * be present on failure too).
 */
public class VmRequestResult<T> {

    private final boolean ok;
    private final T data;

    /**
     * Private so the flag is always set by choosing ok or fail.
     */
    private VmRequestResult(boolean ok, T data) {
        this.ok = ok;
        this.data = data;
    }

    public static <T> VmRequestResult<T> ok(T data) {
        return new VmRequestResult<>(true, data);
    }

    public static <T> VmRequestResult<T> fail(T data) {
        return new VmRequestResult<>(false, data);
    }

    public boolean isOk() {
        return ok;
    }

    public T getData() {
        return data;
    }
}
