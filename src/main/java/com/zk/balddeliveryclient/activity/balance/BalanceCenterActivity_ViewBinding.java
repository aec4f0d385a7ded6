/*
 * Binds BalanceCenterActivity's five view fields by id from its layout and clears them in unbind.
 * Each lookup throws when its id is missing or the view has another class.
 */
package com.zk.balddeliveryclient.activity.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class BalanceCenterActivity_ViewBinding implements Unbinder {
  private BalanceCenterActivity target;

  /**
   * The one-argument form searches the window's decor view, so the content view must already be
   * set.
   */
  public BalanceCenterActivity_ViewBinding(BalanceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceCenterActivity_ViewBinding(final BalanceCenterActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // rv_record must be a RecyclerView or a subclass of it for the cast to succeed.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above stop a second unbind with an exception.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.rvRecord = null;
    target.tvEmpty = null;
  }
}
