/*
 * Connects FeedbackIndexActivity's view fields to the views found by id under a root view, and
 * clears them again in `unbind`. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.zk.balddeliveryclient.activity.feedBack;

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
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;

public class FeedbackIndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FeedbackIndexActivity target;

  @UiThread
  public FeedbackIndexActivity_ViewBinding(FeedbackIndexActivity target) {
    // The decor view only holds these views once the activity's layout is set, so this must run
    // after the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackIndexActivity_ViewBinding(FeedbackIndexActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the quoted text names the
    // field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txQuestionBox = Utils.findRequiredViewAsType(source, R.id.txQuestionBox, "field 'txQuestionBox'", LinearLayout.class);
    target.txQuestion = Utils.findRequiredViewAsType(source, R.id.txQuestion, "field 'txQuestion'", RoundTextView.class);
    target.txTimeBox = Utils.findRequiredViewAsType(source, R.id.txTimeBox, "field 'txTimeBox'", LinearLayout.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.txTime, "field 'txTime'", RoundTextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.btnFeedBack = Utils.findRequiredViewAsType(source, R.id.btnFeedBack, "field 'btnFeedBack'", RelativeLayout.class);
    target.srfIndex = Utils.findRequiredViewAsType(source, R.id.srfIndex, "field 'srfIndex'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackIndexActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.txQuestionBox = null;
    target.txQuestion = null;
    target.txTimeBox = null;
    target.txTime = null;
    target.llEmpty = null;
    target.btnFeedBack = null;
    target.srfIndex = null;
    target.rvList = null;
  }
}
