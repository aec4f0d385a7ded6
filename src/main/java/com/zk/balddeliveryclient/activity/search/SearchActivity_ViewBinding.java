/*
 * Binds the search screen's views into the fields of a SearchActivity and clears them again. The
 * constructor looks up each view by its resource id in a source view and assigns it to the
 * matching activity field. unbind() nulls every one of those fields and drops the activity
 * reference. Binding must come first, and unbind() may run only once per binding object.
 */
package com.zk.balddeliveryclient.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.balddeliveryclient.R;

/**
 * Implements ButterKnife's Unbinder, so whoever made the binding keeps this object and calls
 * unbind() when the activity's views go away.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private SearchActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole layout
   * can be found.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the lookups can run against a view tree other than the
   * activity window.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent or
    // the view is not of the given class, and the quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlGoodsBox = Utils.findRequiredViewAsType(source, R.id.rlGoodsBox, "field 'rlGoodsBox'", RelativeLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.atBottom = Utils.findRequiredViewAsType(source, R.id.atBottom, "field 'atBottom'", RelativeLayout.class);
    target.atTop = Utils.findRequiredViewAsType(source, R.id.atTop, "field 'atTop'", LinearLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.searchKeyBox = Utils.findRequiredViewAsType(source, R.id.searchKeyBox, "field 'searchKeyBox'", RelativeLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.btnSearchClear = Utils.findRequiredViewAsType(source, R.id.btn_search_clear, "field 'btnSearchClear'", TextView.class);
    target.llSearchCommandBox = Utils.findRequiredViewAsType(source, R.id.llSearchCommandBox, "field 'llSearchCommandBox'", LinearLayout.class);
    // The field name here differs from the layout id (id_flowlayout_command), so renaming either
    // one means updating this line.
    target.flowlayoutRedCommand = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_command, "field 'flowlayoutRedCommand'", TagFlowLayout.class);
    target.llCommandMenu = Utils.findRequiredViewAsType(source, R.id.llCommandMenu, "field 'llCommandMenu'", RelativeLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.llJuHui = Utils.findRequiredViewAsType(source, R.id.llJuHui, "field 'llJuHui'", LinearLayout.class);
    target.llOftenBuy = Utils.findRequiredViewAsType(source, R.id.llOftenBuy, "field 'llOftenBuy'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    target.rvJuHui = Utils.findRequiredViewAsType(source, R.id.rvJuHui, "field 'rvJuHui'", RecyclerView.class);
    target.rvOftenBuy = Utils.findRequiredViewAsType(source, R.id.rvOftenBuy, "field 'rvOftenBuy'", RecyclerView.class);
    // Again the field and id names differ: smartRefreshLayout uses srf_index and, below, srvMain
    // uses scv_main.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_index, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.srvMain = Utils.findRequiredViewAsType(source, R.id.scv_main, "field 'srvMain'", ScrollView.class);
    target.llSearchHistoryBox = Utils.findRequiredViewAsType(source, R.id.llSearchHistoryBox, "field 'llSearchHistoryBox'", LinearLayout.class);
    // The order of lookups has no effect, because each one reads a separate id from the same root.
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rv_keys, "field 'rvKeys'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the view fields can still be
    // nulled through it.
    SearchActivity target = this.target;
    // A second call finds the target already null and throws, instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after teardown; these assignments
    // must match the set bound in the constructor.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.ivSearch = null;
    target.etContent = null;
    target.idFlowlayout = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.rlGoodsBox = null;
    target.rvGoods = null;
    target.atBottom = null;
    target.atTop = null;
    target.ivCard = null;
    target.tvCardNum = null;
    target.rlCard = null;
    target.searchKeyBox = null;
    target.textSwitcher = null;
    target.btnSearchClear = null;
    target.llSearchCommandBox = null;
    target.flowlayoutRedCommand = null;
    target.llCommandMenu = null;
    target.llHot = null;
    target.llJuHui = null;
    target.llOftenBuy = null;
    target.rvHot = null;
    target.rvJuHui = null;
    target.rvOftenBuy = null;
    target.smartRefreshLayout = null;
    target.srvMain = null;
    target.llSearchHistoryBox = null;
    target.rvKeys = null;
  }
}
