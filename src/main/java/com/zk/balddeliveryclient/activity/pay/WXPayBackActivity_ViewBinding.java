/*
 * Finds the payment-result screen's six views by id under a root view and assigns them to the
 * matching WXPayBackActivity fields. It nulls them again on unbind, which may be called only once.
 */
package com.zk.balddeliveryclient.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class WXPayBackActivity_ViewBinding implements Unbinder {
    private WXPayBackActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public WXPayBackActivity_ViewBinding(WXPayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WXPayBackActivity_ViewBinding(WXPayBackActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws with the quoted field name in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBackIndex = Utils.findRequiredViewAsType(source, R.id.tvBackIndex, "field 'tvBackIndex'", TextView.class);
        target.tvToOrderDetail = Utils.findRequiredViewAsType(source, R.id.tvToOrderDetail, "field 'tvToOrderDetail'", TextView.class);
        target.txAmount = Utils.findRequiredViewAsType(source, R.id.txAmount, "field 'txAmount'", TextView.class);
        target.LLorderPostCoupons = Utils.findRequiredViewAsType(source, R.id.LLorderPostCoupons, "field 'LLorderPostCoupons'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WXPayBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvBackIndex = null;
        target.tvToOrderDetail = null;
        target.txAmount = null;
        target.LLorderPostCoupons = null;
    }
}
