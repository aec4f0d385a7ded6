/*
 * Binds GoodsDetailsActivity's fifty-three view fields by id and clears them in unbind. Each
 * lookup is required, so the layout must contain every id with a view of the stated class;
 * otherwise the constructor throws and nothing after the failing line is bound. The ids mix
 * snake_case and camelCase, and several field prefixes don't match their view classes, so each
 * line has to be read as it stands when the layout changes.
 */
package com.zk.balddeliveryclient.activity.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stx.xhb.xbanner.XBanner;
import com.view.round.NiceImageView;
import com.view.round.RoundLinearLayout;
import com.view.round.RoundTextView;
import com.youth.banner.Banner;
import com.zk.balddeliveryclient.activity.banner.indicator.NumIndicator;
import com.zk.balddeliveryclient.weight.CountDownTimeTextView;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; it is the only way unbind reaches the
   * activity.
   */
  private GoodsDetailsActivity target;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message when a lookup fails, and has
    // no other use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    target.rvGiveImg = Utils.findRequiredViewAsType(source, R.id.rv_give_img, "field 'rvGiveImg'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // xbanner (an XBanner) and banner further down (a Banner) are separate widgets under separate
    // ids, and both are required.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
    // webDetails must be a WebView; the binding only finds it and never loads anything into it.
    target.webDetails = Utils.findRequiredViewAsType(source, R.id.web_details, "field 'webDetails'", WebView.class);
    target.rvWswImg = Utils.findRequiredViewAsType(source, R.id.rv_wsw_img, "field 'rvWswImg'", RecyclerView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    // llContent is bound as a RelativeLayout despite its prefix, as is llBoxIntegral below;
    // changing either to a LinearLayout in the layout breaks the cast.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    // ivAdd has its own id, separate from ivCard and tvAddCard. Each is looked up on its own, so
    // one missing id fails the whole bind.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    // tvTimer must be a CountDownTimeTextView, not a plain TextView.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", CountDownTimeTextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // The ids switch style in places: txBannerNum, llRecommendBox and rllMch use camelCase ids
    // that match their field names exactly.
    target.txBannerNum = Utils.findRequiredViewAsType(source, R.id.txBannerNum, "field 'txBannerNum'", TextView.class);
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    target.llActivityTime = Utils.findRequiredViewAsType(source, R.id.ll_activity_time, "field 'llActivityTime'", LinearLayout.class);
    target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tvOldMoney'", TextView.class);
    target.llAllActivity = Utils.findRequiredViewAsType(source, R.id.ll_all_activity, "field 'llAllActivity'", LinearLayout.class);
    target.tvGoodsActivity = Utils.findRequiredViewAsType(source, R.id.tv_goods_activity, "field 'tvGoodsActivity'", TextView.class);
    target.tvActivityTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_content, "field 'tvActivityTimeContent'", TextView.class);
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_desc, "field 'tvLimitDesc'", TextView.class);
    target.llActivityNum = Utils.findRequiredViewAsType(source, R.id.ll_activity_num, "field 'llActivityNum'", LinearLayout.class);
    target.tvActivityNumContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_num_content, "field 'tvActivityNumContent'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    // rvRecommend needs a MyRecyclerView, while rvSku, rvGiveImg, rvWswImg and rvRelatedSku take
    // plain RecyclerViews.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", MyRecyclerView.class);
    target.llRecommendBox = Utils.findRequiredViewAsType(source, R.id.llRecommendBox, "field 'llRecommendBox'", LinearLayout.class);
    // rllMch and llRelated are RoundLinearLayouts, rtxToMchHome is a RoundTextView and ivMchAvatar
    // is a NiceImageView, all from com.view.round.
    target.rllMch = Utils.findRequiredViewAsType(source, R.id.rllMch, "field 'rllMch'", RoundLinearLayout.class);
    target.ivMchAvatar = Utils.findRequiredViewAsType(source, R.id.ivMchAvatar, "field 'ivMchAvatar'", NiceImageView.class);
    target.txMchTitle = Utils.findRequiredViewAsType(source, R.id.txMchTitle, "field 'txMchTitle'", TextView.class);
    target.txMchIntro = Utils.findRequiredViewAsType(source, R.id.txMchIntro, "field 'txMchIntro'", TextView.class);
    target.rtxToMchHome = Utils.findRequiredViewAsType(source, R.id.rtxToMchHome, "field 'rtxToMchHome'", RoundTextView.class);
    target.llBoxIntegral = Utils.findRequiredViewAsType(source, R.id.ll_box_integral, "field 'llBoxIntegral'", RelativeLayout.class);
    // txIntegral and the llBoxIntegral view are both searched from the same root, so the lookups
    // succeed whatever the nesting in the layout.
    target.txIntegral = Utils.findRequiredViewAsType(source, R.id.tx_integral, "field 'txIntegral'", TextView.class);
    target.rvRelatedSku = Utils.findRequiredViewAsType(source, R.id.rv_related_sku, "field 'rvRelatedSku'", RecyclerView.class);
    target.llRelated = Utils.findRequiredViewAsType(source, R.id.llRelated, "field 'llRelated'", RoundLinearLayout.class);
    target.rlPrivilege = Utils.findRequiredViewAsType(source, R.id.rlPrivilege, "field 'rlPrivilege'", RelativeLayout.class);
    // rlPrivilegeDiv is bound only as View, so any view class under that id passes; the assignment
    // compiles only because the field is declared as a View.
    target.rlPrivilegeDiv = Utils.findRequiredViewAsType(source, R.id.rlPrivilegeDiv, "field 'rlPrivilegeDiv'", View.class);
    target.txMoreGoodsTitle = Utils.findRequiredViewAsType(source, R.id.txMoreGoodsTitle, "field 'txMoreGoodsTitle'", TextView.class);
    // indicator must be a NumIndicator, and it is looked up separately from banner.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NumIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // txPriceTitle1 and txPriceTitle2 are two distinct ids; swapping them in the layout swaps the
    // texts without any error.
    target.txPriceTitle1 = Utils.findRequiredViewAsType(source, R.id.txPriceTitle1, "field 'txPriceTitle1'", TextView.class);
    target.txPriceTitle2 = Utils.findRequiredViewAsType(source, R.id.txPriceTitle2, "field 'txPriceTitle2'", TextView.class);
    target.llPriceAct = Utils.findRequiredViewAsType(source, R.id.llPriceAct, "field 'llPriceAct'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.llActivity, "field 'llActivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the reference into a local before nulling the field, so the clears below still reach
    // the activity.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind fails at the check above instead of running again.
    this.target = null;

    // Every field bound above is nulled here in the same order. A view field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbind.
    target.ivBack = null;
    target.tvCommon = null;
    target.llCommon = null;
    target.rvGiveImg = null;
    target.tvTitle = null;
    target.tvDetails = null;
    target.xbanner = null;
    target.tvMoney = null;
    target.rvSku = null;
    target.webDetails = null;
    target.rvWswImg = null;
    target.tvPostTime = null;
    target.llContent = null;
    target.ivCard = null;
    target.tvCard = null;
    target.tvCardNum = null;
    target.rlCard = null;
    target.rlPost = null;
    target.ivAdd = null;
    target.tvTimeTitle = null;
    target.tvTimer = null;
    target.ivShare = null;
    target.txBannerNum = null;
    target.tvAddCard = null;
    target.llActivityTime = null;
    target.tvOldMoney = null;
    target.llAllActivity = null;
    target.tvGoodsActivity = null;
    target.tvActivityTimeContent = null;
    target.tvLimitDesc = null;
    target.llActivityNum = null;
    target.tvActivityNumContent = null;
    target.tvActivityContent = null;
    target.rvRecommend = null;
    target.llRecommendBox = null;
    target.rllMch = null;
    target.ivMchAvatar = null;
    target.txMchTitle = null;
    target.txMchIntro = null;
    target.rtxToMchHome = null;
    target.llBoxIntegral = null;
    target.txIntegral = null;
    target.rvRelatedSku = null;
    target.llRelated = null;
    target.rlPrivilege = null;
    target.rlPrivilegeDiv = null;
    target.txMoreGoodsTitle = null;
    target.indicator = null;
    target.banner = null;
    target.txPriceTitle1 = null;
    target.txPriceTitle2 = null;
    target.llPriceAct = null;
    target.llActivity = null;
  }
}
