/*
 * Binds MineFragment's view fields to views found in an inflated layout and later clears them. The
 * constructor looks up each layout id under the source view, checks its type and stores it
 * straight into a package-visible field of the fragment. unbind then nulls those same fields and
 * drops its own reference to the fragment. The fragment's fields hold views only between
 * construction and unbind, and unbind can succeed just once.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds it can call unbind when the fragment's views
 * go away; its only state is the fragment it filled.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private MineFragment target;

  /**
   * Every lookup is required: if an id is absent under source, or its view has another class, the
   * lookup throws and names the field through the quoted description string, so the layout must
   * contain all of these ids. The assignments write the fragment's fields directly, which needs
   * them to be non-private and in this package.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivMineTop = Utils.findRequiredViewAsType(source, R.id.iv_mine_top, "field 'ivMineTop'", ImageView.class);
    target.tvChangeShop = Utils.findRequiredViewAsType(source, R.id.tv_change_shop, "field 'tvChangeShop'", TextView.class);
    // Looked up as a RelativeLayout, so MineFragment's txDaySignin field must accept a
    // RelativeLayout, and changing that view's class in the layout without changing this type
    // makes the lookup fail.
    target.txDaySignin = Utils.findRequiredViewAsType(source, R.id.tx_day_signin, "field 'txDaySignin'", RelativeLayout.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llNoPay = Utils.findRequiredViewAsType(source, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    target.llNoAccept = Utils.findRequiredViewAsType(source, R.id.ll_no_accept, "field 'llNoAccept'", LinearLayout.class);
    target.llNoDelivery = Utils.findRequiredViewAsType(source, R.id.ll_no_delivery, "field 'llNoDelivery'", LinearLayout.class);
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.llAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
    target.llNewNeed = Utils.findRequiredViewAsType(source, R.id.ll_new_need, "field 'llNewNeed'", LinearLayout.class);
    target.llIntegralShop = Utils.findRequiredViewAsType(source, R.id.ll_integral_shop, "field 'llIntegralShop'", LinearLayout.class);
    target.llMyDiscoun = Utils.findRequiredViewAsType(source, R.id.ll_my_discoun, "field 'llMyDiscoun'", LinearLayout.class);
    target.llLedger = Utils.findRequiredViewAsType(source, R.id.ll_ledger, "field 'llLedger'", LinearLayout.class);
    target.llReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'llReminder'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    // Requested as RoundTextView from com.view.round, so the view under this id must be that class
    // or a subclass of it.
    target.tvFeedbackNum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_num, "field 'tvFeedbackNum'", RoundTextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivKey = Utils.findRequiredViewAsType(source, R.id.iv_key, "field 'ivKey'", ImageView.class);
    target.tvNopayNum = Utils.findRequiredViewAsType(source, R.id.tv_nopay_num, "field 'tvNopayNum'", TextView.class);
    target.tvNoacceptNum = Utils.findRequiredViewAsType(source, R.id.tv_noaccept_num, "field 'tvNoacceptNum'", TextView.class);
    target.tvNodeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_nodelivery_num, "field 'tvNodeliveryNum'", TextView.class);
    target.tvAftersaleNum = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_num, "field 'tvAftersaleNum'", TextView.class);
    target.txTagYouHui = Utils.findRequiredViewAsType(source, R.id.tx_tag_youhui, "field 'txTagYouHui'", TextView.class);
    target.llBalanceBox = Utils.findRequiredViewAsType(source, R.id.llBalanceBox, "field 'llBalanceBox'", LinearLayout.class);
    target.llMemberCenter = Utils.findRequiredViewAsType(source, R.id.ll_member_center, "field 'llMemberCenter'", LinearLayout.class);
    target.llLuckWheel = Utils.findRequiredViewAsType(source, R.id.ll_luck_wheel, "field 'llLuckWheel'", LinearLayout.class);
    target.llYuejie = Utils.findRequiredViewAsType(source, R.id.ll_yuejie, "field 'llYuejie'", LinearLayout.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    target.imgGradeIcon = Utils.findRequiredViewAsType(source, R.id.img_grade_icon, "field 'imgGradeIcon'", ImageView.class);
    // Like txDaySignin, this one is looked up as a RelativeLayout, not the LinearLayout used by
    // most of the ll-prefixed fields.
    target.llChangeShop = Utils.findRequiredViewAsType(source, R.id.ll_change_shop, "field 'llChangeShop'", RelativeLayout.class);
    target.imgChangeShop = Utils.findRequiredViewAsType(source, R.id.imgChangeShop, "field 'imgChangeShop'", ImageView.class);
    target.txBalance = Utils.findRequiredViewAsType(source, R.id.txBalance, "field 'txBalance'", TextView.class);
    target.txBalance2 = Utils.findRequiredViewAsType(source, R.id.txBalance2, "field 'txBalance2'", TextView.class);
  }

  /**
   * Clears exactly the fields the constructor filled, so a field added to one list has to be added
   * to the other; a field left out here keeps holding its view after unbind.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be nulled before the fragment's fields
    // are cleared; a second call finds null and throws instead of silently succeeding.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; fragment code that
    // touches these fields afterwards sees null.
    target.ivMineTop = null;
    target.tvChangeShop = null;
    target.txDaySignin = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.llNoPay = null;
    target.llNoAccept = null;
    target.llNoDelivery = null;
    target.llOver = null;
    target.llAfterSale = null;
    target.llNewNeed = null;
    target.llIntegralShop = null;
    target.llMyDiscoun = null;
    target.llLedger = null;
    target.llReminder = null;
    target.llFeedback = null;
    target.tvFeedbackNum = null;
    target.llCustomer = null;
    target.llSetting = null;
    target.tvAll = null;
    target.tvNum = null;
    target.ivKey = null;
    target.tvNopayNum = null;
    target.tvNoacceptNum = null;
    target.tvNodeliveryNum = null;
    target.tvAftersaleNum = null;
    target.txTagYouHui = null;
    target.llBalanceBox = null;
    target.llMemberCenter = null;
    target.llLuckWheel = null;
    target.llYuejie = null;
    target.llMsg = null;
    target.imgGradeIcon = null;
    target.llChangeShop = null;
    target.imgChangeShop = null;
    target.txBalance = null;
    target.txBalance2 = null;
  }
}
