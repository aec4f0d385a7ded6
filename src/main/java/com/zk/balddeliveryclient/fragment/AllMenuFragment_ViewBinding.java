/*
 * Copies views out of an inflated layout into the fields of an AllMenuFragment and later clears
 * them. The constructor does every lookup at once through ButterKnife's findRequiredViewAsType,
 * which throws an IllegalStateException when an id is absent or the view has another type.
 * unbind() nulls the same fields and works once per binding.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.ScrollTextView;

public class AllMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind(); once it is null, the binding counts as
   * cleared.
   */
  private AllMenuFragment target;

  /**
   * Lookups run in order. If one throws, the fields assigned before it stay set on the fragment
   * and the later ones are left untouched.
   */
  public AllMenuFragment_ViewBinding(AllMenuFragment target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The cast type is TextView, so the layout's iv_search element must be a TextView or a
    // subclass; changing the field's type means changing the class here too.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMenuTitle = Utils.findRequiredViewAsType(source, R.id.rv_menu_title, "field 'rvMenuTitle'", RecyclerView.class);
    target.rvSubTitle = Utils.findRequiredViewAsType(source, R.id.rv_sub_title, "field 'rvSubTitle'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The id scrolltext differs from the field name, so a rename on either side must be carried
    // into this line.
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrolltext, "field 'scrollTextView'", ScrollTextView.class);
    target.llScrolltextMore = Utils.findRequiredViewAsType(source, R.id.llScrolltextMore, "field 'llScrolltextMore'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.srfAllMenu = Utils.findRequiredViewAsType(source, R.id.srf_all_menu, "field 'srfAllMenu'", SmartRefreshLayout.class);
    target.srlRv = Utils.findRequiredViewAsType(source, R.id.srl_rv, "field 'srlRv'", SmartRefreshLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.llMenuGoods = Utils.findRequiredViewAsType(source, R.id.llMenuGoods, "field 'llMenuGoods'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllMenuFragment target = this.target;
    // A second call finds target null and fails at once instead of touching a fragment it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added above must be added here as
    // well, or the fragment keeps that view after unbinding.
    target.llSearch = null;
    target.ivSearch = null;
    target.toolbar = null;
    target.rvMenuTitle = null;
    target.rvSubTitle = null;
    target.rvGoods = null;
    target.ll_top = null;
    target.flContent = null;
    target.scrollTextView = null;
    target.llScrolltextMore = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.srfAllMenu = null;
    target.srlRv = null;
    target.textSwitcher = null;
    target.llMenuGoods = null;
    target.flContainer = null;
  }
}
