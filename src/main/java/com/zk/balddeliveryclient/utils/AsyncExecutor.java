/*
 * Queues work onto one background thread shared by every AsyncExecutor instance, so workers from
 * all callers run strictly in submission order, and posts each result back to the main looper.
 */
package com.zk.balddeliveryclient.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs workers one after another on a background thread; each worker's result is handed to its
 * onPostExecute on the main thread.
 */
public class AsyncExecutor {

    /**
     * Bound to the main looper, so results run on the UI thread whichever thread called execute.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // One daemon thread shared by all executors, so idle executors hold no thread of their own.
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AsyncExecutor");
        t.setDaemon(true);
        return t;
    });

    public <T> void execute(final Worker<T> worker) {
        EXECUTOR.execute(() -> {
            // If doInBackground throws, the exception ends this task and onPostExecute is never
            // posted.
            final T result = worker.doInBackground();
            MAIN.post(() -> worker.onPostExecute(result));
        });
    }

    public abstract static class Worker<T> {
        protected abstract T doInBackground();

        protected void onPostExecute(T data) {
        }
    }
}
