/*
 * Connects the refund-selection screen's views to RequestListRefundActivity's fields and releases
 * them again. Each constructor looks up all twenty-one ids under one root and writes the results
 * directly into the activity's fields. unbind nulls those same fields and may succeed only once.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

public class RequestListRefundActivity_ViewBinding implements Unbinder {
  private RequestListRefundActivity target;

  /**
   * The window's decor view is the search root, so the activity's content must already be set when
   * this runs, or the required lookups fail.
   */
  public RequestListRefundActivity_ViewBinding(RequestListRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestListRefundActivity_ViewBinding(RequestListRefundActivity target, View source) {
    this.target = target;

    // Each lookup both finds the id and checks the view's class, so changing a widget's type in
    // the layout fails here, at bind time, rather than at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Typed as the project's MyRecyclerView, so the layout's rv_order must be that class or a
    // subclass of it.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", MyRecyclerView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.txMchTitle = Utils.findRequiredViewAsType(source, R.id.txMchTitle, "field 'txMchTitle'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPostName = Utils.findRequiredViewAsType(source, R.id.ll_post_name, "field 'llPostName'", LinearLayout.class);
    target.llPostLine = Utils.findRequiredViewAsType(source, R.id.ll_post_line, "field 'llPostLine'", LinearLayout.class);
    target.rlApplyRefund = Utils.findRequiredViewAsType(source, R.id.rl_apply_refund, "field 'rlApplyRefund'", RelativeLayout.class);
    // The activity's row click handler matches this same id on each goods row's checkbox; here it
    // is looked up once, across the whole root.
    target.cb_goods_card = Utils.findRequiredViewAsType(source, R.id.cb_goods_card, "field 'cb_goods_card'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind fail at once with
    // IllegalStateException instead of running twice.
    RequestListRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGoodsNum = null;
    target.rvOrder = null;
    target.tvReceiveName = null;
    target.tvMobile = null;
    target.tvReceiveAddress = null;
    target.tvShopName = null;
    target.tvOrderNo = null;
    target.tvSubmitTime = null;
    target.txMchTitle = null;
    target.tvOverTime = null;
    target.tvMemo = null;
    target.llPayTime = null;
    target.llFinishTime = null;
    target.tvPayTime = null;
    target.llPostName = null;
    target.llPostLine = null;
    target.rlApplyRefund = null;
    target.cb_goods_card = null;
  }
}
