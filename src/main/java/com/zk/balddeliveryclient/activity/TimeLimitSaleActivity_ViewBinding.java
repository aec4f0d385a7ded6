/*
 * Fills the six BindView fields of TimeLimitSaleActivity with views found by id under a root view,
 * and unbind clears them and releases the target.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.R;

public class TimeLimitSaleActivity_ViewBinding implements Unbinder {
  private TimeLimitSaleActivity target;

  public TimeLimitSaleActivity_ViewBinding(TimeLimitSaleActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TimeLimitSaleActivity_ViewBinding(TimeLimitSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rvTimeLimit = Utils.findRequiredViewAsType(source, R.id.rv_time_limit, "field 'rvTimeLimit'", RecyclerView.class);
    target.srlTimeLimit = Utils.findRequiredViewAsType(source, R.id.srl_time_limit, "field 'srlTimeLimit'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimeLimitSaleActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.xbanner = null;
    target.rvTimeLimit = null;
    target.srlTimeLimit = null;
  }
}
