/*
 * Holds the soup powder menu's category lists and goods pages as LiveData. Two POST requests fill
 * them. reqCategory feeds ctList1 or ctList2 by level. reqData feeds result on success, or
 * failedPage with the requested page number on error. Updates use postValue, so observers see them
 * later on the main thread, and a newer post replaces one not yet delivered.
 */
package com.zk.balddeliveryclient.activity.souppowder.allmenu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.OkGoReqBodyUtil;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoupPowerViewModel extends ViewModel {
    public MutableLiveData<List<TypeGoodsListBean.DataBean>> result;
    public MutableLiveData<List<GoodsTypeListBean.DataBean>> ctList1;
    public MutableLiveData<List<GoodsTypeListBean.DataBean>> ctList2;
    /**
     * Not seeded, so it stays null until a goods request fails.
     */
    public MutableLiveData<Integer> failedPage;

    public SoupPowerViewModel() {
        result=new MutableLiveData<List<TypeGoodsListBean.DataBean>>();
        // Each list is seeded empty, but through postValue, so getValue returns null until the
        // main thread delivers it.
        result.postValue(new ArrayList<TypeGoodsListBean.DataBean>());
        ctList1=new MutableLiveData<List<GoodsTypeListBean.DataBean>>();
        ctList1.postValue(new ArrayList<GoodsTypeListBean.DataBean>());
        ctList2=new MutableLiveData<List<GoodsTypeListBean.DataBean>>();
        ctList2.postValue(new ArrayList<GoodsTypeListBean.DataBean>());
        failedPage=new MutableLiveData<Integer>();
    }

    public void reqCategory(final String level, String categoryId, String oneCategoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("categoryId", categoryId);
        // Only level "2" sends the parent category id. Level "1" sends just level and categoryId.
        if ("2".equals(level)) {
            map.put("oneCategoryId", oneCategoryId);
        }
        OkGo.<String>post(Constant.Sp_Category)
                .upRequestBody(OkGoReqBodyUtil.create(map)).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson=new Gson();
                GoodsTypeListBean bean=gson.fromJson(response.body(),GoodsTypeListBean.class);
                List<GoodsTypeListBean.DataBean> dataBeans= bean.getData();
                // Routing uses the level captured from the call. Any level other than "1" or "2"
                // is parsed but reaches no LiveData.
                if ("1".equals(level)) {
                    ctList1.postValue(dataBeans);
                }
                if ("2".equals(level)) {
                    ctList2.postValue(dataBeans);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    public void reqData(String homeCategoryId, int pagesize, int pagecurrent, String categoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("homeCategoryId",homeCategoryId);
        map.put("pageSize", pagesize);
        map.put("pageCurrent", pagecurrent);
        // A null categoryId is left out of the body rather than sent.
        if (categoryId != null) {
            map.put("categoryId", categoryId);
        }
        OkGo.<String>post(Constant.typegoodslist)
                .upRequestBody(OkGoReqBodyUtil.create(map)).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson=new Gson();
                TypeGoodsListBean bean=gson.fromJson(response.body(),TypeGoodsListBean.class);
                List<TypeGoodsListBean.DataBean> dataBeans= bean.getData();
                // Each success replaces result with that page's items alone. For example, loading
                // page 2 posts only page 2's list, so any merging of pages is left to observers.
                result.postValue(dataBeans);

            }

            @Override
            public void onError(Response<String> response) {
                // The failed page number is posted, not the error.
                failedPage.postValue(pagecurrent);
            }
        });

    }
}
