/*
 * Fills the fragment's two view fields, rvGoods and srlRv, from the inflated layout and clears
 * them again on unbind. findRequiredViewAsType fails if either id is missing or has the wrong
 * type, and a second unbind throws.
 */
package com.zk.balddeliveryclient.activity.mch.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class CategoryGoodsFragment_ViewBinding implements Unbinder {
  private CategoryGoodsFragment target;

  @UiThread
  public CategoryGoodsFragment_ViewBinding(CategoryGoodsFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.srlRv = Utils.findRequiredViewAsType(source, R.id.srlRv, "field 'srlRv'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsFragment target = this.target;
    // target is set to null below, so any later call finds it null and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.srlRv = null;
  }
}
