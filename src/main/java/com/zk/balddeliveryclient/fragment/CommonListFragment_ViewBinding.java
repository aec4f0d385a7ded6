/*
 * Binds the views of an inflated layout to the fields of a CommonListFragment and later releases
 * them. The constructor looks up each view by id inside the given source view, checks it against
 * the field's declared type, and assigns it to the fragment. unbind reverses this by nulling every
 * bound field. It may run once per binding: a second call throws.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;

public class CommonListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null means the bindings have already been cleared.
   */
  private CommonListFragment target;

  /**
   * Each lookup is required, so the layout passed as source must contain all sixteen ids with
   * compatible view classes. Otherwise Butterknife fails, and the quoted field description names
   * the failing field.
   */
  public CommonListFragment_ViewBinding(CommonListFragment target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rvCommon, "field 'rvCommon'", RecyclerView.class);
    target.srlCommon = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'srlCommon'", SmartRefreshLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llCommonTitle = Utils.findRequiredViewAsType(source, R.id.llCommonTitle, "field 'llCommonTitle'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrolltext, "field 'scrollTextView'", ScrollTextView.class);
    target.scvMain = Utils.findRequiredViewAsType(source, R.id.scvMain, "field 'scvMain'", NestedScrollView.class);
    // The field and lookup use the custom MyRecyclerView type rather than RecyclerView, so the
    // view at rv_recommend must be that class.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", MyRecyclerView.class);
    target.llRecommendBox = Utils.findRequiredViewAsType(source, R.id.llRecommendBox, "field 'llRecommendBox'", LinearLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.rvMenuTitle = Utils.findRequiredViewAsType(source, R.id.rv_menu_title, "field 'rvMenuTitle'", RecyclerView.class);
    target.rtxCommonMore = Utils.findRequiredViewAsType(source, R.id.rtx_common_more, "field 'rtxCommonMore'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    CommonListFragment target = this.target;
    // This guard is why unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // fragment.
    this.target = null;

    // Nulling each field removes the fragment's references to views from the released layout.
    target.ivSearch = null;
    target.toolbar = null;
    target.rvCommon = null;
    target.srlCommon = null;
    target.llContainer = null;
    target.llSearch = null;
    target.llEmpty = null;
    target.llCommonTitle = null;
    target.ll_top = null;
    target.scrollTextView = null;
    target.scvMain = null;
    target.rvRecommend = null;
    target.llRecommendBox = null;
    target.textSwitcher = null;
    target.rvMenuTitle = null;
    target.rtxCommonMore = null;
  }
}
