/*
 * Static helpers that post cart and frequently-bought list changes to the server. Each returns a
 * LiveData that later receives the parsed CommonBean. Every call creates its own LiveData, so an
 * observer sees only the reply to its own request. A failed request leaves the LiveData without a
 * value.
 */
package com.zk.balddeliveryclient.http.goods;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

public class HttpGoods {

    /**
     * 加入购物车
     */
    public static MutableLiveData<CommonBean> addCardNum(String id, String skuid, int checkoutType) {
        MutableLiveData<CommonBean> liveData = new MutableLiveData<>();
        // Unlike the two list methods, this uses a plain StringCallback rather than
        // StringStatusCallBack. The checkoutType argument is sent as the goodsnum parameter.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("goodsid", id)
                .params("skuid", skuid)
                .params("goodsnum", checkoutType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                        // postValue hands the bean to the main thread, so this works on whichever
                        // thread OkGo calls back.
                        liveData.postValue(commonBean);
                    }
                });
        return liveData;
    }

    /**
     * 添加常购清单
     */
    public static MutableLiveData<CommonBean> addCommonGoods(String goodsSpuId) {
        MutableLiveData<CommonBean> liveData = new MutableLiveData<>();
        OkGo.<String>post(Constant.COMMON_LIST_ADD)
                .params("spuid", goodsSpuId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CommonBean common = gson.fromJson(response.body(), CommonBean.class);
                        liveData.postValue(common);
                    }
                });
        return liveData;
    }

    /**
     * 删除常用清单
     */
    public static MutableLiveData<CommonBean> deleteCommonGoods(String goodsId) {
        MutableLiveData<CommonBean> liveData = new MutableLiveData<>();
        // The id sent is the list entry's id, which the caller passes in as goodsId.
        OkGo.<String>post(Constant.COMMON_LIST_DEL)
                .params("id", goodsId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CommonBean common = gson.fromJson(response.body(), CommonBean.class);
                        liveData.postValue(common);
                    }

                });
        return liveData;
    }
}
