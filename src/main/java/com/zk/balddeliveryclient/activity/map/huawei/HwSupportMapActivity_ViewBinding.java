/*
 * Wires eight views of the map activity's layout into that activity's fields, and clears them
 * again. The two-argument constructor resolves each id under the given root with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind
 * nulls every field and can run only once for each binding.
 */
package com.zk.balddeliveryclient.activity.map.huawei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class HwSupportMapActivity_ViewBinding implements Unbinder {
  private HwSupportMapActivity target;

  public HwSupportMapActivity_ViewBinding(HwSupportMapActivity target) {
    // The whole window is the search root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HwSupportMapActivity_ViewBinding(HwSupportMapActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.poi_list, "field 'mRecyclerView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_position = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'iv_position'", ImageView.class);
  }

  @Override
  public void unbind() {
    HwSupportMapActivity target = this.target;
    // A second unbind throws here rather than doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvConfirm = null;
    target.mRecyclerView = null;
    target.llSearch = null;
    target.tv_location = null;
    target.iv_position = null;
  }
}
