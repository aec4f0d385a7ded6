/*
 * Fills the reminder screen's five view fields from its layout by id and type, and clears them
 * again on unbind. Each lookup is required, so a missing or mistyped view fails at bind time
 * rather than later in the screen.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class MesageIndexActivity_ViewBinding implements Unbinder {
  private MesageIndexActivity target;

  @UiThread
  public MesageIndexActivity_ViewBinding(MesageIndexActivity target) {
    // Binding against the activity's decor view searches its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesageIndexActivity_ViewBinding(MesageIndexActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesageIndexActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.rvMessage = null;
    target.srlMessage = null;
  }
}
