/*
 * Binds the ledger result screen's views into its fields and clears them again. The one-argument
 * constructor looks the views up under the activity's decor view. Each required lookup fails if
 * the id is missing or the view has the wrong type. unbind nulls the stored target before clearing
 * the fields, so a second call throws instead of running twice.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class ResultLedgerActivity_ViewBinding implements Unbinder {
  private ResultLedgerActivity target;

  public ResultLedgerActivity_ViewBinding(ResultLedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultLedgerActivity_ViewBinding(ResultLedgerActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when a required view is absent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvLedger = Utils.findRequiredViewAsType(source, R.id.rv_ledger, "field 'rvLedger'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResultLedgerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.rvLedger = null;
    target.flContent = null;
  }
}
