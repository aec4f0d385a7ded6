/*
 * Binds the calendar screen's views into its fields and clears them again. The one-argument
 * constructor searches the activity's decor view. Each required lookup fails when the id is
 * missing or the view has another type. unbind takes the stored target, nulls it, then clears each
 * field, so a second call throws.
 */
package com.zk.balddeliveryclient.activity.taizhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class LedgerActivity_ViewBinding implements Unbinder {
  private LedgerActivity target;

  public LedgerActivity_ViewBinding(LedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedgerActivity_ViewBinding(LedgerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    // The calendar list and the query button are the views that LedgerActivity wires up in initRv
    // and initEvent.
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.rvCalendar = null;
    target.tvQuery = null;
  }
}
