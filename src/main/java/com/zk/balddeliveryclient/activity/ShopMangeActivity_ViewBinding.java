/*
 * Binds ten views of ShopMangeActivity's layout, including the two tab rows, their labels and
 * indicators, and the fragment container, and nulls them on unbind. The one-argument constructor
 * searches the window's decor view. Each lookup throws if the id is absent. The typed lookups also
 * throw when the view's class does not match the field.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class ShopMangeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind so a repeated call can be detected.
   */
  private ShopMangeActivity target;

  public ShopMangeActivity_ViewBinding(ShopMangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMangeActivity_ViewBinding(ShopMangeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // The two indicator fields are declared as plain View, so this untyped lookup accepts any view
    // with the id and does no cast.
    target.ivShopInfo = Utils.findRequiredView(source, R.id.iv_shop_info, "field 'ivShopInfo'");
    target.ivShopManage = Utils.findRequiredView(source, R.id.iv_shop_manage, "field 'ivShopManage'");
    // The container the activity adds both fragments into. Binding it here does not add anything.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rlShopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shop_info, "field 'rlShopInfo'", RelativeLayout.class);
    target.rlShopStaff = Utils.findRequiredViewAsType(source, R.id.rl_shop_staff, "field 'rlShopStaff'", RelativeLayout.class);
    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    target.tvShopStaff = Utils.findRequiredViewAsType(source, R.id.tv_shop_staff, "field 'tvShopStaff'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target first so a second unbind throws IllegalStateException.
    ShopMangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.ivShopInfo = null;
    target.ivShopManage = null;
    target.flContent = null;
    target.rlShopInfo = null;
    target.rlShopStaff = null;
    target.tvShopInfo = null;
    target.tvShopStaff = null;
  }
}
