/*
 * Wires the six views of the coupon collection screen into the matching fields of a
 * CouponCollectionActivity by resource id, checking that each is present and of the declared
 * class, and clears them again in unbind. The one-argument constructor searches the activity's
 * window decor view, so the layout must already be set. unbind may run only once; a second call
 * throws because the stored activity is already null.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class CouponCollectionActivity_ViewBinding implements Unbinder {
  private CouponCollectionActivity target;

  public CouponCollectionActivity_ViewBinding(CouponCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails at the first id that is absent under source or of another class, naming that field in
   * the error.
   */
  public CouponCollectionActivity_ViewBinding(CouponCollectionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.srlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'srlCoupon'", SmartRefreshLayout.class);
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llHead = null;
    target.rvCoupon = null;
    target.srlCoupon = null;
    target.tvMyCoupon = null;
  }
}
