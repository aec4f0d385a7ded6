/*
 * Holds the paged goods results for QingCangRvFragment in data. reqActGoodsList posts pageCurrent,
 * pageSize and activeid to Constant.Get_Yx_Clear_Cut_List and publishes the parsed body wrapped as
 * VmRequestResult.ok on success or VmRequestResult.fail on error.
 */
package com.zk.balddeliveryclient.activity.yanxuan.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.bean.MoreLimitBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.viewmodel.VmRequestResult;

public class QingCangActivityVm extends ViewModel {
    public MutableLiveData<VmRequestResult<MoreLimitBean>> data = new MutableLiveData<>();

    public void reqActGoodsList(Integer pageCurrent, Integer pageSize, String activityId) {
        Gson gson = new Gson();
        PostRequest<String> reqPost = OkGo.<String>post(Constant.Get_Yx_Clear_Cut_List);
        reqPost = reqPost.params("pageCurrent", pageCurrent.intValue());
        reqPost = reqPost.params("pageSize", pageSize.intValue());
        // The server parameter is named activeid, not activityId.
        reqPost = reqPost.params("activeid", activityId);
        reqPost.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                MoreLimitBean bean = gson.fromJson(response.body(), MoreLimitBean.class);
                // postValue hands the value to the main thread. If two results are posted before
                // it runs, observers only receive the later one.
                data.postValue(VmRequestResult.ok(bean));
            }

            @Override
            public void onError(Response<String> response) {
                MoreLimitBean bean = gson.fromJson(response.body(), MoreLimitBean.class);
                data.postValue(VmRequestResult.fail(bean));
            }
        });
    }
}
