/*
 * Binds SelectCategoryActivity's four view fields by id and expected type from a source view,
 * defaulting to the window's decor view when only the activity is given. unbind clears every field
 * and the held target; calling it again throws IllegalStateException because the target is already
 * gone.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  private SelectCategoryActivity target;

  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another class, and the quoted field
    // name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMenu = null;
    target.rvCategory = null;
  }
}
