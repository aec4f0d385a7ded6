/*
 * Finds the six views of YanXuanActivity by id in a root view and stores them in its fields.
 * unbind clears those fields and the held activity again. ButterKnife's required lookup fails if
 * an id is missing from the layout or has another type.
 */
package com.zk.balddeliveryclient.activity.yanxuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.R;

public class YanXuanActivity_ViewBinding implements Unbinder {
  private YanXuanActivity target;

  public YanXuanActivity_ViewBinding(YanXuanActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the layout has
    // to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public YanXuanActivity_ViewBinding(YanXuanActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rvBrand, "field 'rvBrand'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YanXuanActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xbanner = null;
    target.rvBrand = null;
    target.rv = null;
    target.srf = null;
  }
}
