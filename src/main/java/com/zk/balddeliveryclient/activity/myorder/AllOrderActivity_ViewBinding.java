/*
 * Binds nine views of the activity to its fields by id and sets them all back to null on unbind.
 */
package com.zk.balddeliveryclient.activity.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // The one-argument form looks up views under the window's decor view, so setContentView must
    // come first.
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    // Lookups run in the listed order. The first missing or mistyped view throws
    // IllegalStateException and leaves the remaining fields unset.
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // commenTitle is the field name as written here and in the quoted description.
    target.commenTitle = Utils.findRequiredViewAsType(source, R.id.commen_title, "field 'commenTitle'", LinearLayout.class);
    target.rvOrderTitle = Utils.findRequiredViewAsType(source, R.id.rv_order_title, "field 'rvOrderTitle'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
    // rvRecommend is looked up as MyRecyclerView, so the layout must use that class there, not a
    // plain RecyclerView.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", MyRecyclerView.class);
    // txMoreGoodsTitle is a camelCase id, unlike the others here, and must match the layout
    // exactly.
    target.txMoreGoodsTitle = Utils.findRequiredViewAsType(source, R.id.txMoreGoodsTitle, "field 'txMoreGoodsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTitleMenu = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.commenTitle = null;
    target.rvOrderTitle = null;
    target.rvOrder = null;
    target.srlOrder = null;
    target.rvRecommend = null;
    target.txMoreGoodsTitle = null;
  }
}
