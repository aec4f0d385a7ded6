/*
 * Posts the form parameters shopid and skuid with OkGo to the add-one or subtract-one cart
 * endpoint. The shop id is read from stored settings on every call, so a later shop change applies
 * to the next request.
 */
package com.zk.balddeliveryclient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.lzy.okgo.OkGo;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

/**
 * Adds or removes one unit of a SKU in the current shop's cart; the caller's callback reads the
 * reply.
 */
public class ShoppingGoodsVModel extends AndroidViewModel {

    public ShoppingGoodsVModel(Application application) {
        super(application);
    }

    public void addOneGoods(String skuid, StringStatusCallBack callback) {
        // The caller's callback receives the raw reply and does all result handling.
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", shopid())
                .params("skuid", skuid)
                .execute(callback);
    }

    public void subOneGoods(String skuid, StringStatusCallBack callback) {
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", shopid())
                .params("skuid", skuid)
                .execute(callback);
    }

    private String shopid() {
        // A missing setting sends an empty shopid.
        return SharedPreferUtils.getInstance().getString(getApplication(), "shopid", "");
    }
}
