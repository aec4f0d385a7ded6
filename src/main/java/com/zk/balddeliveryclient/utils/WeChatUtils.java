/*
 * Checks for WeChat through its open SDK and for Alipay by looking up its package.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Whether the payment apps are installed.
 */
public class WeChatUtils {

    public static boolean isWeChatInstalled(Context context) {
        // A null app id is enough for the install check.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    public static boolean isAliPayInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
