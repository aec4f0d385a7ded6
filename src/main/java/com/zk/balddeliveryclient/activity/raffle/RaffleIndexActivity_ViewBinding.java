/*
 * Binds the twelve view fields of RaffleIndexActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor searches
 * the given view, and ButterKnife's Utils fails if a required view is missing or has another type.
 * unbind nulls the stored target and every field it set.
 */
package com.zk.balddeliveryclient.activity.raffle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.view.round.RoundLinearLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.raffle.view.LuckPan;

public class RaffleIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; null after unbind, which marks the binding as cleared.
   */
  private RaffleIndexActivity target;

  public RaffleIndexActivity_ViewBinding(RaffleIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RaffleIndexActivity_ViewBinding(RaffleIndexActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txGuiZe = Utils.findRequiredViewAsType(source, R.id.txGuiZe, "field 'txGuiZe'", TextView.class);
    target.txDetail = Utils.findRequiredViewAsType(source, R.id.txDetail, "field 'txDetail'", TextView.class);
    target.txDesc = Utils.findRequiredViewAsType(source, R.id.txDesc, "field 'txDesc'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.txTime, "field 'txTime'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvRaffle = Utils.findRequiredViewAsType(source, R.id.tvRaffle, "field 'tvRaffle'", TextView.class);
    target.tvRaffleTimes = Utils.findRequiredViewAsType(source, R.id.tvRaffleTimes, "field 'tvRaffleTimes'", TextView.class);
    target.rlLuckWheel = Utils.findRequiredViewAsType(source, R.id.rlLuckWheel, "field 'rlLuckWheel'", RelativeLayout.class);
    target.rllTip = Utils.findRequiredViewAsType(source, R.id.rllTip, "field 'rllTip'", RoundLinearLayout.class);
    target.luckPan = Utils.findRequiredViewAsType(source, R.id.luckPan, "field 'luckPan'", LuckPan.class);
  }

  @Override
  public void unbind() {
    RaffleIndexActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, so a failure partway through
    // still counts as cleared.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.txGuiZe = null;
    target.txDetail = null;
    target.txDesc = null;
    target.txTime = null;
    target.tvOther = null;
    target.tvRaffle = null;
    target.tvRaffleTimes = null;
    target.rlLuckWheel = null;
    target.rllTip = null;
    target.luckPan = null;
  }
}
