/*
 * Connects the views of a RemindActivity screen to the activity's fields and later releases them.
 * Either constructor looks up each id under one root view and writes the result straight into the
 * target's fields, so those fields must be reachable from this package. unbind then nulls the same
 * eleven fields and can succeed only once per binding.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.tvHasArrived = Utils.findRequiredViewAsType(source, R.id.tv_has_arrived, "field 'tvHasArrived'", TextView.class);
    // Stored as a plain View with no class check, unlike its neighbours, so any kind of view with
    // this id is accepted.
    target.ivHasArrived = Utils.findRequiredView(source, R.id.iv_has_arrived, "field 'ivHasArrived'");
    target.rlHasArrived = Utils.findRequiredViewAsType(source, R.id.rl_has_arrived, "field 'rlHasArrived'", RelativeLayout.class);
    target.tvNotArrived = Utils.findRequiredViewAsType(source, R.id.tv_not_arrived, "field 'tvNotArrived'", TextView.class);
    target.ivNotArrived = Utils.findRequiredView(source, R.id.iv_not_arrived, "field 'ivNotArrived'");
    target.rlNotArrived = Utils.findRequiredViewAsType(source, R.id.rl_not_arrived, "field 'rlNotArrived'", RelativeLayout.class);
    target.rvRemind = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'rvRemind'", RecyclerView.class);
    target.srlRemind = Utils.findRequiredViewAsType(source, R.id.srl_remind, "field 'srlRemind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before the fields are nulled, so a second unbind sees
    // null and throws instead of repeating the work.
    RemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.tvHasArrived = null;
    target.ivHasArrived = null;
    target.rlHasArrived = null;
    target.tvNotArrived = null;
    target.ivNotArrived = null;
    target.rlNotArrived = null;
    target.rvRemind = null;
    target.srlRemind = null;
  }
}
