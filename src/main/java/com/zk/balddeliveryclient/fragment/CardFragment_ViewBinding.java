/*
 * Binds the tab strip and pager of a CardFragment from its inflated view through ButterKnife,
 * throwing if either view is absent or of another type; unbind() nulls both once.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zk.balddeliveryclient.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() throw.
    this.target = null;

    target.tabMode = null;
    target.viewPager2 = null;
  }
}
