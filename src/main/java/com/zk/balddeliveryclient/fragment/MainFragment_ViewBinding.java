/*
 * Fills the view fields of a MainFragment from its inflated layout and later clears them. The
 * constructor performs every lookup through ButterKnife's findRequiredViewAsType, which throws an
 * IllegalStateException when an id is missing or the view is of another type. Each id listed must
 * therefore exist in the layout with a compatible class. unbind() releases all of them in one
 * pass.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.to.aboomy.pager2banner.Banner;
import com.view.round.RoundTextView;
import com.view.swiper.swiperToRightMore.SwipeRightToMoreLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is the only guard against clearing
   * twice.
   */
  private MainFragment target;

  /**
   * Assignments run in order; an exception partway through leaves the earlier fields bound and the
   * later ones untouched.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each call's third argument names the field only for the exception message; the class
    // argument decides the cast, so it must match the field's declared type.
    target.rlRaffle = Utils.findRequiredViewAsType(source, R.id.rlRaffle, "field 'rlRaffle'", RelativeLayout.class);
    target.ivRaffle = Utils.findRequiredViewAsType(source, R.id.iv_raffle, "field 'ivRaffle'", ImageView.class);
    target.ivRaffleClose = Utils.findRequiredViewAsType(source, R.id.iv_raffle_close, "field 'ivRaffleClose'", ImageView.class);
    // Cast to ImageView here, while the same-named field in AllMenuFragment's binding is cast to
    // TextView; the types follow each fragment's own field, not the name.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.txSearch = Utils.findRequiredViewAsType(source, R.id.tx_search, "field 'txSearch'", TextView.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", LinearLayout.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", GridView.class);
    // XBanner here and Banner further down come from two different libraries, so each field must
    // keep its own class.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    // Cast to the androidx NestedScrollView, so a platform ScrollView under this id would fail the
    // type check.
    target.scvMain = Utils.findRequiredViewAsType(source, R.id.scv_main, "field 'scvMain'", NestedScrollView.class);
    target.rvMidTitle = Utils.findRequiredViewAsType(source, R.id.rvMidTitle, "field 'rvMidTitle'", RecyclerView.class);
    // The ids mix styles: rvMidTitleTop is camel case while the wrapper below uses
    // rv_mid_title_top_view, so the R.id names must be copied exactly.
    target.rvMidTitleTop = Utils.findRequiredViewAsType(source, R.id.rvMidTitleTop, "field 'rvMidTitleTop'", RecyclerView.class);
    target.rvMidTitleTopView = Utils.findRequiredViewAsType(source, R.id.rv_mid_title_top_view, "field 'rvMidTitleTopView'", RelativeLayout.class);
    // Cast to the app's own MyRecyclerView rather than RecyclerView, so the layout must declare
    // that subclass, or one of its subclasses, for this id.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", MyRecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // The ids ending in _1 feed the fields ending in One; this second set of search, phone and
    // message views is bound separately from the first, and both sets must exist.
    target.llSearchOne = Utils.findRequiredViewAsType(source, R.id.ll_search_1, "field 'llSearchOne'", LinearLayout.class);
    target.ivCallPhoneOne = Utils.findRequiredViewAsType(source, R.id.iv_call_phone_1, "field 'ivCallPhoneOne'", ImageView.class);
    target.ivMessageOne = Utils.findRequiredViewAsType(source, R.id.iv_message_1, "field 'ivMessageOne'", ImageView.class);
    target.srfIndex = Utils.findRequiredViewAsType(source, R.id.srf_index, "field 'srfIndex'", SmartRefreshLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.llLimit, "field 'llLimit'", LinearLayout.class);
    target.llDayPrice = Utils.findRequiredViewAsType(source, R.id.llDayPrice, "field 'llDayPrice'", LinearLayout.class);
    target.tvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'tvTimeStatus'", TextView.class);
    target.tvDayStatus = Utils.findRequiredViewAsType(source, R.id.tv_day_status, "field 'tvDayStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
    target.tvLimitMore = Utils.findRequiredViewAsType(source, R.id.tv_limit_more, "field 'tvLimitMore'", TextView.class);
    // tvLimitMore and tvLimitMore2 are separate views with their own ids, and both are required.
    target.tvLimitMore2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_more2, "field 'tvLimitMore2'", TextView.class);
    target.tvDayPriceMore = Utils.findRequiredViewAsType(source, R.id.tv_day_price_more, "field 'tvDayPriceMore'", TextView.class);
    target.rvTimeLimit = Utils.findRequiredViewAsType(source, R.id.rv_time_limit, "field 'rvTimeLimit'", RecyclerView.class);
    target.rvDayPrice = Utils.findRequiredViewAsType(source, R.id.rv_day_price, "field 'rvDayPrice'", RecyclerView.class);
    target.topSearch = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'topSearch'", LinearLayout.class);
    target.topSearchOne = Utils.findRequiredViewAsType(source, R.id.top_search_1, "field 'topSearchOne'", RelativeLayout.class);
    // The field keeps the capitalised name IvHomeTopBg, matching an id with the same spelling;
    // references must use it exactly as written.
    target.IvHomeTopBg = Utils.findRequiredViewAsType(source, R.id.IvHomeTopBg, "field 'IvHomeTopBg'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrolltext, "field 'scrollTextView'", ScrollTextView.class);
    target.llScrolltextMore = Utils.findRequiredViewAsType(source, R.id.llScrolltextMore, "field 'llScrolltextMore'", LinearLayout.class);
    target.rlBottomLine = Utils.findRequiredViewAsType(source, R.id.rl_bottom_line, "field 'rlBottomLine'", RelativeLayout.class);
    target.rl_single_sec_wrapper = Utils.findRequiredViewAsType(source, R.id.rl_single_sec_wrapper, "field 'rl_single_sec_wrapper'", RelativeLayout.class);
    target.rll_multi_sec_wrapper = Utils.findRequiredViewAsType(source, R.id.rll_multi_sec_wrapper, "field 'rll_multi_sec_wrapper'", LinearLayout.class);
    target.ll_sec_goods_wrapper = Utils.findRequiredViewAsType(source, R.id.ll_sec_goods_wrapper, "field 'll_sec_goods_wrapper'", LinearLayout.class);
    target.rv_sec_title = Utils.findRequiredViewAsType(source, R.id.rv_sec_title, "field 'rv_sec_title'", RecyclerView.class);
    // Bound as CardView despite its ll prefix, so the fragment's field must be declared as
    // CardView or a supertype of it.
    target.llNewer = Utils.findRequiredViewAsType(source, R.id.llNewer, "field 'llNewer'", CardView.class);
    target.rvNewer = Utils.findRequiredViewAsType(source, R.id.rvNewer, "field 'rvNewer'", RecyclerView.class);
    // Cast to plain TextView, so any TextView subclass in the layout passes, whereas rtxSubWx
    // below must be a RoundTextView or a subclass of it.
    target.rtvNewerMore = Utils.findRequiredViewAsType(source, R.id.rtvNewerMore, "field 'rtvNewerMore'", TextView.class);
    // llYanxuanNew and llYanxuan are separate LinearLayouts, as are the two buttons that follow;
    // each pair needs both ids present.
    target.llYanxuanNew = Utils.findRequiredViewAsType(source, R.id.llYanxuanNew, "field 'llYanxuanNew'", LinearLayout.class);
    target.llYanxuan = Utils.findRequiredViewAsType(source, R.id.llYanxuan, "field 'llYanxuan'", LinearLayout.class);
    target.yanxuanNewBtn = Utils.findRequiredViewAsType(source, R.id.yanxuanNewBtn, "field 'yanxuanNewBtn'", TextView.class);
    target.yanxuanBtn = Utils.findRequiredViewAsType(source, R.id.yanxuanBtn, "field 'yanxuanBtn'", TextView.class);
    target.yanxuanTitle = Utils.findRequiredViewAsType(source, R.id.yanxuanTitle, "field 'yanxuanTitle'", TextView.class);
    target.tvYanxuanTitle = Utils.findRequiredViewAsType(source, R.id.tvYanxuanTitle, "field 'tvYanxuanTitle'", TextView.class);
    target.bannerNewerBrand = Utils.findRequiredViewAsType(source, R.id.bannerNewerBrand, "field 'bannerNewerBrand'", Banner.class);
    target.bannerYxBrand = Utils.findRequiredViewAsType(source, R.id.bannerYxBrand, "field 'bannerYxBrand'", Banner.class);
    target.yanxuanDiv = Utils.findRequiredViewAsType(source, R.id.yanxuanDiv, "field 'yanxuanDiv'", LinearLayout.class);
    target.rtxSubWx = Utils.findRequiredViewAsType(source, R.id.rtxSubWx, "field 'rtxSubWx'", RoundTextView.class);
    // The id viewGroup5 does not match the field name, so renaming either side means editing this
    // line; the message text uses the field name.
    target.swipeRightToMoreLayout = Utils.findRequiredViewAsType(source, R.id.viewGroup5, "field 'swipeRightToMoreLayout'", SwipeRightToMoreLayout.class);
  }

  /**
   * Mirrors the constructor: every field assigned there is set to null here, so the fragment holds
   * no view references after unbinding.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail at the check above instead of running
    // twice.
    this.target = null;

    // A field added to the constructor must also be nulled in this list, or the fragment keeps
    // referencing that view.
    target.rlRaffle = null;
    target.ivRaffle = null;
    target.ivRaffleClose = null;
    target.ivSearch = null;
    target.txSearch = null;
    target.textSwitcher = null;
    target.toolbar = null;
    target.toolbarView = null;
    target.gvMenu = null;
    target.xbanner = null;
    target.scvMain = null;
    target.rvMidTitle = null;
    target.rvMidTitleTop = null;
    target.rvMidTitleTopView = null;
    target.rvGoods = null;
    target.llSearch = null;
    target.ivCallPhone = null;
    target.ivMessage = null;
    target.llSearchOne = null;
    target.ivCallPhoneOne = null;
    target.ivMessageOne = null;
    target.srfIndex = null;
    target.tvStore = null;
    target.llLimit = null;
    target.llDayPrice = null;
    target.tvTimeStatus = null;
    target.tvDayStatus = null;
    target.tvTime = null;
    target.tvDayTime = null;
    target.tvLimitMore = null;
    target.tvLimitMore2 = null;
    target.tvDayPriceMore = null;
    target.rvTimeLimit = null;
    target.rvDayPrice = null;
    target.topSearch = null;
    target.topSearchOne = null;
    target.IvHomeTopBg = null;
    target.ll_top = null;
    target.scrollTextView = null;
    target.llScrolltextMore = null;
    target.rlBottomLine = null;
    target.rl_single_sec_wrapper = null;
    target.rll_multi_sec_wrapper = null;
    target.ll_sec_goods_wrapper = null;
    target.rv_sec_title = null;
    target.llNewer = null;
    target.rvNewer = null;
    target.rtvNewerMore = null;
    target.llYanxuanNew = null;
    target.llYanxuan = null;
    target.yanxuanNewBtn = null;
    target.yanxuanBtn = null;
    target.yanxuanTitle = null;
    target.tvYanxuanTitle = null;
    target.bannerNewerBrand = null;
    target.bannerYxBrand = null;
    target.yanxuanDiv = null;
    target.rtxSubWx = null;
    // Last of the list; nothing here touches the views themselves, only the fragment's references
    // to them.
    target.swipeRightToMoreLayout = null;
  }
}
