/*
 * Finds the four header views of TaiZhangActivity by id and writes them into its fields, then
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one takes any root view.
 */
package com.zk.balddeliveryclient.activity.taizhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class TaiZhangActivity_ViewBinding implements Unbinder {
  private TaiZhangActivity target;

  public TaiZhangActivity_ViewBinding(TaiZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaiZhangActivity_ViewBinding(final TaiZhangActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has another type, and names the field in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTabStat = Utils.findRequiredViewAsType(source, R.id.tv_tab_stat, "field 'tvTabStat'", TextView.class);
    target.tvTabDetail = Utils.findRequiredViewAsType(source, R.id.tv_tab_detail, "field 'tvTabDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    TaiZhangActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTabStat = null;
    target.tvTabDetail = null;
  }
}
