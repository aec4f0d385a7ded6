/*
 * Renders an order-confirmation screen for a set of SKUs, lets the user pick a coupon and toggle
 * balance deduction, then submits the order and opens payment selection. The order data comes
 * either as a parcelable ConfirmOrderBean in the launching intent or from an ORDER_SURE_LIST
 * request, and in both cases ordersurelist2Handle draws it into the bound views. confirmOrderBean
 * is the shared state: choosing a coupon posts to SELETED_COUPONS, copies the returned totals into
 * it and redraws the prices and balance. The fields couponsid, useBalance, isprint and orderid
 * hold the user's current choices, and getAddGoodsOrder sends them with the final order request.
 */
package com.zk.balddeliveryclient.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.view.round.RoundRelativeLayout;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.pay.SelectPayModeActivity;
import com.zk.balddeliveryclient.adapter.ConfirmOrderRvAdapter;
import com.zk.balddeliveryclient.adapter.SelectCouponRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.ConfirmOrderBean;
import com.zk.balddeliveryclient.bean.OrderCouponBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlBalanceBox)
    RelativeLayout rlBalanceBox;
    @BindView(R.id.txBalanceTitle)
    TextView txBalanceTitle;
    @BindView(R.id.txBalance)
    TextView txBalance;
    @BindView(R.id.cbBalance)
    TextView cbBalance;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_order)
    MyRecyclerView rvOrder;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_full_sub)
    RelativeLayout rlFullSub;
    @BindView(R.id.tv_orderdis_money)
    TextView tvOrderdisMoney;
    @BindView(R.id.rl_full_give)
    RelativeLayout rlFullGive;
    @BindView(R.id.tv_discount_content)
    TextView tvDiscountContent;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.tv_discount_give)
    TextView tvDiscountGive;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.iv_order_doubt)
    ImageView ivOrderDoubt;

    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.cb_is_print)
    CheckBox cbIsPrint;

    @BindView(R.id.tvFinalPay)
    TextView tvFinalPay;
    @BindView(R.id.tvFinalMoney)
    TextView tvFinalMoney;
    @BindView(R.id.iv_confirm_order)
    ImageView ivConfirmOrder;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_ncut)
    RelativeLayout rlNcut;
    @BindView(R.id.tv_ncut)
    TextView tvNcut;
    @BindView(R.id.tx_integral)
    TextView txIntegral;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.rrlFreeCoupon)
    RoundRelativeLayout rrlFreeCoupon;
    @BindView(R.id.tvCouponName)
    TextView tvCouponName;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.ll_integral_box)
    RelativeLayout llIntegralBox;
    @BindView(R.id.tx_fare)
    TextView txFare;
    @BindView(R.id.srv)
    LinearLayout srv;
    @BindView(R.id.rl_ncut_discount)
    RelativeLayout rlNcutDiscount;
    @BindView(R.id.tv_ncut_discount)
    TextView tvNcutDiscount;
    @BindView(R.id.tv_old_money1)
    TextView tvOldMoney1;

    private ConfirmOrderRvAdapter confirmOrderRvAdapter;

    /**
     * SKU ids from the intent extra "skuIds", sent as "ids" both when the order is loaded and when
     * it is submitted.
     */
    private String skuIds;
    /**
     * Coupon id sent with the submitted order. It starts empty, takes the server's preselected
     * coupon when the order has coupons, and afterwards changes only when the server confirms a
     * coupon selection.
     */
    private String couponsid = "";
    /**
     * Passed unchanged to ORDER_SURE_LIST. The full-gift and full-cut rows are shown from the
     * flags in the response, not from these intent values.
     */
    private String isfree;
    private String iscut;
    /**
     * Print flag, "1" or "0", kept in step with cbIsPrint by initEvent.
     */
    private String isprint = "0";
    /**
     * Formats amounts with at most two decimals and no trailing zeros, e.g. 12.50 becomes "12.5"
     * and 8.0 becomes "8".
     */
    private final DecimalFormat df = new DecimalFormat("#0.##");
    /**
     * Order id from the loaded bean. Both the coupon list request and the submit request read it,
     * so ordersurelist2Handle must have run before either can work.
     */
    private String orderid;
    private StatusView statusView;
    //是否使用余额
    private String useBalance = "1";
    /**
     * Current order state. It is replaced on load and patched field by field after each confirmed
     * coupon selection.
     */
    private ConfirmOrderBean confirmOrderBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        tvTitle.setText("确认订单");

        // A bean passed by the caller skips the network request; without one the order is fetched
        // in getOrderInfo.
        ConfirmOrderBean extra = getIntent().getParcelableExtra("ConfirmOrderBean");
        skuIds = getIntent().getStringExtra("skuIds");
        isfree = getIntent().getStringExtra("isfree");
        iscut = getIntent().getStringExtra("iscut");
        statusView = StatusView.init(this, R.id.srv);
        // The loading view stays up until ordersurelist2Handle shows the content, so a rejected or
        // unparsable response leaves the screen loading.
        statusView.showLoadingView();
        rrlFreeCoupon.setVisibility(View.GONE);
        rvOrder.setNestedScrollingEnabled(false);

        // Vertical scrolling is turned off on the goods list, along with nested scrolling, so it
        // does not scroll by itself inside the page.
        rvOrder.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        if (extra == null) {
            getOrderInfo();
        } else {
            this.confirmOrderBean = extra;
            ordersurelist2Handle();
        }

    }

    private void getOrderInfo() {

        // Sends the shop id saved in preferences together with the SKU ids and both flags. Only a
        // response whose code is "200" is stored and rendered; any other code shows the server
        // message as a toast.
        OkGo.<String>post(Constant.ORDER_SURE_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("ids", skuIds)
                .params("isfree", isfree)
                .params("iscut", iscut)
                .execute(new StringStatusCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            ConfirmOrderBean bean = new Gson().fromJson(response.body(), ConfirmOrderBean.class);
                            if (!"200".equals(bean.getCode())) {
                                RxToast.showToast(MainActivity.mainContext, bean.getMsg(), 2);
                                return;
                            }
                            confirmOrderBean = bean;
                            ordersurelist2Handle();

                        } catch (Exception e) {
                            // Parse or render errors are only logged here.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 订单准备
     */
    @SuppressLint("SetTextI18n")
    public void ordersurelist2Handle() {
        // Requires confirmOrderBean to be set. Most rows below are shown only when their amount is
        // positive or their flag is "1", and are hidden otherwise.
        statusView.showContentView();
        tvPostTime.setText("预计" + confirmOrderBean.getDayposttime() + "送达");

        //积分信息
        if (confirmOrderBean.getSumIntegral() != null
                && confirmOrderBean.getSumIntegral() > 0) {
            llIntegralBox.setVisibility(View.VISIBLE);
            txIntegral.setText("+" + confirmOrderBean.getSumIntegral() + "积分");

        } else {
            llIntegralBox.setVisibility(View.GONE);
        }

        //配送费处理
        double postFare = confirmOrderBean.getPostFare();
        // With no fare the label keeps its layout text. Only selectCoupon writes the free-delivery
        // text.
        if (confirmOrderBean.getPostFare() > 0) {
            txFare.setText("￥" + postFare);
        }

        //判断是否有赠送的代金券
        if ("1".equals(confirmOrderBean.getFreeCoupon())) {
            rrlFreeCoupon.setVisibility(View.VISIBLE);
            ConfirmOrderBean.Coupons freecouponObj = confirmOrderBean.getFreecouponObj();
            // A gift coupon with money 10.0 and num 2 shows "10元代金券" and "x2".
            tvCouponName.setText(df.format(freecouponObj.getMoney()) + "元代金券");
            tvCouponNum.setText("x" + freecouponObj.getNum());

        } else {
            rrlFreeCoupon.setVisibility(View.GONE);
        }

        //订单满减信息
        Double ncutDiscountMoney = confirmOrderBean.getNcutDiscountMoney();
        // The order-level discount row appears only for a positive amount, e.g. 4.5 shows "-￥4.5".
        if (ncutDiscountMoney > 0) {
            rlNcutDiscount.setVisibility(View.VISIBLE);
            tvNcutDiscount.setText("-￥" + df.format(ncutDiscountMoney));
        } else {
            rlNcutDiscount.setVisibility(View.GONE);
        }

        // 新满减处理
        Double ncutmoney = confirmOrderBean.getNcutMoney().doubleValue();
        // The newer full-cut amount is read as a number and shown through df in the same way as
        // the discount above.
        if (ncutmoney > 0) {
            rlNcut.setVisibility(View.VISIBLE);
            tvNcut.setText("-￥" + df.format(ncutmoney));
        } else {
            rlNcut.setVisibility(View.GONE);
        }

        //店铺信息
        tvShopname.setText(confirmOrderBean.getShop().getShopname());
        // Receiver name and mobile share one line, separated by a space.
        tvContact.setText(confirmOrderBean.getShop().getReceiver() + " " + confirmOrderBean.getShop().getMobile());
        tvAddress.setText(confirmOrderBean.getShop().getShopaddress());

        // 订单id
        orderid = confirmOrderBean.getOrderid();

        // 商品列表处理
        confirmOrderRvAdapter = new ConfirmOrderRvAdapter(R.layout.item_corder_goods, confirmOrderBean.getData());
        // Each goods row is drawn by ConfirmOrderRvAdapter from the bean's data list. selectCoupon
        // later replaces this list rather than creating a new adapter.
        rvOrder.setAdapter(confirmOrderRvAdapter);


        tvGoodsNum.setText("共" + confirmOrderBean.getDatacount() + "件商品 小计 ");
        // Subtotal and final total both start at the server amount. showBlance then decides
        // whether the extra-payment line appears.
        tvMoney.setText("¥" + confirmOrderBean.getAmount());
        tvFinalMoney.setText("¥" + confirmOrderBean.getAmount());

        //处理余额显示
        showBlance(confirmOrderBean.getBalance());


        //处理满减信息
        if ("1".equals(confirmOrderBean.getIscut())) {
            rlFullSub.setVisibility(View.VISIBLE);
            // The full-cut amount is printed as received, without df formatting.
            tvOrderdisMoney.setText("-¥" + confirmOrderBean.getCutmoney());
        } else {
            rlFullSub.setVisibility(View.GONE);
        }


        // 买赠处理
        if ("1".equals(confirmOrderBean.getIsfree())) {
            rlFullGive.setVisibility(View.VISIBLE);
        } else {
            rlFullGive.setVisibility(View.GONE);
        }

        // 优惠券处理
        if ("0".equals(confirmOrderBean.getIscoupons())) {
            // With no coupons, no click listener is set on the coupon row, so tapping it opens no
            // selector.
            tvDiscountMoney.setText("暂无优惠券");
        } else {
            tvDiscountMoney.setText("-¥" + confirmOrderBean.getCoumoney());
            // The server's preselected coupon becomes the id that will be submitted unless the
            // user confirms another.
            couponsid = confirmOrderBean.getCouponsid();
            rlCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coupon list is fetched again on every tap, using the order id from the
                    // loaded bean.
                    OkGo.<String>post(Constant.GET_ORDER_COUPONS)
                            .params("orderid", orderid)
                            .execute(new StringStatusCallBack() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    OrderCouponBean bean = new Gson().fromJson(response.body(), OrderCouponBean.class);

                                    if ("1".equals(bean.getStatus())) {
                                        List<OrderCouponBean.DataBean> orderCoupons = new ArrayList<>();
                                        // 先添加不使用按钮
                                        orderCoupons.add(new OrderCouponBean.DataBean("", "不使用优惠券", 0));
                                        // The placeholder's empty id is what selectCoupon treats
                                        // as not using a coupon.
                                        orderCoupons.addAll(bean.getData());
                                        final BaseDialog.Builder<?> builder =
                                                new BaseDialog.Builder<>(ConfirmOrderActivity.this)
                                                        .setContentView(R.layout.dialog_list_coupon)
                                                        .setGravity(Gravity.BOTTOM)
                                                        .setAnimStyle(R.style.BottomAnimStyle);
                                        RecyclerView rvCoupon = builder.getContentView().findViewById(R.id.rv_coupon);

                                        rvCoupon.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));

                                        // The adapter receives the currently applied couponsid as
                                        // its selected id.
                                        final SelectCouponRvAdapter selectCouponRvAdapter = new SelectCouponRvAdapter(R.layout.item_select_coupon, orderCoupons, couponsid);
                                        rvCoupon.setAdapter(selectCouponRvAdapter);

                                        selectCouponRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // The adapter's selection moves immediately, before
                                                // the server has answered.
                                                selectCouponRvAdapter.setmCouponId(orderCoupons.get(position).getCouponsid());
                                                // couponsid is updated only after the server confirms.
                                                // If the refresh fails, the id submitted with the
                                                // order stays the previously applied one.
                                                selectCoupon(confirmOrderBean.getOrderid(), orderCoupons.get(position).getCouponsid(), builder);
                                            }
                                        });
                                        // The dialog opens only after a status "1" reply. Any
                                        // other status shows the message as a toast instead.
                                        builder.show();
                                    } else {
                                        RxToast.showToast(getApplicationContext(), bean.getMsg(), 2);
                                    }
                                }
                            });
                }
            });
        }
        // Savings are cutmoney plus yhamount, e.g. 5.0 and 3.5 give "8.5". The doubles go through
        // BigDecimal and df, so the text has at most two decimals.
        String orderPrice = df.format(new BigDecimal(confirmOrderBean.getCutmoney()).add(new BigDecimal(confirmOrderBean.getYhamount())));
        tvOldMoney.setText("(原价:¥" + confirmOrderBean.getGoodsamount() + " 省:¥" + orderPrice + ")");
        // This second label prints the server's sheng and yhamount values as received, without df
        // formatting.
        tvOldMoney1.setText("(原价:¥" + confirmOrderBean.getGoodsamount() + " 省:¥" + confirmOrderBean.getSheng() + " 优惠:¥" + confirmOrderBean.getYhamount() + ")");

    }

    /**
     * 显示余额
     *
     * @param balance 余额
     */
    private void showBlance(Double balance) {
        // The balance argument is only displayed; the amounts all come from confirmOrderBean. Each
        // call resets useBalance from the deductible balance and re-registers the toggle, so the
        // refresh after a coupon change turns balance use back on whenever any balance is
        // deductible.
        BigDecimal decimal = new BigDecimal(confirmOrderBean.getAmount());
        if (confirmOrderBean.getDeductibleBalance() > 0) {
            useBalance = "1";
            //有可抵扣余额时显示余额栏
            rlBalanceBox.setVisibility(View.VISIBLE);
            String str = "余额（余额抵扣:%s元）";
            // %s gives the Double's default text, e.g. 20.0 yields "余额（余额抵扣:20.0元）".
            str = String.format(str, confirmOrderBean.getDeductibleBalance());
            SpannableString ss = new SpannableString(str);
            // Index 2 skips the two leading characters "余额", so the colour and the 16sp size apply
            // only to the bracketed deduction text.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E74E4E")), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字号，true 表示以 sp 为单位
            ss.setSpan(new AbsoluteSizeSpan(16, true), 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txBalanceTitle.setText(ss);
            //剩余可用余额
            txBalance.setText("￥" + balance);

            // Amount still to pay after the deduction, floored at zero. An amount of 50 with 20
            // deductible gives 30; an amount of 15 with 20 deductible gives 0.
            BigDecimal proPrice = confirmOrderBean.getAmount() > confirmOrderBean.getDeductibleBalance() ?
                    decimal.subtract(new BigDecimal(confirmOrderBean.getDeductibleBalance())) : BigDecimal.ZERO;
            tvFinalMoney.setTextColor(Color.parseColor("#333333"));
            tvFinalPayOpen("show", proPrice);
        } else {
            useBalance = "0";
            rlBalanceBox.setVisibility(View.GONE);
            tvFinalMoney.setTextColor(Color.parseColor("#fc4c52"));
            tvFinalPayOpen("close", decimal);
        }
        // Each tap flips useBalance and recomputes from the current amount. This branch uses >=
        // where the first render uses >, but an amount equal to the deductible balance yields zero
        // either way.
        cbBalance.setOnClickListener(v -> {
            BigDecimal decimal1 = BigDecimal.valueOf(confirmOrderBean.getAmount());
            if ("1".equals(useBalance)) {
                useBalance = "0";
                tvFinalMoney.setTextColor(Color.parseColor("#fc4c52"));
                tvFinalPayOpen("close", decimal1);
            } else {
                useBalance = "1";
                BigDecimal proprice = confirmOrderBean.getAmount() >= confirmOrderBean.getDeductibleBalance() ?
                        decimal1.subtract(BigDecimal.valueOf(confirmOrderBean.getDeductibleBalance())) : BigDecimal.ZERO;
                tvFinalMoney.setTextColor(Color.parseColor("#333333"));
                tvFinalPayOpen("show", proprice);
            }
        });


    }

    /**
     * "show" displays the remaining-to-pay line with the given price; any other type hides it.
     */
    @SuppressLint("SetTextI18n")
    private void tvFinalPayOpen(String type, BigDecimal price) {
        if ("show".equals(type)) {
            String str = "再付：¥" + df.format(price);
            SpannableString ss = new SpannableString(str);
            // Index 3 starts after "再付：", so the currency sign and the amount are red. A price of
            // 30 shows "再付：¥30".
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E74E4E")), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFinalPay.setText(ss);

            tvFinalPay.setVisibility(View.VISIBLE);
        } else {
            tvFinalPay.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the chosen coupon for the order and, on success, patches confirmOrderBean and redraws
     * the totals. The dialog builder is passed in so it can be dismissed once the reply is
     * handled.
     */
    private void selectCoupon(String orderid, String mCouponId, BaseDialog.Builder builder) {
        // A null or empty id, as carried by the "不使用优惠券" row, is sent as "0". selectedCouponId
        // keeps the original value, so on success couponsid holds that empty or null id.
        final boolean UnUseCoupons = mCouponId == null || "".equals(mCouponId);
        final String selectedCouponId = mCouponId;
        if (UnUseCoupons) {
            mCouponId = "0";
        }
        OkGo.<String>post(Constant.SELETED_COUPONS)
                .params("orderid", orderid)
                .params("couponsid", mCouponId)
                .execute(new StringStatusCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            stopProgressDialog();
                            ConfirmOrderBean bean = new Gson().fromJson(response.body(), ConfirmOrderBean.class);
                            // Only status "1" applies the result. The reply patches selected
                            // fields of confirmOrderBean and leaves goodsamount, yhamount, sheng,
                            // iscut, isfree and the order id as first loaded.
                            if ("1".equals(bean.getStatus())) {
                                couponsid = selectedCouponId;
                                //更新总价格和订单信息
                                confirmOrderBean.setAmount(bean.getAmount());
                                confirmOrderBean.setData(bean.getData());
                                confirmOrderBean.setCutmoney(bean.getCutmoney());
                                //更新买赠,满减和优惠券信息
                                confirmOrderBean.setNcutmoney(bean.getNcutmoney());
                                confirmOrderBean.setFreeCoupon(bean.getFreeCoupon());
                                confirmOrderBean.setFreecouponObj(bean.getFreecouponObj());
                                confirmOrderBean.setIscoupons(bean.getIscoupons());
                                confirmOrderBean.setCouponsid(bean.getCouponsid());
                                confirmOrderBean.setCoumoney(bean.getCoumoney());

                                confirmOrderBean.setBalance(bean.getBalance());
                                confirmOrderBean.setDeductibleBalance(bean.getDeductibleBalance());
                                confirmOrderBean.setPostFare(bean.getPostFare());
                                confirmOrderBean.setSumIntegral(bean.getSumIntegral());
                                //更新订单列表
                                confirmOrderRvAdapter.replaceData(bean.getData());
                                confirmOrderRvAdapter.notifyDataSetChanged();

                                //更新优惠券总价,小计,优惠券优惠价格
                                String discount = UnUseCoupons ? "-¥0" : "-¥" + bean.getCoumoney();
                                tvDiscountMoney.setText(discount);
                                tvMoney.setText("¥" + bean.getAmount());
                                tvFinalMoney.setText("¥" + bean.getAmount());

                                //刷新余额显示
                                showBlance(confirmOrderBean.getBalance());

                                //处理配送费显示
                                double postFare = bean.getPostFare();
                                // Unlike the first render, a zero fare here shows the
                                // free-delivery text.
                                txFare.setText(postFare > 0 ? "￥" + postFare : "免配送费");

                                //处理优惠券和满减的总省钱显示
                                String orderPrice = df.format(BigDecimal.valueOf(bean.getCutmoney()).add(BigDecimal.valueOf(confirmOrderBean.getYhamount())));
                                tvOldMoney.setText("(原价:¥" + confirmOrderBean.getGoodsamount() + " 省:¥" + orderPrice + ")");
                                // Total savings are summed as doubles and printed without
                                // formatting, e.g. 5 + 3 + 2 shows "10.0". The first render showed
                                // the server's sheng value here instead.
                                double allPrice = confirmOrderBean.getCutmoney() + bean.getCoumoney() + bean.getNcutmoney().doubleValue();
                                tvOldMoney1.setText("(原价:¥" + confirmOrderBean.getGoodsamount() + " 省:¥" + allPrice + " 优惠:¥" + confirmOrderBean.getYhamount() + ")");
                                //更新积分
                                txIntegral.setText("+" + bean.getSumIntegral() + "积分");
                            } else {
                                RxToast.showToast(getApplicationContext(), bean.getMsg(), 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The dialog closes after every reply handled here, including a
                            // rejected status or a parse error.
                            builder.dismiss();
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        // Keeps isprint in step with the checkbox, so the submit request carries the state at the
        // moment of submission.
        cbIsPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isprint = "1";
            } else {
                isprint = "0";
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Submission sends whatever coupon, balance and print choices are current at the
                // time of the tap.
                getAddGoodsOrder();
            }
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Submits the order with the user's choices and routes to payment based on the reply's code,
     * status and saleflag.
     */
    private void getAddGoodsOrder() {
        // The progress dialog is stopped only in onSuccess, before the response is parsed.
        startProgressDialog();

        // "balance" carries useBalance ("1" to deduct, "0" not to), and "memo" carries the text
        // typed at submit time.
        PostRequest<String> tempRequest = OkGo.<String>post(Constant.ADD_GOODS_ORDER)
                .params("orderid", orderid)
                .params("ids", skuIds)
                .params("couponsid", couponsid)
                .params("isprint", isprint)
                .params("balance", useBalance)
                .params("memo", etMemo.getText()
                        .toString());
        tempRequest.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                stopProgressDialog();
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                // Any code other than "200" ends here with a generic error toast.
                if (!"200".equals(commonBean.getCode())) {
                    RxToast.error("网络错误，请尝试重试或联系管理员处理！");
                    return;
                } else {
                    // Status "3" proceeds to payment only when saleflag is "01" and otherwise
                    // shows the server message. Any other status goes straight to payment.
                    if ("3".equals(commonBean.getStatus())) {
                        if ("01".equals(commonBean.getSaleflag())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderid", orderid);
                            bundle.putDouble("amount", commonBean.getPaymoney());
                            // Payment selection receives the order id and the server's paymoney
                            // under the key "amount".
                            startThenKill(SelectPayModeActivity.class, bundle);
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderid", orderid);
                        bundle.putDouble("amount", commonBean.getPaymoney());
                        startThenKill(SelectPayModeActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Loading starts in initView, so there is nothing to do here.
     */
    @Override
    public void initData() {
    }

}
