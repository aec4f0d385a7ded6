package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

/**
 * Connects the nine views of the change-password screen to AlterPwdActivity's fields and releases
 * them on unbind. Three of them are ToggleButtons that AlterPwdActivity uses to show or mask a
 * password field. With no root given, the lookup runs under the window's decor view. A second
 * unbind throws.
 */
public class AlterPwdActivity_ViewBinding implements Unbinder {
  private AlterPwdActivity target;

  public AlterPwdActivity_ViewBinding(AlterPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterPwdActivity_ViewBinding(AlterPwdActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three ids must be ToggleButtons in the layout. A view of any other class under
    // iv_old_pwd, iv_new_pwd or iv_sure_pwd makes the typed lookup throw at binding time.
    target.ivOldPwd = Utils.findRequiredViewAsType(source, R.id.iv_old_pwd, "field 'ivOldPwd'", ToggleButton.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.ivNewPwd = Utils.findRequiredViewAsType(source, R.id.iv_new_pwd, "field 'ivNewPwd'", ToggleButton.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.ivSurePwd = Utils.findRequiredViewAsType(source, R.id.iv_sure_pwd, "field 'ivSurePwd'", ToggleButton.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
    target.tvAlter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tvAlter'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means a repeated call hits the null check and throws.
    AlterPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivOldPwd = null;
    target.etOldPwd = null;
    target.ivNewPwd = null;
    target.etNewPwd = null;
    target.ivSurePwd = null;
    target.etSurePwd = null;
    target.tvAlter = null;
  }
}
