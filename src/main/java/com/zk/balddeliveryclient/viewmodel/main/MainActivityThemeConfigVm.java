/*
 * Fetches the theme through HttpMain and publishes its data part in a LiveData that observers of
 * this view model read.
 */
package com.zk.balddeliveryclient.viewmodel.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zk.balddeliveryclient.http.config.DataCallback;
import com.zk.balddeliveryclient.http.goods.bean.AppThemeBean;
import com.zk.balddeliveryclient.http.main.HttpMain;

/**
 * The home theme (header background images etc.), shared by MainActivity's fragments. Loaded on
 * creation and again on each getData(); a failed load leaves the last value.
 */
public class MainActivityThemeConfigVm extends ViewModel {

    private final MutableLiveData<AppThemeBean.dataBean> themeConfig = new MutableLiveData<>();

    public MainActivityThemeConfigVm() {
        // Starts the first load as soon as the view model is created.
        getData();
    }

    public MutableLiveData<AppThemeBean.dataBean> getThemeConfig() {
        return themeConfig;
    }

    public void getData() {
        HttpMain.getHomeThemeConfig(new DataCallback<AppThemeBean>() {
            @Override
            public void onSuccess(AppThemeBean data) {
                // postValue works from any thread; a reply whose data part is null publishes null.
                themeConfig.postValue(data.getData());
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
