/*
 * Binds fifteen MoreLimitActivity views by id and nulls them all again on unbind. It covers the
 * title bar, a card area with its count, a banner, a name and time row, tab and top-title lists,
 * the main list with its refresh layout, and the scroll view. Every lookup is required and typed,
 * so a missing id or a view of another class fails at bind time with the quoted field name in the
 * error.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class MoreLimitActivity_ViewBinding implements Unbinder {
  private MoreLimitActivity target;

  /**
   * The decor view is the root here, so this works only after the layout is set on the window.
   */
  public MoreLimitActivity_ViewBinding(MoreLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreLimitActivity_ViewBinding(final MoreLimitActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlCard is the RelativeLayout holding the tvCardNum text bound next.
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // The banner must be an XBanner from the xbanner library.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTitleTimer = Utils.findRequiredViewAsType(source, R.id.rl_title_timer, "field 'rlTitleTimer'", RelativeLayout.class);
    // The field is named rvTabGroup but bound to the id rv_tab.
    target.rvTabGroup = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTabGroup'", RecyclerView.class);
    target.rvTimeLimit = Utils.findRequiredViewAsType(source, R.id.rv_time_limit, "field 'rvTimeLimit'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout.
    target.srlTimeLimit = Utils.findRequiredViewAsType(source, R.id.srl_time_limit, "field 'srlTimeLimit'", SmartRefreshLayout.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // rvMidTitleTop is a RecyclerView, while rvMidTitleTopView with the similar name is a
    // RelativeLayout.
    target.rvMidTitleTop = Utils.findRequiredViewAsType(source, R.id.rv_mid_title_top, "field 'rvMidTitleTop'", RecyclerView.class);
    target.rvMidTitleTopView = Utils.findRequiredViewAsType(source, R.id.rv_mid_title_top_view, "field 'rvMidTitleTopView'", RelativeLayout.class);
    // The scroll view must be a plain android ScrollView.
    target.scvMain = Utils.findRequiredViewAsType(source, R.id.scv_main, "field 'scvMain'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MoreLimitActivity target = this.target;
    // A second unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is released from the binding before its fields are cleared.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlCard = null;
    target.tvCardNum = null;
    target.xbanner = null;
    target.tvLimitName = null;
    target.tvTime = null;
    target.rlTitleTimer = null;
    target.rvTabGroup = null;
    target.rvTimeLimit = null;
    target.srlTimeLimit = null;
    target.tvTitleMenu = null;
    target.rvMidTitleTop = null;
    target.rvMidTitleTopView = null;
    target.scvMain = null;
  }
}
