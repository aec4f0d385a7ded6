/*
 * Receives callbacks from the WeChat SDK and turns them into toasts or navigation. onCreate and
 * onNewIntent hand the Intent to IWXAPI.handleIntent, which calls onReq or onResp. onResp reads
 * the launch type stored in WXLaunchMiniProgramLogSingle, clears it, then branches on the response
 * code and, on success, on the transaction or launch type. For a tongLian payment it asks the
 * server whether the order stored under payOrderid is paid, and opens
 * WxMiniProgramCallbackActivity when it is.
 */
package com.zk.balddeliveryclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UtilTool;
import com.zk.balddeliveryclient.wxapi.bean.PayStateBean;
import com.zk.balddeliveryclient.wxapi.config.WXLaunchReqTransactionEnum;
import com.zk.balddeliveryclient.wxapi.single.WXLaunchMiniProgramLogSingle;

import java.lang.ref.WeakReference;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new MyHandler(this);
        // A malformed Intent that makes handleIntent throw is caught here, so onCreate itself does
        // not crash.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "WXEntryActivity --- onNewIntent");
        // setIntent makes later getIntent calls see this Intent rather than the one the activity
        // was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "WXEntryActivity --- onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Read before clear() below; the switch works on this local copy.
        String launchType = WXLaunchMiniProgramLogSingle.getInstance().getLaunchType();

        String msg = "WXEntryActivity.onResp => " + "errStr：" + baseResp.errStr + "、errCode： " + baseResp.errCode + "、transaction： "
                + baseResp.transaction + "、openId：" + baseResp.openId + "、launchType：" + launchType;
        Log.d(TAG, msg);

        //清理
        WXLaunchMiniProgramLogSingle.getInstance().clear();

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                RxToast.showToast("授权登录");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //拒绝授权
                RxToast.showToast("拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消授权
                RxToast.showToast("取消授权");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A successful share is recognised by its transaction string; other successes fall
                // back to the launch type recorded before WeChat was opened.
                if ("分享".equals(baseResp.transaction)) {
                    RxToast.showToast("微信分享成功");
                } else if (WXLaunchReqTransactionEnum.wx_office_notice_sub.name().equals(launchType)) {
                    //关注公众号，订阅消息
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", MainActivity.TAB_HOME);
                    intent.putExtras(bundle);
                    RxToast.showToast("消息订阅成功");
                    startActivity(intent);
                    finish();
                    // Returns early so the finish() at the end does not run a second time.
                    return;
                } else if (WXLaunchReqTransactionEnum.wx_pay_tongLian.name().equals(launchType)) {
                    //成功
                    getPayType();
                    // No finish() here: the activity stays open until the order-status request
                    // answers, and getPayType decides when to close it.
                    return;
                }
                break;
            // Share failures are again recognised by transaction; any other failed response is
            // reported as a failed payment.
            case BaseResp.ErrCode.ERR_COMM:
                //分享或支付失败
                if ("分享".equals(baseResp.transaction)) {
                    RxToast.showToast("微信分享失败");
                } else {
                    RxToast.showToast("微信支付失败");
                }
                break;
            default:
                break;
        }

        // 19: 启动微信小程序的回调类型
        if (baseResp.getType() == 19) {
            //微信小程序启动
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            // The cast above holds only for that response type. The value is only logged; nothing
            // else here uses it.
            String extraData = launchMiniProgramResp.extMsg;  //对应小程序组件 <button open-type="launchApp"> 中的app-parameter 属性
            Log.d(TAG, "onResp: " + extraData + "、extMsg：" + launchMiniProgramResp.extMsg);
        }

        // Every path that has not returned earlier closes the activity here, including unmatched
        // codes.
        finish();
    }


    /**
     * 查询订单支付状态
     */
    private void getPayType() {
        SharedPreferUtils preferUtils = SharedPreferUtils.getInstance();
        String id = preferUtils.get(getApplicationContext(), "payOrderid");
        // Without a stored order id there is nothing to query.
        if (UtilTool.isEmpty(id)) {
            return;
        }
        OkGo.<String>post(Constant.GET_PAY)
                .params("orderid", id)
                .execute(new StringStatusCallBack() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        // Example: a body whose ispay is "1" shows a success toast and passes
                        // payMoney and orderid as extras; any other value just closes this
                        // activity.
                        PayStateBean bean = new Gson().fromJson(response.body(), PayStateBean.class);
                        if ("1".equals(bean.getIspay())) {
                            RxToast.showToast("订单支付成功");
                            Intent intent = new Intent(WXEntryActivity.this, WxMiniProgramCallbackActivity.class);
                            intent.putExtra("pay", true);
                            intent.putExtra("payMoney", bean.getPayMoney());
                            intent.putExtra("orderid", bean.getOrderid());
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }

                    }
                });
    }

    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a finished
     * activity from being collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }
}
