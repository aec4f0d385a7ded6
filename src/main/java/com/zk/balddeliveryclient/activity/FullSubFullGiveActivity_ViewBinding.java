/*
 * Connects the views of FullSubFullGiveActivity's layout to the activity's fields and clears them
 * again. The constructor finds nineteen views by ID under a root view, among them a RecyclerView,
 * a SmartRefreshLayout, a NestedScrollView and an XBanner. Two parallel sets of header views, each
 * made of a tab, a price item and a reset item, are bound, the second set named with a 2 suffix.
 * unbind nulls every field it set and drops the activity reference, and a second call throws.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.R;

public class FullSubFullGiveActivity_ViewBinding implements Unbinder {
  private FullSubFullGiveActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  @UiThread
  public FullSubFullGiveActivity_ViewBinding(FullSubFullGiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID or a wrong view type throws, so removing a view from
   * the layout means removing its field and its line here.
   */
  @UiThread
  public FullSubFullGiveActivity_ViewBinding(FullSubFullGiveActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // These two fields carry an ll prefix but are bound as RelativeLayout, so their declared types
    // in the activity must be RelativeLayout.
    target.llStayVisitTop = Utils.findRequiredViewAsType(source, R.id.ll_stay_visit_top, "field 'llStayVisitTop'", RelativeLayout.class);
    target.llStayVisitSelsect = Utils.findRequiredViewAsType(source, R.id.ll_stay_visit_selsect, "field 'llStayVisitSelsect'", RelativeLayout.class);
    // Field names differ from IDs here: llActTap is bound to ll_act_tab, and llActTap2 to
    // ll_act_tab2; search by ID when tracing the layout.
    target.llActTap = Utils.findRequiredViewAsType(source, R.id.ll_act_tab, "field 'llActTap'", LinearLayout.class);
    // The cb-prefixed views are bound as TextView, not CheckBox, so only TextView methods are
    // available through these fields.
    target.cbActTip = Utils.findRequiredViewAsType(source, R.id.cb_act_tip, "field 'cbActTip'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.cbPriceTip = Utils.findRequiredViewAsType(source, R.id.cb_price_tip, "field 'cbPriceTip'", TextView.class);
    target.cbReset = Utils.findRequiredViewAsType(source, R.id.cb_reset, "field 'cbReset'", TextView.class);
    target.llActTap2 = Utils.findRequiredViewAsType(source, R.id.ll_act_tab2, "field 'llActTap2'", LinearLayout.class);
    target.cbActTip2 = Utils.findRequiredViewAsType(source, R.id.cb_act_tip2, "field 'cbActTip2'", TextView.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_price2, "field 'llPrice2'", LinearLayout.class);
    target.cbPriceTip2 = Utils.findRequiredViewAsType(source, R.id.cb_price_tip2, "field 'cbPriceTip2'", TextView.class);
    target.cbReset2 = Utils.findRequiredViewAsType(source, R.id.cb_reset2, "field 'cbReset2'", TextView.class);
    // The list, the refresh layout and the scroll view are separate fields; nesting among them is
    // set by the layout, not here.
    target.rvFullSub = Utils.findRequiredViewAsType(source, R.id.rv_full_sub, "field 'rvFullSub'", RecyclerView.class);
    target.srlFullSub = Utils.findRequiredViewAsType(source, R.id.srl_full_sub, "field 'srlFullSub'", SmartRefreshLayout.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
  }

  /**
   * Must nul exactly the fields the constructor set; a view added above needs its matching line
   * here as well.
   */
  @Override
  public void unbind() {
    FullSubFullGiveActivity target = this.target;
    // Throws on a repeated call because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.llStayVisitTop = null;
    target.llStayVisitSelsect = null;
    target.llActTap = null;
    target.cbActTip = null;
    target.llPrice = null;
    target.cbPriceTip = null;
    target.cbReset = null;
    target.llActTap2 = null;
    target.cbActTip2 = null;
    target.llPrice2 = null;
    target.cbPriceTip2 = null;
    target.cbReset2 = null;
    target.rvFullSub = null;
    target.srlFullSub = null;
    target.nestedSv = null;
    target.xbanner = null;
  }
}
