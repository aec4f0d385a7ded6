/*
 * Binds fifteen LoginActivity views by id: the wx icon and its text, the phone and password
 * inputs, the password-visibility icon, and the links and buttons around them. unbind nulls the
 * same fields. Each lookup is required, so a layout missing any of these ids fails while binding
 * rather than later, when a field is used.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Takes the window's decor view as the root; the layout must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of the lookups does not matter, since each field is assigned on its own.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    // The phone and password inputs, then the icon bound as ivShowPwd next to the password.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    // Here field names follow the ids except login, which keeps the bare id login.
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    // userXieYi, ysXieYi and cbPrivilege use their ids exactly as written, in camel case, unlike
    // the underscore ids around them.
    target.userXieYi = Utils.findRequiredViewAsType(source, R.id.userXieYi, "field 'userXieYi'", TextView.class);
    target.ysXieYi = Utils.findRequiredViewAsType(source, R.id.ysXieYi, "field 'ysXieYi'", TextView.class);
    target.cbPrivilege = Utils.findRequiredViewAsType(source, R.id.cbPrivilege, "field 'cbPrivilege'", CheckBox.class);
    // loginSelect, tvPwdCode and tvSendCode are bound like the rest; their use is up to
    // LoginActivity.
    target.loginSelect = Utils.findRequiredViewAsType(source, R.id.login_select, "field 'loginSelect'", TextView.class);
    target.tvPwdCode = Utils.findRequiredViewAsType(source, R.id.tv_pwd_code, "field 'tvPwdCode'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing its fields.
    this.target = null;

    target.ivWx = null;
    target.tvWxLogin = null;
    target.etPhone = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.tvForgetPwd = null;
    target.login = null;
    target.tvRegister = null;
    target.tvRightTitle = null;
    target.userXieYi = null;
    target.ysXieYi = null;
    target.cbPrivilege = null;
    target.loginSelect = null;
    target.tvPwdCode = null;
    target.tvSendCode = null;
  }
}
