/*
 * Dialog that lets the user switch the current shop. The builder loads up to 50 shops, keeps those
 * whose issure is "2", and lists them. Picking a shop asks for confirmation, then posts the
 * switch. It then reloads the start-up data, writes it to SharedPreferences, clears the activity
 * stack and restarts MainActivity. These steps run as chained callbacks: getList, then
 * getChangeShop after confirmation, then getStartUrl once the switch returns status "1".
 */
package com.zk.balddeliveryclient.ppwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.adapter.ChangeShopRvAdapter;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.ShopListBean;
import com.zk.balddeliveryclient.bean.SplashDataBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class ChangeShopXpopup {
    public static class Builder extends BaseDialog.Builder {

        ChangeShopRvAdapter changeShopRvAdapter;
        /**
         * Holds only the shops kept by the issure filter. The adapter is bound to this list, so
         * click positions index into it.
         */
        List<ShopListBean.DataBean> shopList = new ArrayList<>();
        private RecyclerView rv;

        /**
         * Back presses and outside touches are ignored. The list request starts as soon as the
         * builder is constructed, before the dialog is shown.
         */
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_change_shop);
            setGravity(Gravity.CENTER);
            setAnimStyle(R.style.TopAnimStyle);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            rv = findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

            getList();

        }

        public void getList() {
            // Only page 1 with a size of 50 is requested, so shops beyond the first 50 never
            // appear.
            OkGo.<String>post(Constant.SHOP_LIST)
                    .params("pageCurrent", 1)
                    .params("pageSize", 50)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            ShopListBean shopListBean = gson.fromJson(response.body(), ShopListBean.class);
                            // A code other than 200 returns early, leaving the list and adapter as
                            // they were.
                            if (shopListBean.getCode() != 200) {
                                return;
                            }

                            // The list is cleared before refilling, so a repeated getList does not
                            // duplicate entries.
                            shopList.clear();
                            for (ShopListBean.DataBean data : shopListBean.getData()) {
                                if ("2".equals(data.getIssure())) {
                                    shopList.add(data);
                                }
                            }

                            // A new adapter is created and bound on every successful load.
                            changeShopRvAdapter = new ChangeShopRvAdapter(R.layout.item_my_shop, shopList, "0");
                            changeShopRvAdapter.setControl(false);
                            changeShopRvAdapter.bindToRecyclerView(rv);
                            changeShopRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Every entry already passed this same check at load time;
                                    // here it is re-checked for the tapped shop.
                                    if ("2".equals(shopList.get(position).getIssure())) {
                                        new MessageDialog.Builder(getContext())
                                                .setTitle("提示")
                                                .setMessage("切换到" + shopList.get(position).getShopname() + "店铺？")
                                                // 确定按钮文本
                                                .setConfirm("切换")
                                                .setCancel(getString(R.string.common_cancel))
                                                .setListener(new MessageDialog.OnListener() {

                                                    @Override
                                                    public void onConfirm(BaseDialog dialog) {
                                                        dialog.dismiss();
                                                        // The adapter's shopid is updated before the request
                                                        // returns, so it changes even if the switch then
                                                        // fails.
                                                        String shopid = shopList.get(position).getShopid();
                                                        changeShopRvAdapter.setShopid(shopid);
                                                        getChangeShop(shopid);
                                                    }

                                                    @Override
                                                    public void onCancel(BaseDialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            });
                        }
                    });
        }

        private void getChangeShop(String shopId) {
            OkGo.<String>post(Constant.SHOP_CHANGE_URL)
                    .params("shopid", shopId)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                            // Only status "1" counts as success. Any other status shows a failure
                            // toast and skips reloading the start-up data.
                            if ("1".equals(commonBean.getStatus())) {
                                RxToast.success("切换成功");
                                getStartUrl(getContext());
                            } else {
                                RxToast.error("切换失败");
                            }
                        }
                    });
        }

        private void getStartUrl(Context context) {
            try {
                OkGo.<String>post(Constant.START_URL)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                Gson gson = new Gson();
                                SplashDataBean splashDataBean = gson.fromJson(response.body(), SplashDataBean.class);
                                // The cast is done before the status is checked, so it needs
                                // MainActivity.mainContext to hold a MainActivity whatever the
                                // reply.
                                MainActivity mainActivity = (MainActivity) MainActivity.mainContext;
                                if ("1".equals(splashDataBean.getStatus())) {
                                    // On status "1", refreshes the cached shop, contact phone,
                                    // payment, key, sales image, store name and tourist values,
                                    // then clears the activity stack.
                                    SharedPreferUtils.getInstance().putString(context, "issure", splashDataBean.getData().getIssure());

                                    SharedPreferUtils.getInstance().putString(context, "shopid", splashDataBean.getData().getShopid());
                                    SharedPreferUtils.getInstance().putString(context, "customphone", splashDataBean.getData().getDeptmobile());
                                    SharedPreferUtils.getInstance().putString(context, "ispay", splashDataBean.getIspayoreder());
                                    // orderid and amount are written only when a pending order is
                                    // present. Otherwise the stored values stay as they were.
                                    if (splashDataBean.getPayorder() != null) {
                                        SharedPreferUtils.getInstance().putString(context, "orderid", String.valueOf(splashDataBean.getPayorder().get("orderid")));
                                        SharedPreferUtils.getInstance().putString(context, "amount", String.valueOf(splashDataBean.getPayorder().get("amount")));
                                    }
                                    SharedPreferUtils.getInstance().putString(context, "isusekey", splashDataBean.getIsusekey());
                                    // The salerec value is serialised back to JSON so it can be
                                    // stored as a string.
                                    SharedPreferUtils.getInstance().putString(context, "saleimgurl", gson.toJson(splashDataBean.getSalerec()));
                                    SharedPreferUtils.getInstance().putString(context, "storename", splashDataBean.getData().getStorename());
                                    SharedPreferUtils.getInstance().putString(context, "tourist", splashDataBean.getTourist());
                                    AppManager.getInstance().removeAllActivity();
                                } else if ("0".equals(splashDataBean.getStatus())) {
                                    // Status "0" clears the stored token. Any other status only
                                    // shows the server's message.
                                    SharedPreferUtils.getInstance().putString(context, "token", "");
                                } else {
                                    RxToast.error(splashDataBean.getMsg());
                                }
                                // Runs for every status, so MainActivity is restarted even after
                                // an error.
                                mainActivity.startThenKill(MainActivity.class);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
