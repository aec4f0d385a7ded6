/*
 * Wires the activity's annotated view fields to views found by id, and clears them again on
 * unbind. Each lookup is required and typed. A missing id, or a view of another class, therefore
 * fails at bind time with the field name in the message, instead of surfacing later as a null or a
 * cast error.
 */
package com.zk.balddeliveryclient.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class IntegralShopActivity_ViewBinding implements Unbinder {
  private IntegralShopActivity target;

  public IntegralShopActivity_ViewBinding(IntegralShopActivity target) {
    // The one-argument form searches the whole window's decor view, so it only works after the
    // activity has set its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopActivity_ViewBinding(final IntegralShopActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTabGoods = Utils.findRequiredViewAsType(source, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    target.tvTabRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_record, "field 'tvTabRecord'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralShopActivity target = this.target;
    // A second unbind is an error, not a no-op. The target reference is dropped first, so this
    // binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views. Code that runs on the activity after this point must
    // not touch them.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.tvSign = null;
    target.tvTabGoods = null;
    target.tvTabRecord = null;
    target.rvGoods = null;
    target.rvRecord = null;
  }
}
