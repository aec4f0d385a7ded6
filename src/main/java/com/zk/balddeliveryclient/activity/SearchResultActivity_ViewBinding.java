/*
 * Binds SearchResultActivity's five view fields by looking up each id in a source view and
 * checking its type; the one-argument constructor uses the activity window's decor view as that
 * source. unbind nulls every bound field and drops the held target, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not of the
    // given class; the quoted field name goes into that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.rvResult = null;
    target.srlResult = null;
  }
}
