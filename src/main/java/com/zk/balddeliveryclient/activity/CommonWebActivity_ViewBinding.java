/*
 * Connects CommonWebActivity's back button, title, title menu and WebView fields to its layout by
 * id, and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view; unbind fails if called a second time.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if its view is absent or of another
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.wbContent = null;
  }
}
