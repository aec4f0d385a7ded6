/*
 * Loads the home page theme configuration and reports it through DataCallback. The server sends
 * the background images and navigation images as JSON strings nested inside the data object.
 * onSuccess parses these a second time, into a list and an object, and stores them back on the
 * data before calling onSuccess. Any exception in the success path is only printed, so the caller
 * then receives neither onSuccess nor onFailure.
 */
package com.zk.balddeliveryclient.http.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.http.config.DataCallback;
import com.zk.balddeliveryclient.http.goods.bean.AppThemeBean;

import java.util.List;

public class HttpMain {
    /**
     * 获取首页装修配置
     */
    public static void getHomeThemeConfig(DataCallback<AppThemeBean> callback) {
        // One Gson instance is captured by both the success handler and the error handler.
        Gson gson = new Gson();
        OkGo.<String>post(Constant.Get_Home_Theme_Config)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            AppThemeBean appTheme = gson.fromJson(response.body(), AppThemeBean.class);
                            AppThemeBean.dataBean data = appTheme.getData();
                            if (data != null && data.getBgImages() != null) {
                                // Example: a bgImages string of ["a.png","b.png"] becomes a
                                // two-element list stored as bgImageList.
                                List<String> bgImgList = gson.fromJson(data.getBgImages(), new TypeToken<List<String>>() {
                                }.getType());
                                //返回的图片字符串转list
                                data.setBgImageList(bgImgList);
                            }
                            if (data != null && data.getNavImages() != null) {
                                AppThemeBean.NavImages images = gson.fromJson(data.getNavImages(), AppThemeBean.NavImages.class);
                                data.setNavImagesObj(images);
                            }
                            // Also runs when data is null, passing the bean on without any parsed
                            // images.
                            callback.onSuccess(appTheme);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error body is expected to be JSON with a msg field; a missing body
                        // falls back to the request exception, a non-JSON body throws here before onFailure is called.
                        CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                        callback.onFailure(commonBean != null ? new Exception(commonBean.getMsg()) : new Exception(response.getException()));
                    }
                });
    }
}
