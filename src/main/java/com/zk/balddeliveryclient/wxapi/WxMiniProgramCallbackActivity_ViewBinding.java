/*
 * Binds the views of WxMiniProgramCallbackActivity to its annotated fields, ButterKnife style, and
 * releases them on unbind. It matches the Alipay binding field for field, since both activities
 * inflate the same layout. The one-argument form searches the window's decor view, so the content
 * view must already be set.
 */
package com.zk.balddeliveryclient.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class WxMiniProgramCallbackActivity_ViewBinding implements Unbinder {
    private WxMiniProgramCallbackActivity target;

    public WxMiniProgramCallbackActivity_ViewBinding(WxMiniProgramCallbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is required: a missing id or a wrong type throws with the field name in the
     * message.
     */
    public WxMiniProgramCallbackActivity_ViewBinding(WxMiniProgramCallbackActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBackIndex = Utils.findRequiredViewAsType(source, R.id.tvBackIndex, "field 'tvBackIndex'", TextView.class);
        target.tvToOrderDetail = Utils.findRequiredViewAsType(source, R.id.tvToOrderDetail, "field 'tvToOrderDetail'", TextView.class);
        target.LLorderPostCoupons = Utils.findRequiredViewAsType(source, R.id.LLorderPostCoupons, "field 'LLorderPostCoupons'", LinearLayout.class);
        target.txAmount = Utils.findRequiredViewAsType(source, R.id.txAmount, "field 'txAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        WxMiniProgramCallbackActivity target = this.target;
        // Clearing target first makes a repeated unbind fail loudly rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.tvBackIndex = null;
        target.tvToOrderDetail = null;
        target.LLorderPostCoupons = null;
        target.txAmount = null;
    }
}
