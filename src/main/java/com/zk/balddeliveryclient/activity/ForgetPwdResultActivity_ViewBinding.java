/*
 * Connects the views of ForgetPwdResultActivity's layout to the activity's fields, then
 * disconnects them. The constructor finds each view by ID under a root view and stores it, typed,
 * in the matching field. unbind nulls those fields and drops the activity reference, and it may
 * run only once.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class ForgetPwdResultActivity_ViewBinding implements Unbinder {
  private ForgetPwdResultActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * lookups fail.
   */
  @UiThread
  public ForgetPwdResultActivity_ViewBinding(ForgetPwdResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the ID is missing under source or the view has another type, so
   * the layout and the field types must stay in step.
   */
  @UiThread
  public ForgetPwdResultActivity_ViewBinding(ForgetPwdResultActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivReShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_re_show_pwd, "field 'ivReShowPwd'", ImageView.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdResultActivity target = this.target;
    // A second unbind throws; clearing target first leaves this binding without a hold on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.ivShowPwd = null;
    target.etPwd = null;
    target.ivReShowPwd = null;
    target.etRePwd = null;
    target.tvSubmit = null;
  }
}
