/*
 * Shows the result page after a WeChat mini-program payment. initData loads the order id and
 * amount from shared preferences and fills or hides the amount. It then asks the server whether
 * the order earned raffle chances and, if so, pops up a dialog that can open RaffleIndexActivity.
 * The buttons go to the home tab or to the order's details, and the hardware back key goes to the
 * card tab of MainActivity instead of the previous screen.
 */
package com.zk.balddeliveryclient.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.myorder.OrderDetailsActivity;
import com.zk.balddeliveryclient.activity.raffle.RaffleIndexActivity;
import com.zk.balddeliveryclient.activity.raffle.bean.RaffleActivityBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

public class WxMiniProgramCallbackActivity extends BaseActivityImp {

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
     * Set in initData and reused by checkGetRaffle and the order-detail button.
     */
    private String payOrderid = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_back;
    }


    @Override
    public void initView() {
        // The coupon row is hidden on this page in every case.
        LLorderPostCoupons.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Values come from preferences, not from the pay, payMoney and orderid extras that
        // WXEntryActivity puts on the Intent.
        payOrderid = SharedPreferUtils.getInstance().get(getApplicationContext(), "payOrderid");
        String payamount = SharedPreferUtils.getInstance().get(getApplicationContext(), "payamount");
        // A null or empty amount hides the view rather than showing blank text.
        if (payamount == null || "".equals(payamount)) {
            txAmount.setVisibility(View.GONE);
        } else {
            txAmount.setText(payamount);
        }
        checkGetRaffle();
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
            bundle.putString("id", payOrderid);
            bundle.putString("flag", "02");
            // Uses startThenKill here, where the Alipay result page uses startActivity.
            startThenKill(OrderDetailsActivity.class, bundle);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default handling never runs; back from
        // here lands on TAB_CARD rather than on the screen below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", MainActivity.TAB_CARD);
            startActivity(MainActivity.class, bundle);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void checkGetRaffle() {
        // A null or blank order id such as "  " skips the request entirely.
        if (payOrderid == null || payOrderid.trim().length() == 0) {
            return;
        }
        OkGo.<String>post(Constant.Get_Check_Luck_Draw)
                .params("orderid", payOrderid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RaffleActivityBean bean = new Gson().fromJson(response.body(), RaffleActivityBean.class);
                        RaffleActivityBean.DataBean data = bean.getData();
                        // A response without data means no raffle was earned, so no popup is
                        // shown.
                        if (data == null) {
                            return;
                        }
                        new XPopup.Builder(WxMiniProgramCallbackActivity.this).asCustom(new BasePopupView(WxMiniProgramCallbackActivity.this) {
                            @Override
                            protected void onCreate() {
                                super.onCreate();
                                TextView txTitle = findViewById(R.id.txTitle);
                                // The same residue count appears in the title sentence and alone
                                // in tvRaffleNum; for example, 3 gives 恭喜获得3次抽奖机会 and 3.
                                txTitle.setText("恭喜获得" + data.getResidueNum() + "次抽奖机会");
                                TextView tvRaffleNum = findViewById(R.id.tvRaffleNum);
                                tvRaffleNum.setText("" + data.getResidueNum());
                                findViewById(R.id.txBtn).setOnClickListener(view -> {
                                    // The popup is dismissed before the raffle page starts so it
                                    // is not left over this screen.
                                    dismiss();
                                    Intent intent = new Intent(WxMiniProgramCallbackActivity.this, RaffleIndexActivity.class);
                                    // NO_HISTORY keeps the raffle page out of the back stack once
                                    // the user leaves it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    WxMiniProgramCallbackActivity.this.startActivity(intent);
                                });
                                findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
                            }

                            @Override
                            protected int getInnerLayoutId() {
                                return R.layout.popup_order_pay_result_raffle_tip;
                            }
                        }).show();
                    }
                });
    }

}
