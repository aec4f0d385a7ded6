/*
 * Binds the activity's fifty view fields by id from a view tree and nulls every one of them on
 * unbind. All lookups are required, so the layout must hold each id with a matching view class.
 * The two-argument constructor accepts any root that holds these ids.
 */
package com.zk.balddeliveryclient.activity.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.view.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Reads from the window's decor view, so it can only run once the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // Kept only so that unbind can reach the activity and detect a repeat call.
    this.target = target;

    // Lookups run top to bottom. The first missing id or wrong class throws IllegalStateException
    // naming the quoted field, and the fields after it stay unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // No view here is optional. Hiding one at runtime does not matter, but leaving it out of the
    // layout does.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // The ll_* rows are cast to LinearLayout. Switching such a row in the layout to another
    // container class makes the cast, and so the binding, fail.
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llPostLine = Utils.findRequiredViewAsType(source, R.id.ll_post_line, "field 'llPostLine'", LinearLayout.class);
    target.tvPostLine = Utils.findRequiredViewAsType(source, R.id.tv_post_line, "field 'tvPostLine'", TextView.class);
    target.llPostName = Utils.findRequiredViewAsType(source, R.id.ll_post_name, "field 'llPostName'", LinearLayout.class);
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
    target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tvStatusInfo'", TextView.class);
    target.tvSubmitLeft = Utils.findRequiredViewAsType(source, R.id.tv_submit_left, "field 'tvSubmitLeft'", TextView.class);
    target.tvSubmitRight = Utils.findRequiredViewAsType(source, R.id.tv_submit_right, "field 'tvSubmitRight'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    // tvSubmitTime, tvPayTime and tvOverTime are three separate TextViews, each with its own id.
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // The field dayposttime reads tv_dayposttime. The field name and id need not match, and the
    // quoted text names the field, not the id.
    target.dayposttime = Utils.findRequiredViewAsType(source, R.id.tv_dayposttime, "field 'dayposttime'", TextView.class);
    // ivConfirmOrder and ivRightArrow must both be an ImageView or a subclass in the layout.
    target.ivConfirmOrder = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order, "field 'ivConfirmOrder'", ImageView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    // rl_* and layout_* containers are cast to RelativeLayout, as are layoutBalance and
    // layoutActual below. Their layout tags must stay RelativeLayout or a subclass.
    target.rlIntegralBox = Utils.findRequiredViewAsType(source, R.id.rl_integral_box, "field 'rlIntegralBox'", RelativeLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.rlFullGive = Utils.findRequiredViewAsType(source, R.id.rl_full_give, "field 'rlFullGive'", RelativeLayout.class);
    // From here the ids mix styles: txActual, txMchTitle, layoutBalance, txBalance, tvDaiFu and
    // layoutActual are camelCase and must be written exactly as in the layout.
    target.txActual = Utils.findRequiredViewAsType(source, R.id.txActual, "field 'txActual'", TextView.class);
    target.txFare = Utils.findRequiredViewAsType(source, R.id.tx_fare, "field 'txFare'", TextView.class);
    target.txMchTitle = Utils.findRequiredViewAsType(source, R.id.txMchTitle, "field 'txMchTitle'", TextView.class);
    // tvDiscountTitle, tvDiscountContent, tvDiscountMoney and tvDiscountGive are plain TextViews;
    // layoutDiscount between them is a RelativeLayout.
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layoutDiscount'", RelativeLayout.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.tvDiscountGive = Utils.findRequiredViewAsType(source, R.id.tv_discount_give, "field 'tvDiscountGive'", TextView.class);
    target.tvOrderdisMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdis_money, "field 'tvOrderdisMoney'", TextView.class);
    target.rlFullSub = Utils.findRequiredViewAsType(source, R.id.rl_full_sub, "field 'rlFullSub'", RelativeLayout.class);
    target.layoutPostfee = Utils.findRequiredViewAsType(source, R.id.layout_postfee, "field 'layoutPostfee'", RelativeLayout.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layoutBalance, "field 'layoutBalance'", RelativeLayout.class);
    target.txBalance = Utils.findRequiredViewAsType(source, R.id.txBalance, "field 'txBalance'", TextView.class);
    target.rlCouponSub = Utils.findRequiredViewAsType(source, R.id.rl_coupon_sub, "field 'rlCouponSub'", RelativeLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvIsPrint = Utils.findRequiredViewAsType(source, R.id.tv_is_print, "field 'tvIsPrint'", TextView.class);
    // tvDaiFu is the only RoundTextView here, so a plain TextView with that id would fail the
    // cast.
    target.tvDaiFu = Utils.findRequiredViewAsType(source, R.id.tvDaiFu, "field 'tvDaiFu'", RoundTextView.class);
    // Last lookup; reaching the end means every field is set.
    target.layoutActual = Utils.findRequiredViewAsType(source, R.id.layoutActual, "field 'layoutActual'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null here, so the activity holds no view afterwards.
    // A field added to the constructor needs a matching line.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvTitleMenu = null;
    target.tvStatus = null;
    target.rvOrder = null;
    target.tvMoney = null;
    target.tvMemo = null;
    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.tvShopName = null;
    target.tvGoodsNum = null;
    target.llPayTime = null;
    target.llPostLine = null;
    target.tvPostLine = null;
    target.llPostName = null;
    target.tvPostName = null;
    target.tvStatusInfo = null;
    target.tvSubmitLeft = null;
    target.tvSubmitRight = null;
    target.llFinishTime = null;
    target.tvSubmitTime = null;
    target.tvPayTime = null;
    target.tvOverTime = null;
    target.tvOrderNo = null;
    // The order follows the constructor, which makes a missing pair easy to spot.
    target.tvMobile = null;
    // dayposttime is nulled under its field name, not its id.
    target.dayposttime = null;
    target.ivConfirmOrder = null;
    target.ivRightArrow = null;
    target.tvPayStyle = null;
    target.rlIntegralBox = null;
    target.tvIntegral = null;
    target.rlFullGive = null;
    target.txActual = null;
    target.txFare = null;
    target.txMchTitle = null;
    target.tvDiscountTitle = null;
    target.tvDiscountContent = null;
    target.layoutDiscount = null;
    target.tvDiscountMoney = null;
    target.tvDiscountGive = null;
    target.tvOrderdisMoney = null;
    target.rlFullSub = null;
    target.layoutPostfee = null;
    target.layoutBalance = null;
    target.txBalance = null;
    target.rlCouponSub = null;
    target.tvCouponMoney = null;
    target.tvIsPrint = null;
    target.tvDaiFu = null;
    // Last of the fifty; after this no field refers to a view.
    target.layoutActual = null;
  }
}
