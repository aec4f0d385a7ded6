/*
 * Shows the screen reached after a successful payment. It reads the paid order id and amount
 * stored in shared preferences and displays the amount. It then asks the server whether that order
 * grants raffle draws, and if so pops up a dialog with the remaining draw count that can lead to
 * the raffle screen. initView must read the order id before checkGetRaffle runs, because both the
 * request and the order-details button use the payOrderid field. The buttons go to the home tab,
 * to the order details, or close this screen.
 */
package com.zk.balddeliveryclient.activity.pay;

import android.os.Bundle;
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

public class WXPayBackActivity extends BaseActivityImp {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvBackIndex)
    TextView tvBackIndex;
    @BindView(R.id.tvToOrderDetail)
    TextView tvToOrderDetail;
    @BindView(R.id.txAmount)
    TextView txAmount;
    @BindView(R.id.LLorderPostCoupons)
    LinearLayout LLorderPostCoupons;
    /**
     * Read once in initView from the "payorderid" preference and shared by the raffle check and
     * the order-details button.
     */
    private String payOrderid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_back;
    }

    @Override
    public void initView() {
        payOrderid = SharedPreferUtils.getInstance().get(getApplicationContext(), "payorderid");

        // Runs after payOrderid is set so the request carries the current order id; the reply
        // arrives asynchronously, so its popup can appear after initView has returned.
        checkGetRaffle();
        String amount=SharedPreferUtils.getInstance().get(getApplicationContext(), "payamount");
        // A missing or empty stored amount hides the amount view instead of showing a blank line.
        if(null==amount||"".equals(amount)){
            txAmount.setVisibility(View.GONE);
        }
        else {
                txAmount.setText(amount);
        }
        //隐藏 分享领券的
        LLorderPostCoupons.setVisibility(View.GONE);
        tvTitle.setText("支付成功");
    }

    private void getOrderCoupons(String orderId) {
    }

    @Override
    public void initEvent() {
        //返回首页
        tvBackIndex.setOnClickListener(v -> {
            Bundle bundle =new Bundle();
            // Sends the home tab index under the "position" key.
            bundle.putInt("position",MainActivity.TAB_HOME);
            startActivity(MainActivity.class,bundle);
        });

        //查看详情
        tvToOrderDetail.setOnClickListener(v -> {
            Bundle bundle =new Bundle();
            // The order id travels under "id" together with the flag "02" in the bundle for
            // OrderDetailsActivity.
            bundle.putString("id",payOrderid);
            bundle.putString("flag","02");
            startThenKill(OrderDetailsActivity.class,bundle);
        });
        ivBack.setOnClickListener(v -> finish());

    }

    @Override
    public void initData() {

    }

    private void checkGetRaffle(){
        OkGo.post(Constant.Get_Check_Luck_Draw)
                .params("orderid",payOrderid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A popup is shown only when the parsed reply has a non-null data object;
                        // otherwise the callback ends with nothing displayed.
                        RaffleActivityBean activityBean = new Gson().fromJson(response.body(), RaffleActivityBean.class);
                        RaffleActivityBean.DataBean data = activityBean.getData();
                        if(data==null)
                            return;

                        new XPopup.Builder(WXPayBackActivity.this)
                                .asCustom(new BasePopupView(WXPayBackActivity.this) {
                                    @Override
                                    protected int getInnerLayoutId() {
                                        return R.layout.popup_order_pay_result_raffle_tip;
                                    }

                                    @Override
                                    protected void onCreate() {
                                        super.onCreate();
                                        TextView tvRaffleNum = findViewById(R.id.tvRaffleNum);
                                        // Concatenating with an empty string turns the count into
                                        // text; if the count is an int, passing it straight to
                                        // setText would be read as a string resource id.
                                        tvRaffleNum.setText(""+data.getResidueNum());
                                        findViewById(R.id.txBtn).setOnClickListener(v -> {
                                            // The popup is closed before the raffle screen is
                                            // started on top of this activity.
                                            dismiss();
                                            WXPayBackActivity.this.startActivity(RaffleIndexActivity.class);
                                        });
                                        findViewById(R.id.ivClose).setOnClickListener(v -> {
                                            dismiss();
                                        });
                                    }
                                }).show();
                    }
                });
    }

}
