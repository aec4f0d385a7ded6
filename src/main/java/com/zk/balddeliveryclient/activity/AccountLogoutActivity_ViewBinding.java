/*
 * Binds the five views of the account-deletion screen to AccountLogoutActivity's fields by id, and
 * nulls them again on unbind.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountLogoutActivity_ViewBinding(final AccountLogoutActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type; the quoted field name appears in the error raised when
    // an id is missing or of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountLogoutActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing the fields, so it keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPwd = null;
    target.cbAgree = null;
    target.tvLogout = null;
  }
}
