/*
 * Shows one order's details screen and its status-specific actions. initView reads the order id
 * and a status code ("flag") from the intent extras. initData posts the id to the order-by-id
 * endpoint, fills the goods list and info views from the reply, stores the order amount, then
 * calls getOrderDetailHead. That method picks the status text and the two bottom buttons from the
 * intent's flag, not from the server reply. For flag "01" it also starts a payment countdown,
 * which onDestroy cancels. Cancelling goes through a confirm dialog that calls either the
 * order-delete or the refund endpoint, depending on the flag.
 */
package com.zk.balddeliveryclient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.balddeliveryclient.adapter.OrderDetailRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.bean.WXPayRefundBean;
import com.zk.balddeliveryclient.constant.Constant;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

public class OrderDetailsActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_order)
    MyRecyclerView rvOrder;
    @BindView(R.id.rl_full_sub)
    RelativeLayout rlFullSub;
    @BindView(R.id.rl_full_give)
    RelativeLayout rlFullGive;
    @BindView(R.id.ll_post_name)
    LinearLayout llPostName;
    @BindView(R.id.ll_post_line)
    LinearLayout llPostLine;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_submit_right)
    TextView tvSubmitRight;
    @BindView(R.id.tv_submit_left)
    TextView tvSubmitLeft;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.tv_discount_content)
    TextView tvDiscountContent;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_orderdis_money)
    TextView tvOrderdisMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_info)
    TextView tvStatusInfo;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_discount_give)
    TextView tvDiscountGive;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.tv_post_line)
    TextView tvPostLine;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_is_print)
    TextView tvIsPrint;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.iv_confirm_order)
    ImageView ivConfirmOrder;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    /**
     * Taken from the "id" intent extra and sent as the "orderid" parameter by every request and
     * navigation in this screen.
     */
    private String orderid;
    /**
     * Status code from the "flag" intent extra. It is compared with equals in several places, so
     * it must be non-null before initData's reply arrives.
     */
    private String flag;
    private OrderDetailRvAdapter confirmOrderRvAdapter;
    /**
     * Starts at 0 and is replaced by the server amount in initData. The pay and refund actions
     * read it when they run, so if they fire before the reply arrives they send 0.
     */
    private double amount=Double.parseDouble("0");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Sets the title and reads both intent extras. The layout manager below returns false from
     * canScrollVertically, so the goods list never scrolls by itself and shows inside the page's
     * own layout.
     */
    @Override
    public void initView() {
       tvTitle.setText("订单详情");
       orderid=getIntent().getStringExtra("id");
       flag=getIntent().getStringExtra("flag");
        rvOrder.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        });

    }
    /**
     * notime is the order's needpaytime from initData and is used only by the "01" branch. A flag
     * outside 01–05 and 10 leaves both buttons as the layout defines them.
     */
    private void getOrderDetailHead(long notime){
        // Pending payment: starts the countdown, puts cancel on the left and pay on the right. Pay
        // opens SelectPayModeActivity with orderid and the current amount.
        if (flag.equals("01")){
            tvStatus.setText("待支付");
            setTimerCount(notime);
            tvSubmitLeft.setVisibility(View.VISIBLE);
            tvSubmitLeft.setText("取消订单");
            tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_pay_cancel));
            tvSubmitRight.setVisibility(View.VISIBLE);
            tvSubmitRight.setText("去支付");
            tvSubmitRight.setTextColor(Color.parseColor("#ffffffff"));
            tvSubmitRight.setBackground(getResources().getDrawable(R.drawable.shape_to_pay));
            tvSubmitLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getShowCancelDialog();
                }
            });
            tvSubmitRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("orderid",orderid);
                    bundle.putDouble("amount",amount);
                    startActivity(SelectPayModeActivity.class,bundle);
                }
            });
        }else if (flag.equals("02")){
            tvStatus.setText("待受理");
            tvStatusInfo.setText("等待商家接单");
            tvSubmitLeft.setVisibility(View.VISIBLE);
            tvSubmitLeft.setText("取消订单");
            tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_pay_cancel));
            tvSubmitRight.setVisibility(View.VISIBLE);
            tvSubmitRight.setText("再来一单");
            tvSubmitRight.setTextColor(Color.parseColor("#ff999999"));
            tvSubmitRight.setBackground(getResources().getDrawable(R.drawable.shape_pay_cancel));
            tvSubmitRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    // "Order again" opens MainActivity with the position extra set to
                    // MainActivity.TAB_MENU. The same bundle is built in the 03 and 05 branches.
                    bundle.putInt("position",MainActivity.TAB_MENU);
                    startActivity(MainActivity.class,bundle);
                }
            });
            tvSubmitLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getShowCancelDialog();
                }
            });
        }else if (flag.equals("03")){
            tvStatus.setText("待配送");
            tvStatusInfo.setText("等待商家配送");
            tvSubmitLeft.setVisibility(View.VISIBLE);
            tvSubmitLeft.setText("再来一单");
            tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_pay_cancel));
            tvSubmitRight.setVisibility(View.GONE);
            tvSubmitLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("position",MainActivity.TAB_MENU);
                    startActivity(MainActivity.class,bundle);
                }
            });
        }else if (flag.equals("04")){
            tvStatus.setText("配送中");
            tvStatusInfo.setText("等待商家配送");
            tvSubmitLeft.setVisibility(View.GONE);
            tvSubmitRight.setVisibility(View.VISIBLE);
            tvSubmitRight.setText("确定收货");
            tvSubmitLeft.setTextColor(Color.parseColor("#ffffffff"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_to_pay));
            tvSubmitRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }else if (flag.equals("05")){
            tvStatus.setText("已经完成");
            tvStatusInfo.setText("感谢您对光头配送的支持");
            tvSubmitLeft.setVisibility(View.VISIBLE);
            tvSubmitLeft.setTextColor(Color.parseColor("#ffffffff"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_to_pay));
            tvSubmitLeft.setText("申请退款");
            tvSubmitRight.setVisibility(View.VISIBLE);
            tvSubmitLeft.setTextColor(Color.parseColor("#ffffffff"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_to_pay));

            tvSubmitRight.setText("再来一单");
            tvSubmitRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("position",MainActivity.TAB_MENU);
                    startActivity(MainActivity.class,bundle);
                }
            });
            tvSubmitLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",orderid);
                    startActivity(RequestListRefundActivity.class,bundle);
                }
            });
        }else if (flag.equals("10")){
            tvStatus.setText("订单已经取消");
            tvStatusInfo.setText("感谢您对光头配送的支持");
            tvSubmitLeft.setVisibility(View.VISIBLE);
            tvSubmitLeft.setTextColor(Color.parseColor("#ff999999"));
            tvSubmitLeft.setBackground(getResources().getDrawable(R.drawable.shape_pay_cancel));
            tvSubmitLeft.setText("订单已经取消");
            tvSubmitRight.setVisibility(View.GONE);

        }
    }

    /**
     * Asks for confirmation before cancelling. On confirm, flag "01" (unpaid) deletes the order
     * through getCancelOrder, and every other flag asks for a refund through getCancelRefund. The
     * dialog is dismissed right after the request starts, and the reply is handled later in that
     * request's callback.
     */
    private void getShowCancelDialog() {
        new MessageDialog.Builder(this)
                .setTitle("取消订单")
                .setMessage("您确定要取消该订单吗？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    if (flag.equals("01")){
                        getCancelOrder();
                    }else {
                        getCancelRefund();
                    }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Posts orderid and paymoney (the stored amount) to Constant.GET_XCXPAY and parses the reply
     * as WXPayRefundBean. Status "1" goes to SubmitSuccessActivity via startThenKill, and any
     * other status shows the server's msg as an error toast. Only onSuccess is overridden, so
     * network failures show nothing here.
     */
    private void getCancelRefund() {
        OkGo.<String>post(Constant.GET_XCXPAY)
                .params("orderid", orderid)
                .params("paymoney", amount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WXPayRefundBean bean=new Gson().fromJson(response.body(), WXPayRefundBean.class);
                        if (bean.getStatus().equals("1")){
                            startThenKill(SubmitSuccessActivity.class);
                        }else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts only orderid to Constant.GET_ORDER_DEL. The reply is read as CommonBean and handled
     * the same way as in getCancelRefund: status "1" opens SubmitSuccessActivity, otherwise the
     * msg is toasted.
     */
    private void getCancelOrder() {
        OkGo.<String>post(Constant.GET_ORDER_DEL)
                .params("orderid", orderid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean=new Gson().fromJson(response.body(), CommonBean.class);
                        if (bean.getStatus().equals("1")){
                            startThenKill(SubmitSuccessActivity.class);
                        }else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Kept in a field so onDestroy can cancel it. It is only created for flag "01" with a positive
     * notime, so it may still be null at destroy time.
     */
    private CountDownTimer timer;
    /**
     * notime is the number of milliseconds left to pay, and the timer ticks every 1000 ms.
     * Example: 125000 gives a first tick showing "请在02:05内完成支付". When the time runs out, or when
     * notime is 0 or negative, the status line shows the cancelled text instead.
     */
    private void setTimerCount(long notime){
        if (notime>0) {
            timer = new CountDownTimer(notime, 1000) {
                @Override
                public void onTick(long l) {
                    tvStatusInfo.setText("请在" + getMillisecondsTimes(l) + "内完成支付");
                }

                @Override
                public void onFinish() {
                    tvStatusInfo.setText("订单已经取消");

                }
            };
            timer.start();
        }else {
            tvStatusInfo.setText("订单已经取消");

        }
    }
    //把毫秒级转换为分:秒的格式
    private String getMillisecondsTimes(long time){
        // Minutes are the whole 60000 ms units and seconds the whole 1000 ms units of the
        // remainder, with any leftover milliseconds dropped. Example: 125400 gives minute 2,
        // seconds 5400, second 5, so the result is "02:05".
        long minute = time / 60000;
        long seconds = time % 60000;
        long second = seconds / 1000;

        // Computed but never appended, so the result always has the form mm:ss.
        long millisecond=time%1000;
        StringBuffer sb = new StringBuffer();
        //分
        if(minute >= 10){
            sb.append(String.valueOf(minute)+":");
        }else{
            sb.append("0" + String.valueOf(minute)+":");
        }
        //秒
        if(second >= 10){
            sb.append(String.valueOf(second));
        }else{
            sb.append("0" + String.valueOf(second));
        }
        return sb.toString();
    }

    /**
     * Loads the order with the stored orderid. On status "1" it fills every section, and on any
     * other status it toasts the server msg and leaves the views as laid out.
     */
    @Override
    public void initData() {
        OkGo.<String>post(Constant.GET_ORDER_BYID)
                .params("orderid", orderid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDetailsBean bean=new Gson().fromJson(response.body(), OrderDetailsBean.class);
                        if (bean.getStatus().equals("1")){
                            // Binds the goods list from goodsdata to an adapter using the
                            // item_corder_goods row layout.
                            confirmOrderRvAdapter= new OrderDetailRvAdapter(R.layout.item_corder_goods,bean.getGoodsdata());
                            rvOrder.setAdapter(confirmOrderRvAdapter);
                            tvGoodsNum.setText("共"+bean.getData().getTotalnum()+"件商品 小计 ");
                            tvMoney.setText("¥"+ bean.getData().getAmount());
                            // The amount is stored here so the pay button and getCancelRefund send
                            // the real order total instead of the initial 0.
                            amount=bean.getData().getAmount();
                            tvReceiveName.setText(bean.getData().getReceiver());
                            tvMobile.setText(bean.getData().getMobile());
                            // The receive-address line is filled from the shop address field of
                            // the reply.
                            tvReceiveAddress.setText(bean.getData().getShopaddress());
                            tvShopName.setText(bean.getData().getShopname());
                            // Courier name, phone and route rows depend on the server's saleflag
                            // being "04", not on the intent flag. So the two can disagree if the
                            // order's status has changed since the intent was built.
                            if ("04".equals(bean.getData().getSaleflag())) {
                                tvPostName.setText(bean.getData().getPostname() + "  " + bean.getData().getPostmobile());
                                tvPostLine.setText(bean.getData().getLinename());
                                llPostLine.setVisibility(View.VISIBLE);
                                llPostName.setVisibility(View.VISIBLE);
                            }else {
                                llPostLine.setVisibility(View.GONE);
                                llPostName.setVisibility(View.GONE);
                            }
                            // Runs after amount is set, although its click listeners read the
                            // amount field only when clicked. Buttons and the countdown appear
                            // only once the reply has arrived.
                            getOrderDetailHead(bean.getData().getNeedpaytime());
                            // The full-reduction row shows only for a positive cutmoney, shown as
                            // "-" plus the value. rlFullGive is never changed in this screen.
                            if (bean.getData().getCutmoney() > 0){
                                rlFullSub.setVisibility(View.VISIBLE);
                                tvOrderdisMoney.setText("-"+bean.getData().getCutmoney());
                            }else {
                                rlFullSub.setVisibility(View.GONE);
                            }

                            // Pay and finish time rows follow the intent flag. 02 to 04 show only
                            // pay time and 05 shows both. For 10 or any unknown flag, neither row
                            // is changed from the layout.
                            if (flag.equals("01")){
                                llPayTime.setVisibility(View.GONE);
                                llFinishTime.setVisibility(View.GONE);
                            }else if (flag.equals("02")){
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.GONE);
                                // RxTimeTool.milliseconds2String formats an epoch-millisecond
                                // value as a date-time string. The same call is used for finish
                                // and creation times below.
                                tvPayTime.setText(RxTimeTool.milliseconds2String(bean.getData().getPaytime()));

                            }else if (flag.equals("03")){
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.GONE);
                                tvPayTime.setText(RxTimeTool.milliseconds2String(bean.getData().getPaytime()));

                            }else if (flag.equals("04")){
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.GONE);
                                tvPayTime.setText(RxTimeTool.milliseconds2String(bean.getData().getPaytime()));
                            }else if (flag.equals("05")){
                                llPayTime.setVisibility(View.VISIBLE);
                                llFinishTime.setVisibility(View.VISIBLE);
                                tvOverTime.setText(RxTimeTool.milliseconds2String(bean.getData().getFinishtime()));
                                tvPayTime.setText(RxTimeTool.milliseconds2String(bean.getData().getPaytime()));
                            }
                            tvOrderNo.setText(bean.getData().getOrderno());
                            tvSubmitTime.setText(RxTimeTool.milliseconds2String(bean.getData().getCtime()));
                            tvMemo.setText(bean.getData().getMemo());
                            // Only isprint "0" means no paper receipt; any other value shows the
                            // print text.
                            if (bean.getData().getIsprint().equals("0")){
                                tvIsPrint.setText("不需要打印纸质小票");
                            }else {
                                tvIsPrint.setText("打印纸质小票");
                            }
                        }else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        // The back arrow closes this screen without any other cleanup.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
    }
    /**
     * Stopping the timer keeps onTick and onFinish from writing to tvStatusInfo after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }
}
