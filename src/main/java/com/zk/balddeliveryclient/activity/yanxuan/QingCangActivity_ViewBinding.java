/*
 * ButterKnife binding for QingCangActivity. The constructors look up the three views by id and
 * store them in the activity's fields, and unbind sets them back to null. The one-argument form
 * searches the window's decor view.
 */
package com.zk.balddeliveryclient.activity.yanxuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class QingCangActivity_ViewBinding implements Unbinder {
  private QingCangActivity target;

  public QingCangActivity_ViewBinding(QingCangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QingCangActivity_ViewBinding(final QingCangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QingCangActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srf = null;
  }
}
