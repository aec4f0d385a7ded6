/*
 * Uploads local files to Qiniu cloud storage and returns their public URLs. Each queue method
 * first asks the backend at Constant.GET_QINIU_CODE for JSON holding a status, an upload token and
 * a host name. On success it stores the host in QINIUHOST and hands an UploadWorker or
 * UploadWorkerWAV to the AsyncExecutor, which puts the file under a random key and reports
 * QINIUHOST + key through UploadListener. Every token or parse failure reports onError(1), and an
 * upload failure reports its HTTP status code. Because a worker reads QINIUHOST only when its
 * upload completes, a later token response on the same instance changes the host in its URL.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.bean.CommonBean;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {

    /**
     * Key prefixes passed as dir to queueToDir or queueWave; each ends in "/" so the random name
     * lands under that path, e.g. Dir_Suggest yields "customer/suggest/<random>.png".
     */
    public static final String Dir_Suggest = "customer/suggest/";//意见反馈图片
    public static final String Dir_New_Goods = "customer/newgoods/";//新商品添加图片
    public static final String Dir_Order_Ser = "customer/order/";//客户端订单售后图片
    public static final String Dir_Customer_Shop = "customer/shop/";//客户端修改商店图片
    public static final String Dir_Msg_Pd = "message/pandian/";//消息显示盘点的图片

    /**
     * Default host, used only until a token response overwrites it; the URL given to onSuccess is
     * this value followed by the stored key.
     */
    public String QINIUHOST = "https://cdn.example/";
    private Context context;
    private AsyncExecutor executor;

    /**
     * The constructor is private, so from() is the only entry point; each call gets its own
     * executor and its own QINIUHOST.
     */
    private QiniuUtils(Context context) {
        this.context = context;
        executor = new AsyncExecutor();

    }

    public static QiniuUtils from(Context context) {
        return new QiniuUtils(context);
    }

    /**
     * Sends a delete request for an already stored file, passing img as the "filePath" parameter
     * with one retry; StringStatusCallBack still redirects to login when the reply's status is
     * "0".
     */
    public static void delQiNiuImg(String img) {
        try {
            GetRequest request = OkGo.get(Constant.Del_QiNiu_Img).params("filePath", img);
            request.retryCount(1).execute(new StringStatusCallBack() {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as queue, but the key is prefixed with dir so the image is stored under that path.
     */
    public void queueToDir(final File file, final String dir, final UploadListener callback) {
        OkGo.post(Constant.GET_QINIU_CODE)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            // When status is not "1" or the JSON cannot be parsed, onError(1) is
                            // called.
                            if ("1".equals(JsonUtils.getJsonString(json, "status"))) {
                                // The "/" joins host and key, e.g. host "h" and key
                                // "customer/order/a.png" give "h/customer/order/a.png".
                                QINIUHOST = JsonUtils.getJsonString(json, "qiniuhostname") + "/";
                                UploadWorker worker = new UploadWorker(file, dir, JsonUtils.getJsonString(json, "token"), callback);
                                executor.execute(worker);
                            } else {
                                callback.onError(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure of the token request also maps to 1, so the listener
                        // cannot tell it apart from a bad status or unparsable JSON.
                        callback.onError(1);
                    }
                });
    }


    /**
     * Stores the PNG at the bucket root, because the worker built here has a null fileDir; the
     * token request is started from a Handler on the main Looper, so the caller may be on any
     * thread.
     */
    public void queue(final File file, final UploadListener callback) {

        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OkGo.post(Constant.GET_QINIU_CODE)//
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject json = new JSONObject(response.body());
                                    if ("1".equals(JsonUtils.getJsonString(json, "status"))) {
                                        QINIUHOST = JsonUtils.getJsonString(json, "qiniuhostname") + "/";
                                        UploadWorker worker = new UploadWorker(file,JsonUtils.getJsonString(json, "token"), callback);
                                        executor.execute(worker);
                                    } else {
                                        callback.onError(1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError(1);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                callback.onError(1);
                            }
                        });
            }
        });
    }

    /**
     * Uploads an audio file under dir using a plain OkHttp GET for the token instead of OkGo;
     * OkHttp runs its enqueue callbacks on its own background thread, so the listener may be
     * called off the main thread.
     */
    public void queueWave(final File file, final String dir, final UploadListener callback) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(Constant.GET_QINIU_CODE)
                        .build();
                OkHttpClient client = new OkHttpClient();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onError(1);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        // The body is read once here; a non-1 status reports onError(1).
                        JSONObject msg = JsonUtils.parseFromJson(response.body().string());
                        // Here status is read as an int and must equal 1, while the other two
                        // paths compare the string "1".
                        int status = JsonUtils.getJsonInt(msg, "status");
                        if (status == 1) {
                            QINIUHOST = JsonUtils.getJsonString(msg, "qiniuhostname") + "/";
                            UploadWorkerWAV worker = new UploadWorkerWAV(file, dir, JsonUtils.getJsonString(msg, "token"), callback);
                            executor.execute(worker);
                        } else {
                            callback.onError(1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Uploads one file with the given token; the three-argument constructor leaves fileDir null,
     * which puts the key at the bucket root.
     */
    private class UploadWorker extends AsyncExecutor.Worker<String> {
        private File file;
        private String fileDir;
        private String token;

        /**
         * Each worker builds its own UploadManager, so the "qiniu.up" property is read again for
         * every upload.
         */
        private UploadManager uploadManager = uploadManager();
        private UploadListener callback;

        public UploadWorker(File file, String token, UploadListener callback) {
            this.file = file;
            this.token = token;
            this.callback = callback;
        }

        public UploadWorker(File file, String dir, String token, UploadListener callback) {
            this.file = file;
            this.fileDir = dir;
            this.token = token;
            this.callback = callback;
        }

        @Override
        protected String doInBackground() {
            String dir = "";
            if (fileDir != null) dir = fileDir;
            // The key is the prefix plus a random name plus ".png", e.g. dir "customer/shop/" and
            // name "r1" give "customer/shop/r1.png"; the extension is fixed whatever the file
            // holds.
            String filename= dir + SDCardUtil.getRandomFileName() + ".png" ;
            // put is asynchronous, so doInBackground returns null at once and the result reaches
            // the listener only through complete().
            uploadManager.put(file, filename, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                    // Only status 200 counts as success and the URL is built from the "key" in
                    // Qiniu's reply; any other status is passed to onError as is, and a reply
                    // without "key" becomes onError(1).
                    if (info.statusCode == 200) {
                        try {
                            callback.onSuccess(file, QINIUHOST + response.getString("key"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(1);
                        }
                    } else {
                        callback.onError(info.statusCode);
                    }
                }
            }, null);
            return null;
        }
    }

    /**
     * 七牛语音文件
     */
    private class UploadWorkerWAV extends AsyncExecutor.Worker<String> {
        private File file;
        private String fileDir;
        private String token;
        private UploadManager uploadManager = uploadManager();
        private UploadListener callback;

        /**
         * Differs from UploadWorker only in the ".mp3" key ending and in catching every exception
         * during completion.
         */
        public UploadWorkerWAV(File file, String fileDir, String token, UploadListener callback) {
            this.file = file;
            this.fileDir = fileDir;
            this.token = token;
            this.callback = callback;
        }

        @Override
        protected String doInBackground() {
            String dir = "";
            if (fileDir != null) dir = fileDir;
            String filename = dir + SDCardUtil.getRandomFileName() + ".mp3";
            uploadManager.put(file, filename, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                    // Any exception, including one thrown by the listener's own onSuccess, is
                    // turned into onError(1), so the listener may receive onSuccess followed by
                    // onError.
                    try {
                        if (info.statusCode == 200) {
                            callback.onSuccess(file, QINIUHOST + JsonUtils.getJsonString(response, "key"));
                        } else {
                            callback.onError(info.statusCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(1);
                    }
                }
            }, null);
            return null;
        }

    }


    /**
     * The upload host is a setting, like Constant.API_HOST: the system property "qiniu.up"
     * (host[:port]) replaces Qiniu's zone lookup; without it the default zone is used.
     */
    private static UploadManager uploadManager() {
        String up = System.getProperty("qiniu.up");
        if (up == null) return new UploadManager();
        // With the property set, uploads go over plain HTTP to that single host, as
        // useHttps(false) is configured.
        return new UploadManager(new Configuration.Builder().useHttps(false).zone(new FixedZone(new String[]{up})).build());
    }

    /**
     * onSuccess receives the original file and its full public URL; onError receives 1 for token,
     * parse or completion failures, or the upload's HTTP status code otherwise.
     */
    public interface UploadListener {
        void onSuccess(File image, String image_url);

        void onError(int errorCode);
    }

}
