/*
 * Binds six views of SubmitSuccessActivity's layout to its fields, including svBack, which the
 * activity wires to open MainActivity. The one-argument constructor searches the window's decor
 * view, so the content view must be set first. Each lookup throws if its id is missing or the
 * view's class differs from the field. unbind may run only once and nulls all six fields.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which makes a repeated call throw.
   */
  private SubmitSuccessActivity target;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    // Delegates with the decor view as root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.svSubmitIcon = Utils.findRequiredViewAsType(source, R.id.sv_submit_icon, "field 'svSubmitIcon'", ImageView.class);
    target.submitIconTip = Utils.findRequiredViewAsType(source, R.id.submit_icon_tip, "field 'submitIconTip'", TextView.class);
    // Bound last but used in initEvent like the others; because the lookup is required, a layout
    // without sv_back fails at bind time.
    target.svBack = Utils.findRequiredViewAsType(source, R.id.sv_back, "field 'svBack'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target before the fields, so calling unbind twice throws IllegalStateException
    // instead of silently succeeding.
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.svSubmitIcon = null;
    target.submitIconTip = null;
    target.svBack = null;
  }
}
