/*
 * Binds the fragment's five annotated view fields to views in the inflated layout when
 * ButterKnife.bind runs in onViewCreated, and sets them back to null when unbind runs from the
 * fragment's onDestroy.
 */
package com.zk.balddeliveryclient.activity.souppowder.category;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class SpowderCategoryFragment_ViewBinding implements Unbinder {
    private SpowderCategoryFragment target;

    @UiThread
    public SpowderCategoryFragment_ViewBinding(SpowderCategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not the expected
        // type, naming the field in the message.
        target.rvMenuTitle = Utils.findRequiredViewAsType(source, R.id.rv_menu_title, "field 'rvMenuTitle'", RecyclerView.class);
        target.rvSubTitle = Utils.findRequiredViewAsType(source, R.id.rv_sub_title, "field 'rvSubTitle'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl_rv, "field 'srl'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpowderCategoryFragment target = this.target;
        // A cleared target marks the binding as already released, so a second unbind throws
        // IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMenuTitle = null;
        target.rvSubTitle = null;
        target.rvGoods = null;
        target.srl = null;
        target.llEmpty = null;
    }
}
