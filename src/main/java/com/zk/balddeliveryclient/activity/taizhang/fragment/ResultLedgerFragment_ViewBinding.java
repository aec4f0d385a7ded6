/*
 * ButterKnife binding for ResultLedgerFragment. The constructor finds each bound view in the
 * inflated layout by id and assigns it to the fragment's field, and unbind clears those fields and
 * the held fragment.
 */
package com.zk.balddeliveryclient.activity.taizhang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class ResultLedgerFragment_ViewBinding implements Unbinder {
  private ResultLedgerFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view is not the
   * declared type, so the layout and the field types must stay in step.
   */
  public ResultLedgerFragment_ViewBinding(ResultLedgerFragment target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tvTime2, "field 'tvTime2'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.rvLedger = Utils.findRequiredViewAsType(source, R.id.rvLedger, "field 'rvLedger'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvAmountType = Utils.findRequiredViewAsType(source, R.id.tvAmountType, "field 'tvAmountType'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultLedgerFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvType = null;
    target.llType = null;
    target.rvLedger = null;
    target.srf = null;
    target.tvAmountType = null;
    target.tvOrderAmount = null;
  }
}
