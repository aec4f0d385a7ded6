/*
 * Keeps the shop and login state of the app in shared preferences and reads it back. getStartUrl
 * fetches the start data from the server and stores the review status under "issure", along with
 * the shop id, customer phone, store name, payment flags, tourist flag and any pending order.
 * shopIsUsed, shopTourist and isTokenEmpty answer from those stored strings. showDifferentStatus
 * reads the same "issure" value to pick a dialog, so it reflects whatever the last successful
 * start request saved.
 */
package com.zk.balddeliveryclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxui.view.dialog.RxDialogSure;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.activity.AddShopActivity;
import com.zk.balddeliveryclient.bean.SplashDataBean;

public class CommonUtils {


    public static boolean shopIsUsed(Context context) {
        String shopIsUsed = SharedPreferUtils.getInstance().get(context, "issure");
        // Under key "issure", "2" (approved) counts as used; "1" is under review, "3" rejected.
        return "2".equals(shopIsUsed);
    }


    /**
     * Only the stored string "1" under "tourist" counts as tourist mode; a missing or other value
     * gives false.
     */
    public static boolean shopTourist(Context context) {
        String codeTourist = SharedPreferUtils.getInstance().get(context, "tourist");
        return "1".equals(codeTourist);
    }


    /**
     * Writes the same "tourist" key that getStartUrl fills from the server, so whichever runs last
     * wins.
     */
    public static void setShopTourist(Context context, String touristCode) {
        SharedPreferUtils.getInstance().putString(context, "tourist", touristCode);
    }


    /**
     * Applies the same "2" test as the Context overload to a status the caller already holds,
     * without reading preferences.
     */
    public static boolean shopIsUsed(String shopIsUsed) {
        return "2".equals(shopIsUsed);
    }

    /**
     * token是否存在
     *
     * @param context
     * @return true token不存在
     */
    public static boolean isTokenEmpty(Context context) {
        String token = SharedPreferUtils.getInstance().get(context, "token");
        // TextUtils.isEmpty treats null and "" alike, so both a token never stored and one cleared
        // by getStartUrl give true.
        return TextUtils.isEmpty(token);
    }


    /**
     * 启动请求
     */
    public static void getStartUrl(Context ctx) {
        PostRequest startUrlsRequest = OkGo.post(Constant.START_URL);
        // retryCount(1) allows one retry of a failed request; only onSuccess is overridden, so a
        // request that still fails changes nothing that is stored.
        startUrlsRequest.retryCount(1).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            String data = response.body();
                            SplashDataBean splashDataBean = gson.fromJson(data, SplashDataBean.class);
                            // Status "1" refreshes every stored field from the reply; status "0"
                            // only clears the token, and any other status leaves preferences as
                            // they were.
                            if ("1".equals(splashDataBean.getStatus())) {
                                SharedPreferUtils.getInstance().putString(ctx, "issure", splashDataBean.getData().getIssure());
                                SharedPreferUtils.getInstance().putString(ctx, "shopid", splashDataBean.getData().getShopid());
                                SharedPreferUtils.getInstance().putString(ctx, "customphone", splashDataBean.getData().getDeptmobile());
                                SharedPreferUtils.getInstance().putString(ctx, "ispay", splashDataBean.getIspayoreder());
                                SharedPreferUtils.getInstance().putString(ctx, "isusekey", splashDataBean.getIsusekey());
                                // The sales image list is stored as the JSON text Gson makes of
                                // it, since only strings are put into preferences here.
                                SharedPreferUtils.getInstance().putString(ctx, "saleimgurl", gson.toJson(splashDataBean.getSalerec()));
                                SharedPreferUtils.getInstance().putString(ctx, "storename", splashDataBean.getData().getStorename());

                                //游客模式
                                SharedPreferUtils.getInstance().putString(ctx, "tourist", splashDataBean.getTourist());

                                //拿到订单缓存
                                if (splashDataBean.getPayorder() != null) {
                                    // String.valueOf turns whatever get returns into text, so a
                                    // missing orderid or amount is stored as the four letters
                                    // "null".
                                    SharedPreferUtils.getInstance().putString(ctx, "orderid", String.valueOf(splashDataBean.getPayorder().get("orderid")));
                                    SharedPreferUtils.getInstance().putString(ctx, "amount", String.valueOf(splashDataBean.getPayorder().get("amount")));
                                }


                            } else if ("0".equals(splashDataBean.getStatus())) {
                                SharedPreferUtils.getInstance().putString(ctx, "token", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    //弹出框显示提示
    public static void showDifferentStatus(final Activity activity, final String shopid) {
        // Status "0" or empty sends the user to AddShopActivity with type "1"; "1" only informs;
        // "3" (rejected) reopens it with type "2" and the shopid. Any other value shows no dialog.
        final String issureStatus = SharedPreferUtils.getInstance().get(activity, "issure");
        // The dialog is built before the status is checked, so when no branch matches it is
        // created but never shown.
        final RxDialogSure rxDialogSure = new RxDialogSure(activity, false, null);
        rxDialogSure.setTitle("提示");

        if ("0".equals(issureStatus)) {
            rxDialogSure.setContent("请先提交您的店铺信息");
            rxDialogSure.setSure("确定");
            rxDialogSure.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSure.dismiss();
                    Bundle b = new Bundle();
                    b.putString("type", "1");
                    Intent intent = new Intent(activity, AddShopActivity.class);
                    intent.putExtras(b);
                    activity.startActivity(intent);
                }
            });
            rxDialogSure.show();
        } else if ("1".equals(issureStatus)) {
            rxDialogSure.setContent("您的新店铺申请正加紧审核中，如有问题可联系客服");
            rxDialogSure.setSure("确定");
            // The "1" branch only closes the dialog and leaves the user on the current screen.
            rxDialogSure.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSure.dismiss();
                }
            });
            rxDialogSure.show();
        } else if ("3".equals(issureStatus)) {
            rxDialogSure.setContent("您的新店铺申请审核未通过，如有疑问可联系客服");
            rxDialogSure.setSure("确定");
            rxDialogSure.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSure.dismiss();
                    Bundle b = new Bundle();
                    b.putString("type", "2");
                    // The shopid passed in by the caller, not the one getStartUrl stored, is what
                    // goes to AddShopActivity.
                    b.putString("shopid", shopid);
                    Intent intent = new Intent(activity, AddShopActivity.class);
                    intent.putExtras(b);
                    activity.startActivity(intent);
                }
            });
            rxDialogSure.show();
        } else if ("".equals(issureStatus)) {
            rxDialogSure.setContent("您还未提交店铺入驻");
            rxDialogSure.setSure("确定");
            rxDialogSure.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSure.dismiss();
                    Bundle b = new Bundle();
                    b.putString("type", "1");
                    Intent intent = new Intent(activity, AddShopActivity.class);
                    intent.putExtras(b);
                    activity.startActivity(intent);
                }
            });
            rxDialogSure.show();
        }
    }
}
