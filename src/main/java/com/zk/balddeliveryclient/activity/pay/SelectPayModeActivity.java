/*
 * Lets the user pay for one order by WeChat, Alipay, monthly settlement or a friend's payment, and
 * starts that payment through a server call, an external app or a WeChat mini program. initData
 * reads the order id and amount from the launching intent and saves them to shared preferences. It
 * then asks the server about monthly settlement. That reply sets paymode, may hide the other
 * options and submit at once, and starts a payment deadline countdown. The pay button acts on
 * payIndex, which the four checkboxes set, and isClick blocks a second submit. onResume polls the
 * order's paid state and moves on once the server reports it paid.
 */
package com.zk.balddeliveryclient.activity.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ConfirmOrderActivity;
import com.zk.balddeliveryclient.activity.myorder.AllOrderActivity;
import com.zk.balddeliveryclient.app.AppManager;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.PayBean;
import com.zk.balddeliveryclient.bean.WeiXinPayBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.ToastUtils;
import com.zk.balddeliveryclient.utils.WeChatUtils;
import com.zk.balddeliveryclient.utils.wx.ShareFriendsUtils;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;
import com.zk.balddeliveryclient.wxapi.WxMiniProgramCallbackActivity;
import com.zk.balddeliveryclient.wxapi.bean.PayStateBean;
import com.zk.balddeliveryclient.wxapi.config.WXLaunchReqTransactionEnum;
import com.zk.balddeliveryclient.wxapi.single.WXLaunchMiniProgramLogSingle;
import com.zk.baselibrary.dialog.SmartTextView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * initView, initData, initEvent and getLayoutId override hooks declared by BaseActivityImp; the
 * views above are bound to the layout that getLayoutId returns.
 */
public class SelectPayModeActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.iv_zhifu)
    ImageView ivZhifu;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_zhifu)
    CheckBox cbZhifu;
    @BindView(R.id.cb_yuejie)
    CheckBox cbYuejie;
    @BindView(R.id.cb_daifu)
    CheckBox cbDaifu;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.pay_zyb)
    RelativeLayout payZyb;
    @BindView(R.id.pay_bak)
    RelativeLayout payBak;
    @BindView(R.id.pay_daifu)
    RelativeLayout payDaifu;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.txTime)
    TextView txTime;
    // 订单号、应付款
    private String orderid;
    /**
     * Falls back to 0 when the intent carries no amount. A zero amount sends the WeChat and Alipay
     * choices through wxpay instead of an external app.
     */
    private double amount;

    private CountDownTimer countDownTimer;

    //防止重复支付
    private Boolean isClick = false;
    /**
     * Index of the chosen method: 0 WeChat, 1 Alipay, 2 monthly settlement, 3 friend pays. The
     * default 0 matches the WeChat option being preselected.
     */
    private int payIndex = 0;
    // 获取支付方式
    private String paymode;
    private static final String TAG = "SelectPayModeActivity";
    /**
     * Mini program path carrying order id, amount and token; wxpay2WeiXinOnly declares a local of
     * the same name, which shadows this field there.
     */
    private String path;

    /**
     * Becomes true only in the countdown's onFinish; reset here and in initView.
     */
    private Boolean timerFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is forced right after the base class has created the activity.
        super.onCreate(savedInstanceState);
        /**
         * 强制竖屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void initView() {
        // The timer row stays hidden until the monthly-settlement reply reports a nonzero
        // remaining time.
        timerFinish = false;
        llTimer.setVisibility(View.GONE);
        tvTitle.setText("选择支付方式");
    }

    @Override
    public void initData() {
        //获取数据，获取上一个页面传递过来的值
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        amount = intent.getDoubleExtra("amount", 0);

        // Uses Java's default double formatting, so 12.5 shows as "确定支付￥12.5" and 10 shows as
        // "确定支付￥10.0".
        tvPayMoney.setText("确定支付￥" + amount);
        // Asynchronous; its reply may arrive after the user has picked an option, and may then
        // overwrite payIndex and submit on its own.
        getMonthlyPayType();
        // Both values are stored as strings; a missing order id is stored as the text "null" by
        // String.valueOf.
        SharedPreferUtils.getInstance().put(getApplicationContext(), "payamount", String.valueOf(amount));
        SharedPreferUtils.getInstance().put(getApplicationContext(), "payorderid", String.valueOf(orderid));

        String token = SharedPreferUtils.getInstance().get(this, "token");
        // The token and order id are concatenated without URL encoding.
        path = "/pages/appupdateorder/appupdateorder?orderid=" + orderid + "&amount=" + amount + "&lastStr=App&token=" + token;
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch below must clear isClick itself, directly or in a callback's finally
                // block. Tapping any payment checkbox clears it as well.
                if (isClick) {
                    return;
                }
                isClick = true;
                // Written under "payOrderid"; initData writes the same id under "payorderid", and
                // the two keys differ only in case.
                SharedPreferUtils.getInstance().put(getApplicationContext(), "payOrderid", String.valueOf(orderid));
                if (payIndex == 0) {
                    // A zero total skips the WeChat app and uses the server call, whose reply can
                    // mark the order paid and open the result screen directly.
                    if (amount == 0) {
                        wxpay();
                    } else {
                        if (WeChatUtils.isWeChatInstalled(SelectPayModeActivity.this)) {
                            wxpay2WeiXinOnly();
                        } else {
                            new MessageDialog.Builder(SelectPayModeActivity.this).setMessage("请先安装微信").setCancel(null).show();
                        }
                    }
                } else if (payIndex == 1) {
                    if (amount == 0) {
                        wxpay();
                    } else {
                        //通联的支付宝支付
                        if ("3".equals(paymode)) {
                            if (WeChatUtils.isAliPayInstalled(SelectPayModeActivity.this)) {
                                getAliPaySignTongLianDiv();
                            } else {
                                new MessageDialog.Builder(SelectPayModeActivity.this).setMessage("请先安装支付宝").setCancel(null).show();
                            }
                        } else {
                            //直接跳转支付宝
                            getAliPaySignTongLian();
                        }
                    }
                } else if (payIndex == 2) {
                    // Monthly settlement needs no external app; the server call alone settles the
                    // order.
                    wxpay();
                } else if (payIndex == 3) {
                    // Friend payment only shares a mini program card with the order id appended to
                    // the path. Nothing is pending, so isClick is cleared straight away.
                    String DaiFuPath = Constant.Wx_DaiFu_Path + orderid;
                    ShareFriendsUtils.shareProgramObject(SelectPayModeActivity.this,
                            "我买到了很赞的东西，希望你帮我付哦~",
                            DaiFuPath,
                            Constant.Wx_DaiFu_DaiFuUrl,
                            "");
                    isClick = false;
                }
            }
        });


        // The four checkboxes act as a hand-made radio group. Each one sets its index, checks
        // itself, unchecks the other three and re-enables the pay button.
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = false;
                payIndex = 0;
                cbWx.setChecked(true);
                cbZhifu.setChecked(false);
                cbYuejie.setChecked(false);
                cbDaifu.setChecked(false);
            }
        });
        cbZhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = false;
                payIndex = 1;
                cbZhifu.setChecked(true);
                cbWx.setChecked(false);
                cbYuejie.setChecked(false);
                cbDaifu.setChecked(false);
            }
        });
        cbYuejie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = false;
                payIndex = 2;
                cbYuejie.setChecked(true);
                cbZhifu.setChecked(false);
                cbWx.setChecked(false);
                cbDaifu.setChecked(false);
            }
        });
        cbDaifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = false;
                payIndex = 3;
                cbDaifu.setChecked(true);
                cbZhifu.setChecked(false);
                cbWx.setChecked(false);
                cbYuejie.setChecked(false);
            }
        });
    }

    /**
     * 微信支付 通联
     */
    public void wxpay() {
        // Posts order id, amount and the saved shop id. The reply is parsed into a map. When
        // status and ispay are both "1", the result screen opens and this screen and
        // ConfirmOrderActivity are removed through AppManager. A status other than "1" shows the
        // server's msg. The matches hold only for JSON string values, because Gson turns a numeric
        // 1 into the Double 1.0.
        OkGo.<String>post(Constant.GET_WXPAY)
                .params("orderid", orderid)
                .params("paymoney", amount)
                .params("shopid", SharedPreferUtils.getInstance().get(getBaseContext(), "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            HashMap<String, String> object = gson.fromJson(response.body(), HashMap.class);
                            if ("1".equals(object.get("status"))) {
                                if ("1".equals(object.get("ispay"))) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("payOrderid", orderid);
                                    startActivity(WXPayBackActivity.class, bundle);
                                    AppManager.getInstance().removeActivity(SelectPayModeActivity.this);
                                    AppManager.getInstance().removeActivity(ConfirmOrderActivity.class);
                                }
                                isClick = false;
                            } else {
                                isClick = false;
                                RxToast.showToast(getBaseContext(), object.get("msg"), 3);
                            }
                        } catch (Exception e) {
                            isClick = false;
                            e.printStackTrace();
                        } finally {
                            // Runs on every outcome, including a parse failure, so the button is
                            // always usable again after the reply.
                            isClick = false;
                        }
                    }
                });
    }

    /**
     * 微信直接跳转微信支付,通联的
     */
    public void wxpay2WeiXinOnly() {
        // Makes no server call. It opens the WeChat mini program at a path carrying token, order
        // id and amount, then records the launch type as wx_pay_tongLian in
        // WXLaunchMiniProgramLogSingle.
        try {
            // This path has no leading slash, unlike the field built in initData. The %s
            // formatting gives amount 12.5 as "amount=12.5".
            String path = "pages/appupdateorder/appupdateorder?" + String.format("token=%s&orderid=%s&amount=%s",
                    SharedPreferUtils.getInstance().get(SelectPayModeActivity.this, "token"), orderid, amount);

            String userName = "YOUR_MINI_PROGRAM_ID";
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
            WXLaunchMiniProgramLogSingle.getInstance().setLaunchType(WXLaunchReqTransactionEnum.wx_pay_tongLian);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // sendReq returns without waiting for the payment, so the button is re-enabled as soon
            // as WeChat has been asked to open. The paid state is picked up later by getPayType in
            // onResume.
            isClick = false;
        }
    }

    /**
     * 微信直接跳转微信支付
     */
    public void wxpay2WeiXin() {
        // Fetches payment data from the server first. A code of "200" opens the order detail page
        // of a mini program, with the payinfo fields turned into its query string; any other code
        // shows the server's msg.
        OkGo.<String>post(Constant.GET_WXPAY)
                .params("orderid", orderid)
                .params("paymoney", amount)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            WeiXinPayBean weixinObject = gson.fromJson(response.body(), WeiXinPayBean.class);
                            if ("200".equals(weixinObject.getCode())) {
                                //拉取小程序
                                String userName = "YOUR_ORDER_MINI_PROGRAM_ID";

                                //通过api发送req拉起订单页面
                                IWXAPI api = WXAPIFactory.createWXAPI(SelectPayModeActivity.this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = userName; // 填小程序原始id
                                // payinfo must be a JSON object string; see handleWxPathParams for
                                // how it becomes query parameters.
                                String param = handleWxPathParams(weixinObject.getPayinfo());
                                req.path = "/pages/orderDetail/orderDetail?" + param;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(req);

                                WXLaunchMiniProgramLogSingle.getInstance().setLaunchType(WXLaunchReqTransactionEnum.wx_pay_tongLian);

                            } else {
                                RxToast.showToast(getBaseContext(), weixinObject.getMsg(), 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            RxToast.showToast(getBaseContext(), "支付失败，网络错误！", 3);
                        } finally {
                            isClick = false;
                        }

                    }
                });
    }

    /**
     * Flattens a JSON object into key=value pairs joined by "&". For example, {"a":"1","b":"x"}
     * gives "a=1&b=x" in the map's iteration order, and {} gives "". Values are not URL-encoded.
     * Every value must be a JSON string, because the loop reads them as String.
     */
    private String handleWxPathParams(String json) {
        String param = "";
        Gson mGson = new Gson();
        HashMap<String, String> object = mGson.fromJson(json, HashMap.class);
        Set<Map.Entry<String, String>> entrySet = object.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();

            // The "&" goes in only before the second and later pairs, so the result never starts
            // or ends with a separator.
            String above = param.length() == 0 ? "" : "&";
            param += above + String.format("%s=%s", key, value);
        }
        Log.e(TAG, "handleWxPathParams: " + param);
        return param;
    }

    /**
     * 签名
     */
    private void getWxPaySign() {
        // Asks the server for payment data, then hands the payinfo to UnifyPayPlugin with channel
        // "01". The result listener is empty, so the outcome is not handled here. Any exception
        // thrown while building the request shows a toast asking the user to contact the
        // administrator.
        try {
            OkGo.<String>post(Constant.GET_WX_PAY_SIGN)
                    .params("orderid", orderid)
                    .params("paymoney", amount)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(response.body(), PayBean.class);
                            if ("1".equals(payBean.getStatus())) {
                                String tn = payBean.getPayinfo();
                                UnifyPayRequest msg = new UnifyPayRequest();
                                msg.payChannel = "01";
                                msg.payData = tn;
                                UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(SelectPayModeActivity.this);
                                unifyPayPlugin.sendPayRequest(msg);
                                // 设置回调的监听
                                unifyPayPlugin.setListener(new UnifyPayListener() {
                                    @Override
                                    public void onResult(String resultCode, String resultInfo) {
                                    }
                                });
                                RxToast.success(payBean.getMsg());
                            } else {
                                RxToast.error(payBean.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            RxToast.showToast(getApplication(), "支付异常，请联系管理处理！", 3);
        }
    }

    /**
     * 支付宝签名
     */
    private void getAliPaySignYingLian() {
        // Same flow as getWxPaySign but with channel "04". Right after sending the request it
        // removes this screen and ConfirmOrderActivity through AppManager, without waiting for the
        // payment result.
        OkGo.<String>post(Constant.GET_ALI_PAY_SIGN)
                .params("orderid", orderid)
                .params("paymoney", amount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        PayBean payBean = gson.fromJson(response.body(), PayBean.class);
                        if ("1".equals(payBean.getStatus())) {
                            String tn = payBean.getPayinfo();
                            UnifyPayRequest msg = new UnifyPayRequest();
                            msg.payChannel = "04";
                            msg.payData = tn;
                            UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(SelectPayModeActivity.this);
                            unifyPayPlugin.sendPayRequest(msg);
                            AppManager.getInstance().removeActivity(SelectPayModeActivity.this);
                            AppManager.getInstance().removeActivity(ConfirmOrderActivity.class);
                        } else {
                            RxToast.error(payBean.getMsg());
                        }

                    }
                });
    }

    /**
     * 通联支付宝-直接跳支付宝
     */
    private void getAliPaySignTongLian() {

        OkGo.<String>post(Constant.GET_ALIPAY)
                .params("orderid", orderid)
                .params("paymoney", amount)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            WeiXinPayBean weixinObject = gson.fromJson(response.body(), WeiXinPayBean.class);
                            if ("200".equals(weixinObject.getCode())) {
                                // The payload is encoded twice because the query value is itself a
                                // query string inside the URL. For example, payinfo "a&b" becomes
                                // "payinfo=a%26b" and then "payinfo%3Da%2526b".
                                String par = "payinfo=" + URLEncoder.encode(weixinObject.getPayinfo(), "UTF-8");
                                String parEncrypt = URLEncoder.encode(par, "UTF-8");

                                String schemeUrl = "sxgtjp://payresult";

                                String alipayUrl = "alipays://platformapi/startapp?"
                                        + "appId=" + "YOUR_ALIPAY_APP_ID"
                                        + "&page=" + "pages/orderDetail/orderDetail"
                                        + "&thirdPartSchema=" + URLEncoder.encode(schemeUrl, "UTF-8")
                                        + "&query=" + parEncrypt;

                                // If no installed app handles the alipays scheme, startActivity
                                // throws ActivityNotFoundException. The catch below then shows the
                                // "网络错误" toast.
                                Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
                                startActivity(alipayIntent);
                            } else {
                                RxToast.showToast(getBaseContext(), weixinObject.getMsg(), 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastRed(getBaseContext(), "网络错误", 0);
                        } finally {
                            isClick = false;
                        }
                    }
                });
    }

    /**
     * 通联支付宝跳转支付宝-判断是否走单独分账
     */
    private void getAliPaySignTongLianDiv() {
        // Same URL building as getAliPaySignTongLian, but the payment data comes from the
        // split-account endpoint. The only caller has already checked that Alipay is installed.
        OkGo.<String>post(Constant.GET_ALIPAY_TL_DIV)
                .params("orderid", orderid)
                .params("paymoney", amount)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            WeiXinPayBean weixinObject = gson.fromJson(response.body(), WeiXinPayBean.class);
                            if ("200".equals(weixinObject.getCode())) {
                                String par = "payinfo=" + URLEncoder.encode(weixinObject.getPayinfo(), "UTF-8");
                                String parEncrypt = URLEncoder.encode(par, "UTF-8");

                                String schemeUrl = "sxgtjp://payresult";

                                String alipayUrl = "alipays://platformapi/startapp?"
                                        + "appId=" + "YOUR_ALIPAY_APP_ID"
                                        + "&page=" + "pages/orderDetail/orderDetail"
                                        + "&thirdPartSchema=" + URLEncoder.encode(schemeUrl, "UTF-8")
                                        + "&query=" + parEncrypt;

                                Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
                                startActivity(alipayIntent);
                            } else {
                                RxToast.showToast(getBaseContext(), weixinObject.getMsg(), 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastRed(getBaseContext(), "网络错误", 0);
                        } finally {
                            isClick = false;
                        }
                    }
                });
    }

    /**
     * 获取支付信息
     */
    private void getPayType() {
        // Called on every onResume; with no order id there is nothing to poll.
        if (orderid == null || orderid.trim().length() == 0) {
            return;
        }

        // Only a reply with ispay "1" acts. It shows a success toast and opens
        // WxMiniProgramCallbackActivity through startThenKill with the amount and order id taken
        // from the reply. An unpaid reply does nothing.
        OkGo.<String>post(Constant.GET_PAY)
                .params("orderid", orderid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();

                        PayStateBean payStateBean = gson.fromJson(response.body(), PayStateBean.class);

                        if ("1".equals(payStateBean.getIspay())) {
                            RxToast.showToast("订单支付成功");

                            Bundle bundle = new Bundle();
                            bundle.putString("payMoney", payStateBean.getPayMoney());
                            bundle.putString("orderid", payStateBean.getOrderid());
                            startThenKill(WxMiniProgramCallbackActivity.class, bundle);
                        }
                    }
                });

    }

    /**
     * 月结支付
     */
    private void getMonthlyPayType() {
        // Reads flag, paymode and timeRemaining from the server. Flag "1" leaves only the monthly
        // option visible and checked, sets payIndex to 2 and submits through wxpay at once. Any
        // other flag shows the Alipay row and submits only when the amount is zero. The automatic
        // calls do not set isClick.
        try {
            OkGo.<String>post(Constant.GET_ISMONTHLY)
                    .params("orderid", orderid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(response.body(), PayBean.class);
                            String flag = payBean.getFlag();
                            paymode = payBean.getPaymode();

                            // The remaining time is in seconds, so 900 gives a 15 minute
                            // countdown.
                            countDownTimeHandle(payBean.getTimeRemaining());

                            if ("1".equals(flag)) {
                                payIndex = 2;
                                cbWx.setChecked(false);
                                payWx.setVisibility(View.GONE);
                                payZyb.setVisibility(View.GONE);
                                payDaifu.setVisibility(View.GONE);
                                payBak.setVisibility(View.VISIBLE);
                                cbYuejie.setChecked(true);

                                wxpay();
                            } else {
                                payZyb.setVisibility(View.VISIBLE);
                                if (amount == 0) {
                                    wxpay();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付超时倒计时
     *
     * @param timeRemaining
     */
    private void countDownTimeHandle(Long timeRemaining) {
        // Zero means there is no deadline, so the timer row stays hidden as initView left it.
        if (timeRemaining == 0L) {
            return;
        }

        // Any earlier timer is cancelled so that a second call replaces it rather than running two
        // countdowns.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        llTimer.setVisibility(View.VISIBLE);
        // For example, 300 seconds becomes 300000 ms, with a tick every 1000 ms that shows the
        // remaining minutes and seconds.
        countDownTimer = new CountDownTimer(timeRemaining * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The bound text view is checked before each update.
                if (txTime != null) {
                    txTime.setText(TimeTools.formatDuringMinSec(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // Marks the deadline as passed and shows zero before opening the popup.
                timerFinish = true;
                if (txTime != null) {
                    txTime.setText("00分00秒");
                }

                // The popup cannot be closed by touching outside it, and its cancel button is
                // hidden. Confirm is the only exit: it opens AllOrderActivity at position 0
                // through startThenKill.
                new XPopup.Builder(SelectPayModeActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new BasePopupView(SelectPayModeActivity.this) {
                            @Override
                            protected int getInnerLayoutId() {
                                return R.layout.popup_message_tip_sure;
                            }

                            @Override
                            protected void onCreate() {
                                super.onCreate();
                                ((SmartTextView) findViewById(R.id.tv_ui_title)).setText("温馨提示");
                                ((AppCompatTextView) findViewById(R.id.tv_message_message)).setText("订单状态已发生改变，请重新下单！");
                                ((SmartTextView) findViewById(R.id.tv_ui_cancel)).setVisibility(View.GONE);
                                ((AppCompatTextView) findViewById(R.id.tv_ui_confirm)).setOnClickListener((View v) -> {
                                    dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("pos", 0);
                                    startThenKill(AllOrderActivity.class, bundle);
                                });
                            }
                        }).show();
            }
        };
        countDownTimer.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume-------->","11111111111111111111");
        // Polls the paid state every time the screen comes to the front, including on return from
        // WeChat or Alipay, so an external payment is detected without a callback.
        getPayType();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause-------->","2222222222222222222222");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building the expiry popup on an activity that is already
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that the base class inflates and binds the @BindView fields to.
        return R.layout.activity_select_pay_mode;
    }

}
