/*
 * Binds eleven views of SettingActivity's layout to the activity's fields, and later clears them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches whatever root it is given. Each lookup uses findRequiredViewAsType, which throws if the
 * id is missing or the view has a different type; the quoted "field ..." text only appears in that
 * error. unbind may run once after binding and nulls every field it set.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlAlterPwd = Utils.findRequiredViewAsType(source, R.id.rl_alter_pwd, "field 'rlAlterPwd'", RelativeLayout.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.rlAccountLogout = Utils.findRequiredViewAsType(source, R.id.rl_account_logout, "field 'rlAccountLogout'", RelativeLayout.class);
    target.rlUserAgreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy, then clears the field before touching any views. A repeated call
    // therefore sees null and throws IllegalStateException instead of nulling fields twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so click handlers or
    // callbacks that run later must not rely on them.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlAlterPwd = null;
    target.rlClear = null;
    target.tvSignOut = null;
    target.tvTitleMenu = null;
    target.rlAccountLogout = null;
    target.rlUserAgreement = null;
    target.rlPrivacyPolicy = null;
    target.rlVersion = null;
    target.tvVersion = null;
  }
}
