/*
 * Shows the result page that opens after an Alipay mini-program payment returns to the app. In
 * initData it loads the pending order id and amount from shared preferences and fills or hides the
 * amount. It then reads errCode and errStr from the launching Intent's data Uri and logs them with
 * a readable message looked up in payResultCode. The two buttons reuse the stored order id: one
 * opens the home tab of MainActivity, the other opens that order's details with flag "02".
 */
package com.zk.balddeliveryclient.wxapi;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.myorder.OrderDetailsActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.util.HashMap;

public class AlipayMiniProgramCallbackActivity extends BaseActivityImp {

    //        0000	支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。
    //        9999	其他支付错误
    //        1001	参数错误
    //        1002	网络连接错误
    //        1003	支付客户端未安装
    //        1000	用户取消支付
    //        2002	订单号重复
    //        2003	订单支付失败
    //        2001	订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态

    HashMap<String, String> payResultCode = new HashMap<>();

    {
        // The map is filled in an instance initializer, so it is ready before any lifecycle method
        // runs. Keys are exact four-digit strings, so a code only matches after trimming: " 1000 "
        // becomes "1000" and maps to the cancel text.
        payResultCode.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        payResultCode.put("1000", "用户取消支付");
        payResultCode.put("1001", "参数错误");
        payResultCode.put("1002", "网络连接错误");
        payResultCode.put("1003", "支付客户端未安装");
        payResultCode.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        payResultCode.put("2002", "订单号重复");
        payResultCode.put("2003", "订单支付失败");
        payResultCode.put("9999", "其他支付错误");
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvBackIndex)
    TextView tvBackIndex; //返回首页
    @BindView(R.id.tvToOrderDetail)
    TextView tvToOrderDetail; //跳转订单详情
    @BindView(R.id.LLorderPostCoupons)
    LinearLayout LLorderPostCoupons;
    @BindView(R.id.txAmount)
    TextView txAmount;

    /**
     * Cached in initData so the order-detail click sends the same id this page was opened with; it
     * holds whatever the preference lookup returned.
     */
    private String payOrderid = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_back;
    }

    @Override
    public void initView() {
        // The coupon row is hidden on this page in every case; nothing below shows it again.
        LLorderPostCoupons.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Both values come from preferences rather than from the Intent, so the page shows
        // whichever order was stored most recently.
        payOrderid = SharedPreferUtils.getInstance().get(getApplicationContext(), "payOrderid");
        String payamount = SharedPreferUtils.getInstance().get(getApplicationContext(), "payamount");
        // A null or empty amount hides the text view instead of showing a blank line.
        if (payamount == null || "".equals(payamount)) {
            txAmount.setVisibility(View.GONE);
        } else {
            txAmount.setText(payamount);
        }

        showMsg();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tvBackIndex.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", MainActivity.TAB_HOME);
            startActivity(MainActivity.class, bundle);
        });
        tvToOrderDetail.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The id is passed on as read, even if nothing was stored.
            bundle.putString("id", payOrderid);
            bundle.putString("flag", "02");
            startActivity(OrderDetailsActivity.class, bundle);
        });
    }

    private void showMsg() {
        // With no Intent there is nothing to parse, so only an error is logged.
        if (null == getIntent()) {
            Log.e("AliPayBackContent", "内容空");
            return;
        }
        try {
            /** 支付状态码
             [参数名]			[参数含义]
             errCode			支付状态码
             errStr			支付状态码包含的信息
             支付状态码errStr对照表见 payResultCode **/

            Uri uri = getIntent().getData();
            // A missing data Uri makes this call throw, and the catch below absorbs it so the page
            // still shows.
            String data = uri.toString();
            String errCode = uri.getQueryParameter("errCode");

            // Example: data ending in ?errCode=1000 logs errCode = 1000 and the status 用户取消支付 from
            // getResultMsg.
            String content = "支付结果 ===》 errCode = " + errCode
                    + " ------ errStr = " + uri.getQueryParameter("errStr")
                    + "\n 支付状态 ---> " + getResultMsg(errCode);
            Log.e("TAG-AliPay", data);
            Log.e("TAG-AliPay", content);
            if ("SUCCESS".equals(errCode)) {
                // 成功时不做额外处理
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private String getResultMsg(String errCode) {
        // Null or empty codes skip trimming. They, and any code not in the map such as "SUCCESS",
        // end in the fallback text 状态不存在.
        String mErrCode = (TextUtils.isEmpty(errCode) ? errCode : errCode.trim());
        String res = payResultCode.get(mErrCode);
        return (TextUtils.isEmpty(res) ? "状态不存在" : res);
    }

}
