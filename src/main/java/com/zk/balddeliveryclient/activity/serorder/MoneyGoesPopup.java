/*
 * Shows a popup that fills three text views from one MoneyGoesBean.DataBean and closes itself when
 * the close label or the llGrep area is tapped. The constructor stores the bean, and onCreate
 * reads it only after the layout from getImplLayoutId has been inflated, so the bean must not be
 * null when the popup is shown.
 */
package com.zk.balddeliveryclient.activity.serorder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zk.balddeliveryclient.R;

public class MoneyGoesPopup extends PartShadowPopupView {


    TextView txClose, txback, txBackPay, txBalance;
    LinearLayout llGrep;
    private MoneyGoesBean.DataBean bean;

    public MoneyGoesPopup(Context context, MoneyGoesBean.DataBean item) {
        super(context);
        bean = item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txClose = findViewById(R.id.txClose);
        txback = findViewById(R.id.txback);
        txBackPay = findViewById(R.id.txBackPay);
        txBalance = findViewById(R.id.txBalance);
        llGrep = findViewById( R.id.llGrep );

        txback.setText( bean.getBackmoney() );
        txBackPay.setText( bean.getReturnPayment() );
        txBalance.setText( bean.getBalancePay() );

        txClose.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } );

        // Tapping llGrep also dismisses the popup, so it works as a second close target next to
        // txClose.
        llGrep.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } );
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppview_money_goes;
    }

}
