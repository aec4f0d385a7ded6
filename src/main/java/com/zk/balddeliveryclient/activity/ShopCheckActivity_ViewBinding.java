/*
 * Binds five views of ShopCheckActivity's layout to its fields and clears them on unbind. The
 * single-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view is of the wrong type. Among them is svEmptyTip, the text view the activity
 * writes its review message into.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class ShopCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, so a second call throws.
   */
  private ShopCheckActivity target;

  public ShopCheckActivity_ViewBinding(ShopCheckActivity target) {
    // Requires the activity's layout to be set already, since the lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCheckActivity_ViewBinding(ShopCheckActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.svEmptyIcon = Utils.findRequiredViewAsType(source, R.id.sv_empty_icon, "field 'svEmptyIcon'", ImageView.class);
    target.svEmptyTip = Utils.findRequiredViewAsType(source, R.id.sv_empty_tip, "field 'svEmptyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target before nulling the views, so calling unbind a second time fails fast with
    // IllegalStateException.
    ShopCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.svEmptyIcon = null;
    target.svEmptyTip = null;
  }
}
