/*
 * Binds YueJieActivity's view fields by id from a source view and clears them again on unbind.
 * findRequiredViewAsType fails with a message naming the field when a view is missing or has the
 * wrong type. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zk.balddeliveryclient.activity.yuejie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class YueJieActivity_ViewBinding implements Unbinder {
    private YueJieActivity target;

    @UiThread
    public YueJieActivity_ViewBinding(YueJieActivity target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YueJieActivity_ViewBinding(YueJieActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tx_start = Utils.findRequiredViewAsType(source, R.id.tx_start, "field 'tx_start'", TextView.class);
        target.tx_end = Utils.findRequiredViewAsType(source, R.id.tx_end, "field 'tx_end'", TextView.class);
        target.tx_get = Utils.findRequiredViewAsType(source, R.id.tx_get, "field 'tx_get'", TextView.class);
        target.tx_back = Utils.findRequiredViewAsType(source, R.id.tx_back, "field 'tx_back'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.srlIndex = Utils.findRequiredViewAsType(source, R.id.srf_index, "field 'srlIndex'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.startArrow = Utils.findRequiredViewAsType(source, R.id.iv_start_arrow, "field 'startArrow'", ImageView.class);
        target.endArrow = Utils.findRequiredViewAsType(source, R.id.iv_end_arrow, "field 'endArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YueJieActivity target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity keeps no views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.tx_start = null;
        target.tx_end = null;
        target.tx_get = null;
        target.tx_back = null;
        target.rvOrder = null;
        target.srlIndex = null;
        target.llEmpty = null;
        target.startArrow = null;
        target.endArrow = null;
    }
}
