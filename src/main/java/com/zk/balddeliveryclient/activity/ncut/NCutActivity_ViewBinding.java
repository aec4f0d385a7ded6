/*
 * Binds the activity's view fields to the views with matching ids in its layout, and clears them
 * again on unbind. findRequiredViewAsType fails with an error naming the field when an id is
 * missing or the view has another type.
 */
package com.zk.balddeliveryclient.activity.ncut;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.R;

public class NCutActivity_ViewBinding implements Unbinder {
    private NCutActivity target;

    public NCutActivity_ViewBinding(NCutActivity target) {
        // Without an explicit root view, the activity's decor view is searched, which contains the
        // layout set as its content.
        this(target, target.getWindow().getDecorView());
    }

    public NCutActivity_ViewBinding(NCutActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.txType = Utils.findRequiredViewAsType(source, R.id.txType, "field 'txType'", TextView.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.srfIndex = Utils.findRequiredViewAsType(source, R.id.srfIndex, "field 'srfIndex'", SmartRefreshLayout.class);
        target.btnPriceSort = Utils.findRequiredViewAsType(source, R.id.btnPriceSort, "field 'btnPriceSort'", LinearLayout.class);
        target.priceTop = Utils.findRequiredViewAsType(source, R.id.priceTop, "field 'priceTop'", ImageView.class);
        target.priceBottom = Utils.findRequiredViewAsType(source, R.id.priceBottom, "field 'priceBottom'", ImageView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NCutActivity target = this.target;
        // A second unbind is rejected, because the target reference was already released by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so these fields must
        // not be used after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.xbanner = null;
        target.txType = null;
        target.btnReset = null;
        target.rvGoods = null;
        target.srfIndex = null;
        target.btnPriceSort = null;
        target.priceTop = null;
        target.priceBottom = null;
        target.llEmpty = null;
    }
}
