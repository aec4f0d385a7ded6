/*
 * Binds CouponsGoodsActivity's back button, title, coupon tip and goods list by id, and clears
 * them in unbind. A missing id or a wrong view class makes the constructor throw.
 */
package com.zk.balddeliveryclient.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class CouponsGoodsActivity_ViewBinding implements Unbinder {
  private CouponsGoodsActivity target;

  /**
   * Looks up views under the window's decor view, which needs the content view set first.
   */
  public CouponsGoodsActivity_ViewBinding(CouponsGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsGoodsActivity_ViewBinding(final CouponsGoodsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
    // rv_goods only has to be a RecyclerView; the activity sets its layout manager and adapter
    // afterwards.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponsGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCouponTip = null;
    target.rvGoods = null;
  }
}
