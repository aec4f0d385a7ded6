/*
 * ButterKnife binding for StatLedgerFragment. The constructor assigns each bound view from the
 * inflated layout by id and type. unbind clears those fields and the held fragment, and a second
 * unbind throws.
 */
package com.zk.balddeliveryclient.activity.taizhang.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zk.balddeliveryclient.R;

public class StatLedgerFragment_ViewBinding implements Unbinder {
  private StatLedgerFragment target;

  public StatLedgerFragment_ViewBinding(StatLedgerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the declared type; for example,
    // lineChart must be a LineChart.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvServiceAmount = Utils.findRequiredViewAsType(source, R.id.tvServiceAmount, "field 'tvServiceAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    StatLedgerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.llDate = null;
    target.tvTime = null;
    target.lineChart = null;
    target.tvTotalAmount = null;
    target.tvOrderAmount = null;
    target.tvServiceAmount = null;
  }
}
