/*
 * Shows one order's details and lets the user act on it according to its status. The screen reads
 * the order id and a status flag from the launching intent, fetches the order, then fills the
 * goods list, the money rows, the delivery rows and the time rows from the reply. It also sets up
 * the two bottom buttons for that status. Cancelling goes through a confirmation dialog. An unpaid
 * order is cancelled directly; any other order first goes through a server pre-check, which leads
 * to a single-order refund or a whole-group refund. The payment countdown is held in a shared
 * timer field that is cancelled when the activity is destroyed.
 */
package com.zk.balddeliveryclient.activity.myorder;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.view.round.RoundTextView;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.RequestListRefundActivity;
import com.zk.balddeliveryclient.activity.SubmitSuccessActivity;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.balddeliveryclient.adapter.OrderDetailRvAdapter;
import com.zk.balddeliveryclient.adapter.order.MchOrderDetailRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.bean.WXPayRefundBean;
import com.zk.balddeliveryclient.bean.order.MchOrderDetailBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.UtilTool;
import com.zk.balddeliveryclient.utils.wx.ShareFriendsUtils;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivityImp {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_post_line)
    LinearLayout llPostLine;
    @BindView(R.id.tv_post_line)
    TextView tvPostLine;
    @BindView(R.id.ll_post_name)
    LinearLayout llPostName;
    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.tv_status_info)
    TextView tvStatusInfo;
    @BindView(R.id.tv_submit_left)
    TextView tvSubmitLeft;
    @BindView(R.id.tv_submit_right)
    TextView tvSubmitRight;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_dayposttime)
    TextView dayposttime;
    @BindView(R.id.iv_confirm_order)
    ImageView ivConfirmOrder;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.rl_integral_box)
    RelativeLayout rlIntegralBox;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rl_full_give)
    RelativeLayout rlFullGive;
    /**
     * The parsed reply of the details request. It is null until that request succeeds, so the pay
     * button's handler and the pay-on-behalf check depend on initData having filled it first.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * The order id from the intent extra "id". It is sent as the "orderid" parameter by every
     * request here and is forwarded to the payment, refund and share targets.
     */
    private String orderid;
    private OrderDetailRvAdapter confirmOrderRvAdapter;
    /**
     * The payment countdown. It is created only when an unpaid order still has time left, so it
     * may stay null; onDestroy checks for that before cancelling it.
     */
    private CountDownTimer timer;
    /**
     * The order amount sent as "paymoney" by getCancelRefund. It stays 0 until initData copies
     * data.getAmount() into it, so a refund started before the details load would send 0.
     */
    private double amount = Double.parseDouble("0");
    // 实收金额
    @BindView(R.id.txActual)
    TextView txActual;
    // 运费
    @BindView(R.id.tx_fare)
    TextView txFare;
    //子标题 显示商家名
    @BindView(R.id.txMchTitle)
    TextView txMchTitle;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.tv_discount_content)
    TextView tvDiscountContent;
    @BindView(R.id.layout_discount)
    RelativeLayout layoutDiscount;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_discount_give)
    TextView tvDiscountGive;
    @BindView(R.id.tv_orderdis_money)
    TextView tvOrderdisMoney;
    @BindView(R.id.rl_full_sub)
    RelativeLayout rlFullSub;
    @BindView(R.id.layout_postfee)
    RelativeLayout layoutPostfee;
    @BindView(R.id.layoutBalance)
    RelativeLayout layoutBalance;
    @BindView(R.id.txBalance)
    TextView txBalance;
    @BindView(R.id.rl_coupon_sub)
    RelativeLayout rlCouponSub;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_is_print)
    TextView tvIsPrint;
    @BindView(R.id.tvDaiFu)
    RoundTextView tvDaiFu;
    @BindView(R.id.layoutActual)
    RelativeLayout layoutActual;

    /**
     * The status code from the intent extra "flag". It drives the header and buttons in
     * getOrderDetailHead and the cancel path in getShowCancelDialog. It is read separately from
     * the saleflag that initData gets from the server.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation cannot recreate the activity while a
        // countdown or request is running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        // These rows start hidden, and initData reveals them only when the matching value is
        // positive, so an order without points or coupons never shows them.
        rlIntegralBox.setVisibility(View.GONE);
        rlFullGive.setVisibility(View.GONE);
        rlCouponSub.setVisibility(View.GONE);
        tvTitle.setText("\u8ba2\u5355\u8be6\u60c5");
        // Both extras must be present: a null flag would make the string switch in
        // getOrderDetailHead throw when the details arrive.
        orderid = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        // Nested scrolling is turned off so the list scrolls together with the surrounding page
        // instead of on its own.
        rvOrder.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvOrder.setNestedScrollingEnabled(false);
    }

    /**
     * Sets the status title, hint text and the two bottom buttons from the intent flag. etime is
     * the number of milliseconds left to pay and is used only for an unpaid order ("01"). A flag
     * that matches no case leaves the layout's defaults untouched.
     */
    private void getOrderDetailHead(long etime) {
        // 待支付(01) 待受理(02) 待配送(03) 配送中(04) 交易完成(05) 已取消(10)
        switch (flag) {
            case "01":
                tvStatus.setText("\u5f85\u652f\u4ed8");
                // Starts the countdown that rewrites tvStatusInfo every second, so this case sets
                // no static hint text.
                this.setTimerCount(etime);
                tvSubmitLeft.setText("\u53d6\u6d88\u8ba2\u5355");
                tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_pay_cancel);
                tvSubmitLeft.setVisibility(View.VISIBLE);
                tvSubmitRight.setText("\u53bb\u652f\u4ed8");
                tvSubmitRight.setTextColor(Color.parseColor("#ffffffff"));
                tvSubmitRight.setBackgroundResource(R.drawable.shape_to_pay);
                tvSubmitRight.setVisibility(View.VISIBLE);
                tvSubmitLeft.setOnClickListener(v -> {
                    this.getShowCancelDialog();
                });
                tvSubmitRight.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", orderid);
                    // The amount handed to the payment screen is the server's payAmount parsed as
                    // a double, so a non-numeric value would throw inside the click handler.
                    bundle.putDouble("amount", Double.parseDouble(this.orderDetailsBean.getPayEntity().getPayAmount()));
                    startActivity(SelectPayModeActivity.class, bundle);
                });
                // The pay-on-behalf button is offered only when the order's outstoretype is
                // anything other than "7". The share path is the share constant followed by this
                // order id.
                if (!"7".equals(orderDetailsBean.getData().getOutstoretype())) {
                    //显示代付按钮
                    tvDaiFu.setVisibility(View.VISIBLE);
                    tvDaiFu.setOnClickListener(v -> {
                        ShareFriendsUtils.shareProgramObject(this, "\u6211\u4e70\u5230\u4e86\u5f88\u8d5e\u7684\u4e1c\u897f\uff0c\u5e0c\u671b\u4f60\u5e2e\u6211\u4ed8\u54e6~", Constant.Wx_DaiFu_Path + orderid,
                                Constant.Wx_DaiFu_DaiFuUrl, "");
                    });
                }
                break;
            // An order that is waiting to be accepted can still be cancelled. The right button
            // opens the main screen on its menu tab so the user can order again.
            case "02":
                tvStatus.setText("\u5f85\u53d7\u7406");
                tvStatusInfo.setText("\u7b49\u5f85\u5546\u5bb6\u63a5\u5355");
                tvSubmitLeft.setText("\u53d6\u6d88\u8ba2\u5355");
                tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_pay_cancel);
                tvSubmitLeft.setVisibility(View.VISIBLE);
                tvSubmitRight.setText("\u518d\u6765\u4e00\u5355");
                tvSubmitRight.setTextColor(Color.parseColor("#ff999999"));
                tvSubmitRight.setBackgroundResource(R.drawable.shape_pay_cancel);
                tvSubmitRight.setVisibility(View.VISIBLE);
                // The MainActivity.TAB_MENU position tells the main screen which tab to open.
                tvSubmitRight.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", MainActivity.TAB_MENU);
                    this.startActivity(MainActivity.class, bundle);
                });
                tvSubmitLeft.setOnClickListener(v -> {
                    this.getShowCancelDialog();
                });
                break;
            // Once the order is waiting for delivery, cancelling is no longer offered: only the
            // reorder button stays, and it moves to the left slot.
            case "03":
                tvStatus.setText("\u5f85\u914d\u9001");
                tvStatusInfo.setText("\u7b49\u5f85\u5546\u5bb6\u914d\u9001");
                tvSubmitLeft.setText("\u518d\u6765\u4e00\u5355");
                tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_pay_cancel);
                tvSubmitLeft.setVisibility(View.VISIBLE);
                tvSubmitRight.setVisibility(View.GONE);
                tvSubmitLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", MainActivity.TAB_MENU);
                        startActivity(MainActivity.class, bundle);
                    }
                });
                break;
            // During delivery only the right button is shown; the left button is hidden even
            // though its colours are set here.
            case "04":
                tvStatus.setText("\u914d\u9001\u4e2d");
                tvStatusInfo.setText("\u7b49\u5f85\u5546\u5bb6\u914d\u9001");
                tvSubmitRight.setText("\u786e\u5b9a\u6536\u8d27");
                tvSubmitRight.setVisibility(View.VISIBLE);
                tvSubmitLeft.setVisibility(View.GONE);
                tvSubmitLeft.setTextColor(Color.parseColor("#ffffffff"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_to_pay);
                tvSubmitRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            // For a completed order, the left button opens the refund request screen with this
            // order id, and the right button opens the menu tab to reorder.
            case "05":
                tvStatus.setText("\u5df2\u7ecf\u5b8c\u6210");
                tvStatusInfo.setText("\u611f\u8c22\u60a8\u5bf9\u5149\u5934\u914d\u9001\u7684\u652f\u6301");
                tvSubmitLeft.setTextColor(Color.parseColor("#ffffffff"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_to_pay);
                tvSubmitLeft.setText("\u7533\u8bf7\u9000\u6b3e");
                tvSubmitLeft.setTextColor(Color.parseColor("#ffffffff"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_to_pay);
                tvSubmitLeft.setVisibility(View.VISIBLE);
                tvSubmitRight.setText("\u518d\u6765\u4e00\u5355");
                tvSubmitRight.setVisibility(View.VISIBLE);
                tvSubmitRight.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", MainActivity.TAB_MENU);
                    startActivity(MainActivity.class,bundle);
                });
                tvSubmitLeft.setOnClickListener(v->{
                    Bundle bundle = new Bundle();
                    bundle.putString("id",orderid);
                    startActivity(RequestListRefundActivity.class,bundle);
                });
                break;
            // For a cancelled order, the left button only shows text and gets no click handler,
            // and the right button is hidden.
            case "10":
                tvStatus.setText("\u8ba2\u5355\u5df2\u7ecf\u53d6\u6d88");
                tvStatusInfo.setText("\u611f\u8c22\u60a8\u5bf9\u5149\u5934\u914d\u9001\u7684\u652f\u6301");
                tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
                tvSubmitLeft.setBackgroundResource(R.drawable.shape_pay_cancel);
                tvSubmitLeft.setText("\u8ba2\u5355\u5df2\u7ecf\u53d6\u6d88");
                tvSubmitLeft.setVisibility(View.VISIBLE);
                tvSubmitRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks the user to confirm before cancelling. An unpaid order ("01") is cancelled directly;
     * any other status goes through the refund pre-check first. The dialog is dismissed right
     * after the request is sent, without waiting for the reply.
     */
    private void getShowCancelDialog() {
        new MessageDialog.Builder(this)
                .setTitle("\u53d6\u6d88\u8ba2\u5355")
                .setMessage("\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u8be5\u8ba2\u5355\u5417\uff1f")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if ("01".equals(flag)) {
                            cancelNoPayOrder();
                        } else {
                            checkcancelorder();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 取消已经付款的订单申请退款前的前置检查
     */
    private void checkcancelorder() {
        // Asks the server whether this paid order can be cancelled and how the refund should go.
        // The shop id is read from shared preferences under "shopid". The try block covers only
        // building and sending the request; errors thrown inside the callback are not caught here.
        try {
            PostRequest<String> request = OkGo.<String>post(Constant.GET_ORDER_DEL_CHECK)
                    .params("orderid", orderid, new boolean[0])
                    .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"), new boolean[0]);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> res) {
                    Gson gson = new Gson();
                    // The reply is read into an untyped map because its fields decide the branch:
                    // code, msg, status, islimit and cancelTips.
                    HashMap hashMap = gson.fromJson(res.body(), HashMap.class);
                    String msg = (String) hashMap.get("msg");
                    String code = String.valueOf(hashMap.get("code"));
                    // Code "500" means the server refuses, and the message is shown in a dialog
                    // that offers no further action.
                    if ("500".equals(code)) {
                        OrderDetailsActivity.this.tipCancelOrder(msg);
                        return;
                    }
                    String success = String.valueOf(hashMap.get("status"));
                    // On status "1", islimit picks a whole-group refund. If it is false,
                    // cancelTips decides whether to warn the user before refunding this order
                    // alone. Both fields are unboxed as booleans, so they must be present in the
                    // reply.
                    if ("1".equals(success)) {
                        boolean isAll = (boolean) hashMap.get("islimit");
                        if (isAll) {
                            OrderDetailsActivity.this.tipCancelOrder(msg, isAll);
                        } else {
                            boolean isTips = (boolean) hashMap.get("cancelTips");
                            if (isTips) {
                                OrderDetailsActivity.this.tipCancelOrder(msg, false);
                            } else {
                                // No warning is needed, so the single-order refund request is sent
                                // at once.
                                OrderDetailsActivity.this.getCancelRefund();
                            }
                        }
                    } else {
                        // Any status other than "1" ends the flow with an error toast and no
                        // cancellation.
                        RxToast.showToast(OrderDetailsActivity.this.getApplicationContext(), "\u6570\u636e\u5f02\u5e38\uff0c\u65e0\u6cd5\u53d6\u6d88\u8ba2\u5355\uff01", 2);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 弹窗提示取消
     *
     * @param msg   msg
     * @param isAll 是否全部退款
     */
    private void tipCancelOrder(String msg, boolean isAll) {
        // Confirmation dialog showing the server's message. Confirming runs the whole-group refund
        // when isAll is true, and the single-order refund otherwise.
        new MessageDialog.Builder(this)
                .setTitle("\u53d6\u6d88\u8ba2\u5355")
                .setMessage(msg)
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        if (isAll) {
                            //全部退款
                            getCancelRefundAll();
                        } else {
                            getCancelRefund();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 弹窗提示取消
     *
     * @param msg msg
     */
    private void tipCancelOrder(String msg) {
        // Shows only the server's message. Cancel dismisses the dialog, and the confirm handler is
        // empty, so no refund request is ever sent from here.
        new MessageDialog.Builder(this)
                .setTitle("\u53d6\u6d88\u8ba2\u5355")
                .setMessage(msg)
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * @Description: 取消订单一起退款
     */
    private void getCancelRefundAll(){
        // Cancels and refunds this order together with its related orders. The reply is a JSON
        // array; after any non-empty reply the activity moves on to the success screen and closes.
        PostRequest<String> request= OkGo.<String>post(Constant.GET_XCXPAY_ALL)
                .params("orderid",orderid,new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson=new Gson();
                    // Each array element is a map, and each value in it is itself a map with a
                    // "status" field. Both levels are cast without checks, so a different shape
                    // throws and ends up in the catch below.
                    ArrayList<Map> list=gson.fromJson(response.body(),ArrayList.class);
                    if(list.size()>0){
                        int total=0;
                        int notTotal=0;
                        // Counts the inner results. For example, one element {a:{status:"1"},
                        // b:{status:"0"}} gives total 1 and notTotal 1, so the partial-success
                        // message is shown.
                        for(Map map:list){
                            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                            while(iterator.hasNext()) {
                                Map.Entry<String, Object> m = iterator.next();
                                Map mapp=(Map)m.getValue();
                                String s=String.valueOf(mapp.get("status"));
                                if("1".equals(s)){
                                    total++;
                                }else{
                                    notTotal++;
                                }
                            }
                        }
                        // The last element of the array is appended as-is to the partial-success
                        // message.
                        Map map=list.get(list.size()-1);
                        // A full-success toast is shown only when no inner result has a status
                        // other than "1".
                        if(notTotal==0) {
                            RxToast.showToast(OrderDetailsActivity.this.getApplicationContext(), "\u5df2\u4e3a\u60a8\u5168\u90e8\u53d6\u6d88\u8ba2\u5355", 3);;
                        }else{
                            RxToast.error("\u5df2\u4e3a\u60a8\u6210\u529f\u53d6\u6d88\u4e86"+total+"\u5f20\u8ba2\u5355,\u8ba2\u5355\u53f7\uff1a"+map);
                        }

                        // This runs for both full and partial success, so the user always leaves
                        // this screen once the reply is non-empty.
                        OrderDetailsActivity.this.startThenKill(SubmitSuccessActivity.class);
                    }else{
                        // An empty array means nothing was cancelled, and the user stays on this
                        // screen.
                        RxToast.error("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\uff01");
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
            }

        });
    }
    /**
     * @Description: 取消订单申请退款
     */
    private void getCancelRefund() {
        // Asks for a refund of this order alone. It sends the amount that initData stored and
        // moves to the success screen only when the reply's status is "1".
        PostRequest<String> request = OkGo.<String>post(Constant.GET_XCXPAY)
                .params("orderid", orderid, new boolean[0])
                .params("paymoney", amount, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Gson gson = new Gson();
                WXPayRefundBean bean = gson.fromJson(response.body(), WXPayRefundBean.class);
                // Any other status leaves the user on this screen with an error toast telling them
                // to contact an administrator.
                if ("1".equals(bean.getStatus())) {
                    OrderDetailsActivity.this.startThenKill(SubmitSuccessActivity.class);
                } else {
                    RxToast.error("\u9000\u6b3e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u8fdb\u884c\u9000\u6b3e\u5904\u7406\uff01");
                }
            }
        });
    }

    /**
     * @Description: 取消订单
     */
    private void cancelNoPayOrder() {
        // Cancels an unpaid order, where no refund is needed. On status "1" it moves to the
        // success screen and closes this one; otherwise it shows the server's msg.
        PostRequest<String> request = OkGo.<String>post(Constant.GET_ORDER_DEL)
                .params("orderid", orderid, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CommonBean bean = gson.fromJson(response.body(), CommonBean.class);
                if ("1".equals(bean.getStatus())) {
                    //取消订单成功后跳转到提交成功页
                    startThenKill(SubmitSuccessActivity.class);
                } else {
                    RxToast.error(bean.getMsg());
                }
            }
        });
    }

    /**
     * 倒计时
     *
     * @param timerCount 剩余毫秒数
     */
    private void setTimerCount(long timerCount) {
        // A deadline that has already passed skips the timer and shows the cancelled text right
        // away. For example, etime -5000 means the 15-minute window ended five seconds ago.
        if (timerCount > 0) {
            // Ticks once per second for the remaining milliseconds; the new timer replaces the
            // field so onDestroy can stop it.
            timer = new CountDownTimer(timerCount, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the number of milliseconds still left, formatted by TimeTools for the
                    // "pay within" hint.
                    String countTimeByLong = TimeTools.getCountTimeByLong(l);
                    tvStatusInfo.setText("\u8bf7\u5728" + countTimeByLong + "\u5185\u5b8c\u6210\u652f\u4ed8");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, only the label changes; the buttons are left as
                    // they are and the order is not re-fetched.
                    tvStatusInfo.setText("\u8ba2\u5355\u5df2\u7ecf\u53d6\u6d88");
                }
            };
            timer.start();
        } else {
            tvStatusInfo.setText("\u8ba2\u5355\u5df2\u7ecf\u53d6\u6d88");
        }
    }

    /*** @param times
     * @return java.lang.String
     * @Description: 把毫秒数拼成 "xx:xx:" 形式的字符串
     */
    private String getMillisecondsTimes(long times) {
        long minutes = times / 6000;
        long seconds = times % 6000 / 1000;

        StringBuffer stringBuffer = new StringBuffer();
        if (minutes >= 10) {
            stringBuffer.append(String.valueOf(minutes) + ":");
        } else {
            stringBuffer.append("0" + String.valueOf(minutes) + ":");
        }
        if (seconds >= 10) {
            stringBuffer.append(String.valueOf(seconds));
            stringBuffer.append(":");
        } else {
            stringBuffer.append("0" + String.valueOf(seconds) + ":");
        }

        return stringBuffer.toString();
    }

    @Override
    public void initData() {
        // Loads the order by id and fills every section of the screen. It relies on orderid having
        // been read in initView. The try block only guards building the request, not the code
        // inside the callback.
        try {
            layoutDiscount.setVisibility(View.GONE);

            // The discount layout is hidden before the request and is not shown again anywhere in
            // this code.
            PostRequest<String> request = OkGo.<String>post(Constant.GET_ORDER_BYID)
                    .params("orderid", orderid, new boolean[0]);
            request.execute(new StringStatusCallBack() {
                @Override
                public void onSuccess(Response<String> response) {
                    Gson gson = new Gson();
                    // Stored in the field so the pay button and the pay-on-behalf check, which
                    // getOrderDetailHead wires up later, can read it.
                    orderDetailsBean = gson.fromJson(response.body(), OrderDetailsBean.class);
                    if ("1".equals(orderDetailsBean.getStatus())) {

                        List<List<OrderDetailsBean.GoodsdataBean>> goodsdataBeanList = orderDetailsBean.getMerchantGoodsList();
                        OrderDetailsBean.DataBean data = orderDetailsBean.getData();
                        //显示子标题
                        String abbreviation = data.getAbbreviation();
                        // The merchant subtitle is hidden when the abbreviation is empty, so no
                        // blank line is left in the header.
                        if (UtilTool.isEmpty(abbreviation)) {
                            txMchTitle.setVisibility(View.GONE);
                        } else {
                            txMchTitle.setText(abbreviation);
                            txMchTitle.setVisibility(View.VISIBLE);
                        }
                        String saleflag = data.getSaleflag();
                        //01、02 按商家分组显示商品
                        if ("01".equals(saleflag) || "02".equals(saleflag)) {
                            // Builds one row per merchant for the grouped adapter; each row holds
                            // that merchant's goods.
                            ArrayList<MchOrderDetailBean> shopList = new ArrayList<>();
                            //有按商家分组的商品列表
                            if (goodsdataBeanList != null && goodsdataBeanList.size() > 0) {
                                // Each group must hold at least one item, because the merchant
                                // name for the row is taken from the group's first item.
                                for (int i = 0; i < goodsdataBeanList.size(); i++) {
                                    List<OrderDetailsBean.GoodsdataBean> goodsItem = goodsdataBeanList.get(i);
                                    MchOrderDetailBean shopBean = new MchOrderDetailBean();
                                    shopBean.setMerchantName(goodsItem.get(0).getMerchantName());
                                    shopBean.setGoodsdataBean(goodsItem);
                                    shopList.add(shopBean);
                                }
                            } else {
                                //没有分组时全部商品归到订单的商家下
                                String merchantId = data.getMerchantId();
                                // Despite its name, this holds the merchant name. It is written
                                // into every item and used as the row title for the single
                                // fallback group.
                                String merchantId1 = data.getMerchantName();
                                List<OrderDetailsBean.GoodsdataBean> goodsdata = orderDetailsBean.getGoodsdata();
                                // getGoodsdata must not be null here, or the loop throws; the
                                // items are changed in place so each one carries the order's
                                // merchant.
                                for (OrderDetailsBean.GoodsdataBean goodsdataBean : goodsdata) {
                                    goodsdataBean.setMerchantId(merchantId);
                                    goodsdataBean.setMerchantName(merchantId1);
                                }
                                MchOrderDetailBean shopBean = new MchOrderDetailBean();
                                shopBean.setMerchantName(merchantId1);
                                shopBean.setGoodsdataBean(goodsdata);
                                shopList.add(shopBean);
                            }
                            MchOrderDetailRvAdapter shopAdapter = new MchOrderDetailRvAdapter(R.layout.item_mch_order, OrderDetailsActivity.this, shopList);
                            shopAdapter.bindToRecyclerView(rvOrder);
                            rvOrder.setAdapter(shopAdapter);
                        } else {
                            // Statuses other than "01" and "02" use the flat list; only this
                            // adapter gets a click handler that opens the goods details.
                            confirmOrderRvAdapter = new OrderDetailRvAdapter(R.layout.item_corder_goods, orderDetailsBean.getGoodsdata());
                            confirmOrderRvAdapter.bindToRecyclerView(rvOrder);
                            rvOrder.setAdapter(confirmOrderRvAdapter);
                            confirmOrderRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    List<OrderDetailsBean.GoodsdataBean> data = adapter.getData();
                                    OrderDetailsBean.GoodsdataBean goodsdataBean = data.get(position);
                                    Bundle bundle = new Bundle();
                                    // The goods screen gets the spu id and the promotion flag of
                                    // the tapped item.
                                    bundle.putString("spuid", goodsdataBean.getSpuid());
                                    bundle.putString("ispromote", goodsdataBean.getIspromote());
                                    startActivity(GoodsDetailsActivity.class, bundle);
                                }
                            });
                        }
                        //支付相关信息
                        OrderDetailsBean.payEntity payDatas = orderDetailsBean.getPayEntity();
                        // The balance and the paid amount come from the payment entity, not from
                        // the order data.
                        txBalance.setText(payDatas.getBalanceAmount());
                        txActual.setText("\uffe5" + payDatas.getPayAmount());
                        //有积分时显示获得的积分
                        if (!"".equals(data.getSum_integral()) && Double.parseDouble(data.getSum_integral()) > 0) {
                            //显示积分
                            rlIntegralBox.setVisibility(View.VISIBLE);
                            // Reached only when sum_integral is non-empty and parses to a positive
                            // number; a non-numeric value would throw in the check above.
                            tvIntegral.setText("+" + data.getSum_integral() + "\u79ef\u5206");
                        }
                        //运费
                        if ("1".equals(data.getFreightRefunded())) {
                            txFare.setText("\u5df2\u9000\u8fd0\u8d39");
                        } else {
                            // When the freight has not been refunded and is 0 or less, txFare
                            // keeps its layout text.
                            double freight = data.getFreight();
                            if (freight > 0) {
                                txFare.setText("\uffe5" + freight);
                            }
                        }

                        tvGoodsNum.setText("\u5171" + data.getTotalnum() + "\u4ef6\u5546\u54c1 \u5c0f\u8ba1 ");
                        tvMoney.setText("\u00a5" + data.getAmount());
                        // The coupon row stays hidden, as set in initView, unless the coupon money
                        // is positive.
                        if (data.getCoumoney() > 0) {
                            //显示优惠券
                            rlCouponSub.setVisibility(View.VISIBLE);
                            tvCouponMoney.setText("-\u00a5" + data.getCoumoney());
                        }
                        // Saved for the single-order refund, which sends it as "paymoney".
                        amount = data.getAmount();
                        tvReceiveName.setText(data.getReceiver());
                        dayposttime.setText(data.getDayposttime());
                        tvMobile.setText(data.getMobile());
                        tvReceiveAddress.setText(data.getShopaddress());
                        tvShopName.setText(data.getShopname());
                        //待配送(03) 配送中(04) 交易完成(05)显示配送信息
                        String flag = orderDetailsBean.getData().getSaleflag();
                        // The courier and route rows are shown only for statuses 03, 04 and 05 and
                        // are hidden otherwise. This local flag is the server's saleflag and hides
                        // the intent-level field of the same name.
                        if ("03".equals(flag) || "04".equals(flag) || "05".equals(flag)) {
                            tvPostName.setText(orderDetailsBean.getData().getPostname() + "  " + orderDetailsBean.getData().getPostmobile());
                            tvPostLine.setText(orderDetailsBean.getData().getLinename());
                            llPostLine.setVisibility(View.VISIBLE);
                            llPostName.setVisibility(View.VISIBLE);
                        } else {
                            llPostLine.setVisibility(View.GONE);
                            llPostName.setVisibility(View.GONE);
                        }

                        //计算支付剩余时间：下单时间后15分钟到期
                        long time = orderDetailsBean.getData().getCtime() + (60000 * 15);
                        // Milliseconds left before the 15-minute payment window closes. For
                        // example, with ctime 1,000,000 and now 1,300,000, time is 1,900,000 and
                        // etime is 600,000, which is ten minutes.
                        long etime = time - System.currentTimeMillis();
                        // The header is built here, after orderDetailsBean is set, because the
                        // "01" case reads the payment entity and outstoretype from it.
                        getOrderDetailHead(etime);
                        //是否显示满减信息
                        double cutmoney = orderDetailsBean.getData().getCutmoney();
                        // The full-reduction row is shown with the cut amount only when that
                        // amount is positive; otherwise it is hidden.
                        if (cutmoney > 0) {
                            rlFullSub.setVisibility(View.VISIBLE);
                            tvOrderdisMoney.setText("-\uffe5" + orderDetailsBean.getData().getCutmoney());
                        } else {
                            rlFullSub.setVisibility(View.GONE);
                        }

                        //支付时间 待受理(02) 待配送(03) 配送中(04) 交易完成(05)显示
                        switch (flag) {
                            // An unpaid order has neither a pay time nor a finish time, so both
                            // rows are hidden.
                            case "01":
                                llPayTime.setVisibility(View.GONE);
                                llFinishTime.setVisibility(View.GONE);
                                break;
                            case "02":
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.GONE);
                                tvPayTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getPaytime()));
                                break;
                            case "03":
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.GONE);
                                tvPayTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getPaytime()));
                                break;
                            case "04":
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.GONE);
                                tvPayTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getPaytime()));
                                break;
                            // A completed order is the only case that shows the finish time next
                            // to the pay time.
                            case "05":
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.VISIBLE);
                                tvOverTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getFinishtime()));
                                tvPayTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getPaytime()));
                                break;
                            // A cancelled order shows its pay time only if it was paid, meaning
                            // paytime is positive; otherwise the pay-time row is hidden.
                            case "10":
                                llFinishTime.setVisibility(View.GONE);
                                if (orderDetailsBean.getData().getPaytime() > 0) {
                                    tvPayTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getPaytime()));
                                } else {
                                    llPayTime.setVisibility(View.GONE);
                                }
                                break;
                        }
                        // The order number, submit time and memo are filled for every status,
                        // after the status-specific rows above.
                        tvOrderNo.setText(orderDetailsBean.getData().getOrderno());
                        tvSubmitTime.setText(RxTimeTool.milliseconds2String(orderDetailsBean.getData().getCtime()));
                        tvMemo.setText(orderDetailsBean.getData().getMemo());
                        // Any isprint value other than "0", including null, gets the "print
                        // receipt" text.
                        String isprint = orderDetailsBean.getData().getIsprint();
                        // 0表示不打印
                        tvIsPrint.setText("0".equals(isprint) ? "\u4e0d\u9700\u8981\u6253\u5370\u7eb8\u8d28\u5c0f\u7968" : "\u6253\u5370\u7eb8\u8d28\u5c0f\u7968");
                    } else {
                        // When the status is not "1", only the server's msg is shown, and the
                        // screen keeps its initial layout.
                        RxToast.error(orderDetailsBean.getMsg());
                    }
                }

            });
        } catch (Exception ex) {
            // Only errors thrown while building or sending the request reach this catch; errors
            // from the reply are raised inside the callback.
            ex.printStackTrace();
        }
    }

    @Override
    public void initEvent() {
        // The back arrow only finishes this activity; any running countdown is then stopped in
        // onDestroy.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to views after the activity is gone. The timer
        // exists only for an unpaid order that still had time left.
        if (timer != null) {
            timer.cancel();
        }
    }
}
