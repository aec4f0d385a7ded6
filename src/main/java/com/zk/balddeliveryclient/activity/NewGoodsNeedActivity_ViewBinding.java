/*
 * Fills NewGoodsNeedActivity's view fields from the layout and nulls them on unbind. The
 * activity's listeners and submit code can use these fields only between the two calls. Binding
 * throws if any id is missing or belongs to a view of another type.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class NewGoodsNeedActivity_ViewBinding implements Unbinder {
  private NewGoodsNeedActivity target;

  public NewGoodsNeedActivity_ViewBinding(NewGoodsNeedActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewGoodsNeedActivity_ViewBinding(final NewGoodsNeedActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the field name in its message, rather than leaving a null
    // field to fail later in initView or initEvent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGoodsNeedActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etGoodsName = null;
    target.etBrand = null;
    target.etSpec = null;
    target.etRemark = null;
    target.ivImg = null;
    target.tvSubmit = null;
  }
}
