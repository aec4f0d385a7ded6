/*
 * Binds eight views of the YanXuanNewActivity layout to that activity's fields by resource id, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * search root and passes it to the two-argument constructor. That constructor looks up each view
 * and casts it to the declared type. ButterKnife's required lookup throws if an id is absent.
 * unbind nulls the stored target and every bound field, so a second call finds no target and
 * throws.
 */
package com.zk.balddeliveryclient.activity.yanxuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

public class YanXuanNewActivity_ViewBinding implements Unbinder {
  private YanXuanNewActivity target;

  @UiThread
  public YanXuanNewActivity_ViewBinding(YanXuanNewActivity target) {
    // The decor view is the root of the whole window, so every id set in the activity's content
    // view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanXuanNewActivity_ViewBinding(YanXuanNewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llNewSeckill = Utils.findRequiredViewAsType(source, R.id.llNewSeckill, "field 'llNewSeckill'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
    target.rvSeckill = Utils.findRequiredViewAsType(source, R.id.rvSeckill, "field 'rvSeckill'", RecyclerView.class);
    target.popupAtView = Utils.findRequiredViewAsType(source, R.id.popupAtView, "field 'popupAtView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanXuanNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call reaches the null check above and fails
    // instead of clearing twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srf = null;
    target.llNewSeckill = null;
    target.xbanner = null;
    target.rv = null;
    target.rvSeckill = null;
    target.popupAtView = null;
  }
}
