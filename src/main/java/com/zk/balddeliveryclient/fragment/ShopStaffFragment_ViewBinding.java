/*
 * Binds the three views of ShopStaffFragment by id from the given root view and clears them again
 * on unbind.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class ShopStaffFragment_ViewBinding implements Unbinder {
  private ShopStaffFragment target;

  public ShopStaffFragment_ViewBinding(ShopStaffFragment target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is used in the error raised when the id is
    // missing or the view has another type.
    target.rvShopStaff = Utils.findRequiredViewAsType(source, R.id.rv_shop_staff, "field 'rvShopStaff'", RecyclerView.class);
    target.srlShopStaff = Utils.findRequiredViewAsType(source, R.id.srl_shop_staff, "field 'srlShopStaff'", SmartRefreshLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopStaffFragment target = this.target;
    // Unbinding works once only; target is set to null here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopStaff = null;
    target.srlShopStaff = null;
    target.tvAdd = null;
  }
}
