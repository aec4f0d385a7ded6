/*
 * Shows a centred tip popup with one confirm button, built on XPopup's CenterPopupView and
 * inflated from dialog_custom_tip. The caller sets the message with setTip, and can set a confirm
 * listener, before the popup is created. onCreate then copies the message into the text view and
 * wires the button.
 */
package com.zk.balddeliveryclient.gt;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;

public class XpopupCustomTip extends CenterPopupView {
    /**
     * 按钮点击监听
     */
    private OnBtnClickListener onBtnClickListener;
    TextView tvTitle;
    TextView tx;
    RoundTextView rtxConfirm;
    String tip="";


    public XpopupCustomTip(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so calls can be chained. The text only reaches the view in onCreate, so calling
     * this on a popup that is already created leaves the shown text unchanged.
     */
    public XpopupCustomTip setTip(String tip) {
        this.tip = tip;
        return this;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle=findViewById(R.id.tvTitle);
        tx=findViewById(R.id.tx);
        rtxConfirm=findViewById(R.id.rtxConfirm);
        tx.setText(tip);
        // When a listener is set, confirming does not dismiss the popup, so the listener must do
        // that itself. With no listener, the button just closes the popup.
        rtxConfirm.setOnClickListener(v -> {
            if (onBtnClickListener!=null){
                onBtnClickListener.onConfirm();
            }else {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_tip;
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup no longer holds a reference to the caller.
        onBtnClickListener=null;
    }

    /**
     * 按钮点击监听
     */
    public interface OnBtnClickListener {

        /**
         * 确认按钮点击监听
         */
        void onConfirm();

    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

}
