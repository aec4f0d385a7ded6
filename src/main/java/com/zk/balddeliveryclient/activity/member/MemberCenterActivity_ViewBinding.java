/*
 * Connects the member-center activity's view fields to the views in its layout. The constructor
 * looks up each id under a root view and assigns it, cast to the field's type. unbind sets every
 * field to null, so the activity no longer holds the views. unbind works once; a second call
 * throws.
 */
package com.zk.balddeliveryclient.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  /**
   * With no root given, the search runs from the activity window's decor view, so the content
   * layout must already be set.
   */
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the quoted field
    // description appears in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txMemberGradeTag = Utils.findRequiredViewAsType(source, R.id.tv_member_grade_tag, "field 'txMemberGradeTag'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivGradeIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivGradeIcon'", TextView.class);
    target.txShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'txShopName'", TextView.class);
    target.rvRights = Utils.findRequiredViewAsType(source, R.id.rv_member_rights, "field 'rvRights'", RecyclerView.class);
    target.txRightsMemo = Utils.findRequiredViewAsType(source, R.id.tx_rights_memo, "field 'txRightsMemo'", RecyclerView.class);
    target.txGradeMemo = Utils.findRequiredViewAsType(source, R.id.tx_grade_memo, "field 'txGradeMemo'", RecyclerView.class);
    target.rvBarProgress = Utils.findRequiredViewAsType(source, R.id.rv_bar_progress, "field 'rvBarProgress'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.chart_grade, "field 'bar'", BarChart.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the null check above.
    this.target = null;

    target.ivBack = null;
    target.txMemberGradeTag = null;
    target.ivImg = null;
    target.ivGradeIcon = null;
    target.txShopName = null;
    target.rvRights = null;
    target.txRightsMemo = null;
    target.txGradeMemo = null;
    target.rvBarProgress = null;
    target.bar = null;
    target.mBanner = null;
  }
}
