/*
 * Binds WswActivity's seventeen view fields by id and clears them again. Every lookup is required,
 * so the layout must hold each id with the matching view class or the constructor throws. unbind
 * nulls the same fields and can run only once, since it clears target first.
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
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class WswActivity_ViewBinding implements Unbinder {
  private WswActivity target;

  /**
   * Searches from the window's decor view, so this form works only after the activity has set its
   * content view.
   */
  public WswActivity_ViewBinding(WswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WswActivity_ViewBinding(final WswActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rvTimeLimit must be a MyRecyclerView, while rvTabGroup and rvMidTitleTop below are plain
    // RecyclerViews; changing either class in the layout breaks the cast.
    target.rvTimeLimit = Utils.findRequiredViewAsType(source, R.id.rv_time_limit, "field 'rvTimeLimit'", MyRecyclerView.class);
    target.srlTimeLimit = Utils.findRequiredViewAsType(source, R.id.srl_time_limit, "field 'srlTimeLimit'", SmartRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // The field name and the id differ here: rvTabGroup reads R.id.rv_tab, so renaming that id
    // means changing this line.
    target.rvTabGroup = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTabGroup'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvMidTitleTop = Utils.findRequiredViewAsType(source, R.id.rv_mid_title_top, "field 'rvMidTitleTop'", RecyclerView.class);
    // rvMidTitleTopView is a RelativeLayout despite its prefix, and it has its own id, separate
    // from rvMidTitleTop.
    target.rvMidTitleTopView = Utils.findRequiredViewAsType(source, R.id.rv_mid_title_top_view, "field 'rvMidTitleTopView'", RelativeLayout.class);
    target.actContent = Utils.findRequiredViewAsType(source, R.id.act_content, "field 'actContent'", RelativeLayout.class);
    target.scvMain = Utils.findRequiredViewAsType(source, R.id.scv_main, "field 'scvMain'", ScrollView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // The quoted strings are used only in the exception message when a lookup fails.
    target.atRule = Utils.findRequiredViewAsType(source, R.id.at_rule, "field 'atRule'", TextView.class);
  }

  @Override
  public void unbind() {
    WswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no reference to the activity. The nulling below then drops
    // the activity's own references to the views.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvTimeLimit = null;
    target.srlTimeLimit = null;
    target.xbanner = null;
    target.rlCard = null;
    target.tvCardNum = null;
    target.rvTabGroup = null;
    target.tips = null;
    target.tvLimitName = null;
    target.tvTime = null;
    target.rvMidTitleTop = null;
    target.rvMidTitleTopView = null;
    target.actContent = null;
    target.scvMain = null;
    target.tvTitleMenu = null;
    target.atRule = null;
  }
}
