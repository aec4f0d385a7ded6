/*
 * Looks up each view that the payment-mode screen needs by resource id under a given root, stores
 * it in the matching field of a SelectPayModeActivity, and clears those fields again on unbind.
 * Construct it only after the activity's layout is set: every lookup is required, and a missing id
 * stops binding with an exception. unbind may run only once per binding.
 */
package com.zk.balddeliveryclient.activity.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class SelectPayModeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private SelectPayModeActivity target;

    /**
     * Uses the window's decor view as the search root, so each id is found anywhere in the
     * activity's content.
     */
    public SelectPayModeActivity_ViewBinding(SelectPayModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectPayModeActivity_ViewBinding(SelectPayModeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name goes into that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
        target.ivZhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifu, "field 'ivZhifu'", ImageView.class);
        target.cbZhifu = Utils.findRequiredViewAsType(source, R.id.cb_zhifu, "field 'cbZhifu'", CheckBox.class);
        target.payDaifu = Utils.findRequiredViewAsType(source, R.id.pay_daifu, "field 'payDaifu'", RelativeLayout.class);
        target.cbDaifu = Utils.findRequiredViewAsType(source, R.id.cb_daifu, "field 'cbDaifu'", CheckBox.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
        target.payZyb = Utils.findRequiredViewAsType(source, R.id.pay_zyb, "field 'payZyb'", RelativeLayout.class);
        target.cbYuejie = Utils.findRequiredViewAsType(source, R.id.cb_yuejie, "field 'cbYuejie'", CheckBox.class);
        target.payBak = Utils.findRequiredViewAsType(source, R.id.pay_bak, "field 'payBak'", RelativeLayout.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
        target.txTime = Utils.findRequiredViewAsType(source, R.id.txTime, "field 'txTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPayModeActivity target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the views be released even while the activity object
        // itself is still referenced.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitleMenu = null;
        target.ivWx = null;
        target.cbWx = null;
        target.ivZhifu = null;
        target.cbZhifu = null;
        target.payDaifu = null;
        target.cbDaifu = null;
        target.tvPayMoney = null;
        target.payWx = null;
        target.payZyb = null;
        target.cbYuejie = null;
        target.payBak = null;
        target.llTimer = null;
        target.txTime = null;


    }
}
