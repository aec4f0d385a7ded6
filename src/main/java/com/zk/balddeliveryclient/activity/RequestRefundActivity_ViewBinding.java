/*
 * Binds RequestRefundActivity's view fields to views in its layout by id, and clears them again. A
 * constructor must run after the activity's content view is in place, because every lookup is
 * required and throws when the id is missing or the view has another type. unbind then nulls the
 * same fields and may be called only once.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class RequestRefundActivity_ViewBinding implements Unbinder {
  private RequestRefundActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window.
   */
  public RequestRefundActivity_ViewBinding(RequestRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestRefundActivity_ViewBinding(final RequestRefundActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txMchTitle = Utils.findRequiredViewAsType(source, R.id.txMchTitle, "field 'txMchTitle'", TextView.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    // rvGoods is bound as MyRecyclerView, so the view under rv_goods must be that class and not a
    // plain RecyclerView.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", MyRecyclerView.class);
    target.cbBack = Utils.findRequiredViewAsType(source, R.id.cb_back, "field 'cbBack'", CheckBox.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.ivAddImg = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.txMchTitle = null;
    target.tvRefundCount = null;
    target.rvGoods = null;
    target.cbBack = null;
    target.etReason = null;
    target.rvImg = null;
    target.ivAddImg = null;
    target.tvSubmit = null;
  }
}
