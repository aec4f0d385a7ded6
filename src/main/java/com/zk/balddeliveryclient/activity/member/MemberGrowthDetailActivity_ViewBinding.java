/*
 * Fills the activity's five view fields by id from a view tree and sets them back to null on
 * unbind.
 */
package com.zk.balddeliveryclient.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class MemberGrowthDetailActivity_ViewBinding implements Unbinder {
  private MemberGrowthDetailActivity target;

  public MemberGrowthDetailActivity_ViewBinding(MemberGrowthDetailActivity target) {
    // Looks in the window's decor view, so the activity's content view must already be set, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MemberGrowthDetailActivity_ViewBinding(final MemberGrowthDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, when the id is absent or the view is
    // not an ImageView. A layout change that breaks this fails here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'rvRights'", RecyclerView.class);
    target.srfDetail = Utils.findRequiredViewAsType(source, R.id.srf_detail, "field 'srfDetail'", SmartRefreshLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberGrowthDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvRights = null;
    target.srfDetail = null;
    target.rvDetail = null;
  }
}
