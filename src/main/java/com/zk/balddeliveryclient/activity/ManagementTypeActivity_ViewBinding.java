/*
 * Binds the four views of ManagementTypeActivity by id: back arrow, title, title menu and type
 * list. It clears them on unbind.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class ManagementTypeActivity_ViewBinding implements Unbinder {
  private ManagementTypeActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ManagementTypeActivity_ViewBinding(ManagementTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementTypeActivity_ViewBinding(final ManagementTypeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // The list binds to rv_manage_type and must be a RecyclerView, or binding fails.
    target.rvManageType = Utils.findRequiredViewAsType(source, R.id.rv_manage_type, "field 'rvManageType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagementTypeActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.rvManageType = null;
  }
}
