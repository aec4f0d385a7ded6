/*
 * Connects the seven views of the staff form to AddShopStaffActivity's fields and releases them
 * again. With no root given, the views are found under the window's decor view. unbind clears the
 * stored target and every field, and throws if called a second time.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class AddShopStaffActivity_ViewBinding implements Unbinder {
  private AddShopStaffActivity target;

  public AddShopStaffActivity_ViewBinding(AddShopStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source with the stated class, or Utils.findRequiredViewAsType
   * throws. That includes tv_title_menu, which is bound even though AddShopStaffActivity never
   * reads it.
   */
  public AddShopStaffActivity_ViewBinding(AddShopStaffActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvAddStaff = Utils.findRequiredViewAsType(source, R.id.tv_add_staff, "field 'tvAddStaff'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first is what makes a repeated unbind reach the IllegalStateException.
    AddShopStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.etName = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvAddStaff = null;
  }
}
