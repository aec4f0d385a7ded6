/*
 * Callback pair for asynchronous requests: onSuccess receives the parsed result, and onFailure
 * receives the error.
 */
package com.zk.balddeliveryclient.http.config;

public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailure(Exception e);
}
