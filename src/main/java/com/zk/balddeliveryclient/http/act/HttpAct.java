/*
 * Fetches the activity list for a given promotion type and exposes the parsed ActBean through
 * LiveData.
 */
package com.zk.balddeliveryclient.http.act;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.bean.ActBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

public class HttpAct {

    /**
     * 获取活动列表
     */
    public static MutableLiveData<ActBean> getActAllList(String promoteType) {
        // The LiveData is returned empty at once and filled later by postValue in the callback.
        // Observers get a value only when the request succeeds.
        MutableLiveData<ActBean> liveData = new MutableLiveData<>();
        OkGo.<String>post(Constant.GET_ACTList)
                .params("promotetype", promoteType)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ActBean act = gson.fromJson(response.body(),ActBean.class);
                        liveData.postValue(act);
                    }
                });
        return liveData;
    }
}
