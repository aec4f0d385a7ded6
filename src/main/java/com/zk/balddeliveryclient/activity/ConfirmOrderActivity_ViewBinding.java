/*
 * Wires the views of the confirm-order screen into the fields of a ConfirmOrderActivity and later
 * clears them again. The constructor looks up each view by its resource id under a root view,
 * checks that it is present and of the expected class, and stores it in the matching activity
 * field. unbind reverses this by setting the same 43 fields to null. The constructor must run
 * first and unbind at most once, since unbind drops the stored activity and a second call throws.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.view.round.RoundRelativeLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

/**
 * Keeps the one activity whose fields it filled, so that unbind knows which object to clear;
 * callers can hold it through the Unbinder interface alone.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value here marks the bindings as
   * already released.
   */
  private ConfirmOrderActivity target;

  /**
   * Searches from the activity's window decor view, the root of the whole window, so every id is
   * looked up in everything the activity has set as content; the layout must therefore already be
   * set before this constructor runs.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is of another class, so a
   * layout change that drops or retypes one of these ids fails here at bind time rather than at
   * first use. Lookups run top to bottom and stop at the first failure.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivConfirmOrder = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order, "field 'ivConfirmOrder'", ImageView.class);
    // The order list is bound as the app's own MyRecyclerView type, so the view with id rv_order
    // in the layout must be that class or a subclass of it.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", MyRecyclerView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.ivOrderDoubt = Utils.findRequiredViewAsType(source, R.id.iv_order_doubt, "field 'ivOrderDoubt'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.rlFullSub = Utils.findRequiredViewAsType(source, R.id.rl_full_sub, "field 'rlFullSub'", RelativeLayout.class);
    // Unlike most ids here, tvFinalMoney and tvFinalPay use camelCase resource names, so the
    // layout must declare them with exactly these spellings.
    target.tvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tvFinalMoney, "field 'tvFinalMoney'", TextView.class);
    target.tvFinalPay = Utils.findRequiredViewAsType(source, R.id.tvFinalPay, "field 'tvFinalPay'", TextView.class);
    target.tvOrderdisMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdis_money, "field 'tvOrderdisMoney'", TextView.class);
    target.tvDiscountGive = Utils.findRequiredViewAsType(source, R.id.tv_discount_give, "field 'tvDiscountGive'", TextView.class);
    target.rlFullGive = Utils.findRequiredViewAsType(source, R.id.rl_full_give, "field 'rlFullGive'", RelativeLayout.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
    target.cbIsPrint = Utils.findRequiredViewAsType(source, R.id.cb_is_print, "field 'cbIsPrint'", CheckBox.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tvOldMoney'", TextView.class);
    target.tvOldMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_old_money1, "field 'tvOldMoney1'", TextView.class);
    target.llIntegralBox = Utils.findRequiredViewAsType(source, R.id.ll_integral_box, "field 'llIntegralBox'", RelativeLayout.class);
    target.txIntegral = Utils.findRequiredViewAsType(source, R.id.tx_integral, "field 'txIntegral'", TextView.class);
    target.txFare = Utils.findRequiredViewAsType(source, R.id.tx_fare, "field 'txFare'", TextView.class);
    target.rlBalanceBox = Utils.findRequiredViewAsType(source, R.id.rlBalanceBox, "field 'rlBalanceBox'", RelativeLayout.class);
    target.txBalanceTitle = Utils.findRequiredViewAsType(source, R.id.txBalanceTitle, "field 'txBalanceTitle'", TextView.class);
    target.txBalance = Utils.findRequiredViewAsType(source, R.id.txBalance, "field 'txBalance'", TextView.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cbBalance, "field 'cbBalance'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", LinearLayout.class);
    // Bound as RoundRelativeLayout from an external view library; a plain RelativeLayout under
    // this id would fail the type check.
    target.rrlFreeCoupon = Utils.findRequiredViewAsType(source, R.id.rrlFreeCoupon, "field 'rrlFreeCoupon'", RoundRelativeLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
    target.rlNcutDiscount = Utils.findRequiredViewAsType(source, R.id.rl_ncut_discount, "field 'rlNcutDiscount'", RelativeLayout.class);
    target.tvNcutDiscount = Utils.findRequiredViewAsType(source, R.id.tv_ncut_discount, "field 'tvNcutDiscount'", TextView.class);
    target.rlNcut = Utils.findRequiredViewAsType(source, R.id.rl_ncut, "field 'rlNcut'", RelativeLayout.class);
    target.tvNcut = Utils.findRequiredViewAsType(source, R.id.tv_ncut, "field 'tvNcut'", TextView.class);
  }

  /**
   * Releases the activity's references to its views so that the activity no longer points into the
   * old view tree; it may be called only once per binding object.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call finds target already null and throws, which flags a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this object stops holding the activity as soon as
    // unbinding starts.
    this.target = null;

    // After this block every bound field is null again, so any activity code that touches one of
    // these views after unbind gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.tvShopname = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.ivConfirmOrder = null;
    target.rvOrder = null;
    target.ivRightArrow = null;
    target.tvDiscountTitle = null;
    target.ivOrderDoubt = null;
    target.tvMoney = null;
    target.tvGoodsNum = null;
    target.tvSubmit = null;
    target.tvDiscountMoney = null;
    target.rlFullSub = null;
    target.tvFinalMoney = null;
    target.tvFinalPay = null;
    target.tvOrderdisMoney = null;
    target.tvDiscountGive = null;
    target.rlFullGive = null;
    target.tvDiscountContent = null;
    target.cbIsPrint = null;
    target.etMemo = null;
    target.rlCoupon = null;
    target.tvPostTime = null;
    target.tvOldMoney = null;
    target.tvOldMoney1 = null;
    target.llIntegralBox = null;
    target.txIntegral = null;
    target.txFare = null;
    target.rlBalanceBox = null;
    target.txBalanceTitle = null;
    target.txBalance = null;
    target.cbBalance = null;
    target.srv = null;
    target.rrlFreeCoupon = null;
    target.tvCouponName = null;
    target.tvCouponNum = null;
    target.rlNcutDiscount = null;
    target.tvNcutDiscount = null;
    target.rlNcut = null;
    target.tvNcut = null;
  }
}
