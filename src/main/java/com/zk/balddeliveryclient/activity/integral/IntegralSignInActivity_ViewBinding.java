/*
 * Connects the sign-in activity's annotated fields to their views by id and clears them on unbind.
 * Every lookup is required and checked against the field's type. A layout that lacks one of these
 * ids, or uses a different view class, fails as soon as binding runs, naming the field.
 */
package com.zk.balddeliveryclient.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class IntegralSignInActivity_ViewBinding implements Unbinder {
  private IntegralSignInActivity target;

  public IntegralSignInActivity_ViewBinding(IntegralSignInActivity target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralSignInActivity_ViewBinding(final IntegralSignInActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralSignInActivity target = this.target;
    // Unbinding twice throws rather than passing silently. The target reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so no callback may use them.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.tvSignDays = null;
    target.rvSign = null;
    target.tvSignIn = null;
    target.tvShop = null;
  }
}
