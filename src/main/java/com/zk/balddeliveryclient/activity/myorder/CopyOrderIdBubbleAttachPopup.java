/*
 * A bubble popup whose single tv_copy view copies the order id it was given, shows a short toast
 * and closes.
 */
package com.zk.balddeliveryclient.activity.myorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;

/**
 * Bubble shown under a long-pressed order number; tapping it copies the order id to the clipboard.
 */
public class CopyOrderIdBubbleAttachPopup extends BubbleAttachPopupView {

    /**
     * Placed on the clipboard exactly as passed in; nothing checks it.
     */
    private String orderid;

    public CopyOrderIdBubbleAttachPopup(Context context, String orderid) {
        super(context);
        this.orderid = orderid;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_copy_order_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is "orderid" and its text is the id; it replaces whatever was on
            // the clipboard before.
            clipboard.setPrimaryClip(ClipData.newPlainText("orderid", orderid));
            RxToast.showToastShort("订单编号已复制");
            // The popup is dismissed only after the copy and the toast.
            dismiss();
        });
    }
}
