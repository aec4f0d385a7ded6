/*
 * Connects ChangeShopActivity's view fields to the views in its layout, looked up by id, and
 * releases them later. Building it with only the activity searches the whole window's decor view;
 * the second constructor takes an explicit root. unbind clears the fields and can run only once.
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

public class ChangeShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind also uses it to detect a second call.
   */
  private ChangeShopActivity target;

  public ChangeShopActivity_ViewBinding(ChangeShopActivity target) {
    // Uses the window's decor view as the root so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeShopActivity_ViewBinding(ChangeShopActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type. The quoted field name is used in the
    // error when the view is missing or of the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.srlChangeShop = Utils.findRequiredViewAsType(source, R.id.srl_change_shop, "field 'srlChangeShop'", SmartRefreshLayout.class);
    target.tvAddShop = Utils.findRequiredViewAsType(source, R.id.tv_add_shop, "field 'tvAddShop'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeShopActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvShop = null;
    target.srlChangeShop = null;
    target.tvAddShop = null;
    target.tvTitleMenu = null;
  }
}
