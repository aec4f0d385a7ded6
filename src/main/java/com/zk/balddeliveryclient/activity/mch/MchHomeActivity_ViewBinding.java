/*
 * Connects the nine views of the merchant page layout to the fields of MchHomeActivity, and clears
 * them again. Each lookup uses Utils.findRequiredViewAsType, so a missing view or a view of the
 * wrong type fails as soon as the binding is built, not later when the field is used. unbind
 * clears the same nine fields and throws if it is called twice.
 */
package com.zk.balddeliveryclient.activity.mch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.view.round.NiceImageView;
import com.zk.balddeliveryclient.R;

public class MchHomeActivity_ViewBinding implements Unbinder {
  private MchHomeActivity target;

  public MchHomeActivity_ViewBinding(MchHomeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MchHomeActivity_ViewBinding(MchHomeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMchAvatar = Utils.findRequiredViewAsType(source, R.id.ivMchAvatar, "field 'ivMchAvatar'", NiceImageView.class);
    target.txMchTitle = Utils.findRequiredViewAsType(source, R.id.txMchTitle, "field 'txMchTitle'", TextView.class);
    target.txMchIntro = Utils.findRequiredViewAsType(source, R.id.txMchIntro, "field 'txMchIntro'", TextView.class);
    target.tvQl = Utils.findRequiredViewAsType(source, R.id.tvQl, "field 'tvQl'", TextView.class);
    target.rvSubTitle = Utils.findRequiredViewAsType(source, R.id.rv_sub_title, "field 'rvSubTitle'", RecyclerView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MchHomeActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any click handler or network callback that reaches these fields would see null.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivMchAvatar = null;
    target.txMchTitle = null;
    target.txMchIntro = null;
    target.tvQl = null;
    target.rvSubTitle = null;
    target.ivCard = null;
    target.frameLayout = null;
  }
}
