// Stand-in for UnionPay's UnifyPayPlugin (com.chinaums.pppay.unify), a paid billing service, written from this app's
// calls. Nothing is paid on this host: each request is answered, on the main looper after the call (the app sets
// its listener just after sending), with "1000", the code the app's own result table reads as "user cancelled",
// unless a test has set another answer with setAnswer.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    public static final String CODE_CANCELLED = "1000";

    private static UnifyPayPlugin instance;
    private static String answerCode = CODE_CANCELLED;
    private static String answerInfo = "cancelled";

    private UnifyPayListener listener;
    private UnifyPayRequest lastRequest;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    /** Sets the answer every later request gets; a test's own call. */
    public static void setAnswer(String code, String info) {
        answerCode = code;
        answerInfo = info;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public UnifyPayRequest getLastRequest() {
        return lastRequest;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        final String code = answerCode;
        final String info = answerInfo;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onResult(code, info);
        });
    }
}
