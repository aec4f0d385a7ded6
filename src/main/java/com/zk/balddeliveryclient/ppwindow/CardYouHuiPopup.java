/*
 * Shows a drop-down breakdown of cart amounts: goods total, special, full-cut and coupon
 * discounts, the ZkAmount value, the total discount and points. onCreate binds the views, hides
 * every row, and then shows only the rows whose bean value is above zero. Zero or negative amounts
 * therefore never appear. Tapping the close text or the llGrep area dismisses the popup.
 */
package com.zk.balddeliveryclient.ppwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CardYouHuiBean;

public class CardYouHuiPopup extends PartShadowPopupView {
    /**
     * Must be non-null and have non-null amounts, because initData calls doubleValue on each
     * getter.
     */
    private CardYouHuiBean bean;
    private TextView txClose;
    private TextView txGoodsMoney;
    private TextView txSpecialYouhui;
    private TextView txFullcutYouhui;
    private TextView txCouponsYouhui;
    private TextView txAllYouhui;
    private TextView txGetIntegral;
    private RelativeLayout rlMoneyBox;
    private RelativeLayout rlSpcialBbox;
    private RelativeLayout rlFullcutBox;
    private RelativeLayout rlCouponBox;
    private RelativeLayout rlAllCouponBox;
    private RelativeLayout rlIntegralBox;
    private RelativeLayout rlNcutBox;
    private LinearLayout llGrep;
    private TextView txNcutYouhui;

    public CardYouHuiPopup(@NonNull Context context, CardYouHuiBean cardYouHuiBean) {
        super(context);
        this.bean = cardYouHuiBean;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        txClose = findViewById(R.id.tx_close);
        txGoodsMoney = findViewById(R.id.tx_goods_money);
        txSpecialYouhui = findViewById(R.id.tx_special_youhui);
        txFullcutYouhui = findViewById(R.id.tx_fullcut_youhui);
        txCouponsYouhui = findViewById(R.id.tx_coupons_youhui);
        txNcutYouhui = findViewById(R.id.tx_ncut_youhui);
        txAllYouhui = findViewById(R.id.tx_all_youhui);
        txGetIntegral = findViewById(R.id.tx_get_integral);

        rlMoneyBox = findViewById(R.id.rl_money_box);
        rlSpcialBbox = findViewById(R.id.rl_spcial_box);
        rlFullcutBox = findViewById(R.id.rl_fullcut_box);
        rlCouponBox = findViewById(R.id.rl_coupon_box);
        rlAllCouponBox = findViewById(R.id.rl_all_coupon_box);
        rlIntegralBox = findViewById(R.id.rl_integral_box);
        rlNcutBox = findViewById(R.id.rl_ncut_box);
        llGrep = findViewById(R.id.llGrep);

        // initCompons must run before initData. It sets all seven rows to GONE, so initData only
        // has to switch rows on.
        initCompons();
        initData();
        txClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // llGrep closes the popup just as the close text does.
        llGrep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initCompons() {
        rlMoneyBox.setVisibility(GONE);
        rlSpcialBbox.setVisibility(GONE);
        rlFullcutBox.setVisibility(GONE);
        rlCouponBox.setVisibility(GONE);
        rlAllCouponBox.setVisibility(GONE);
        rlIntegralBox.setVisibility(GONE);
        rlNcutBox.setVisibility(GONE);
    }

    private void initData() {
        // Example: a goods money of 0 keeps this row hidden, while 12.5 shows it with a ￥ prefix.
        if (bean.getGoodsMoney().doubleValue()>0){
            rlMoneyBox.setVisibility(VISIBLE);
            txGoodsMoney.setText("￥"+ bean.getGoodsMoney().toString());
        }
        // Discount rows get a -￥ prefix to mark a deduction.
        if (bean.getSpecialYouHui().doubleValue()>0){
            rlSpcialBbox.setVisibility(VISIBLE);
            txSpecialYouhui.setText("-￥"+bean.getSpecialYouHui());
        }
        if (bean.getFllCutYouHui().doubleValue()>0){
            rlFullcutBox.setVisibility(VISIBLE);
            txFullcutYouhui.setText("-￥"+bean.getFllCutYouHui());
        }
        if(bean.getCouponsYouhui().doubleValue()>0){
            rlCouponBox.setVisibility(VISIBLE);
            txCouponsYouhui.setText("-￥"+bean.getCouponsYouhui());
        }
        if(bean.getTotalAllYouhui().doubleValue()>0){
            rlAllCouponBox.setVisibility(VISIBLE);
            txAllYouhui.setText("-￥"+bean.getTotalAllYouhui().toString());
        }
        // The points and ZkAmount rows get only a minus sign, without the ￥ symbol.
        if (bean.getGetIntegral().doubleValue()>0){
            rlIntegralBox.setVisibility(VISIBLE);
            txGetIntegral.setText("-"+bean.getGetIntegral());
        }
        if (bean.getZkAmount().doubleValue()>0){
            rlNcutBox.setVisibility(VISIBLE);
            txNcutYouhui.setText("-"+bean.getZkAmount());
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ppview_card_youhui;
    }
}
