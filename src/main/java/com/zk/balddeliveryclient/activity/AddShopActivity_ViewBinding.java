/*
 * Connects the add-shop screen's views to the matching fields of AddShopActivity and later
 * releases them. The constructor looks up each view by resource id under a root view and casts it
 * to the field's type. When no root is given, the window's decor view is used. unbind sets the
 * same sixteen fields back to null, so the activity stops holding the views. unbind must follow
 * construction and can run only once.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class AddShopActivity_ViewBinding implements Unbinder {
  private AddShopActivity target;

  /**
   * Searches the activity's whole window, so the activity's layout must already be set when this
   * constructor runs, or every lookup below fails.
   */
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShopActivity_ViewBinding(AddShopActivity target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the given class. A layout change therefore fails here at
    // binding time rather than leaving a null field for later code to trip over.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etReceiptName = Utils.findRequiredViewAsType(source, R.id.et_receipt_name, "field 'etReceiptName'", EditText.class);
    target.etBusinessHours = Utils.findRequiredViewAsType(source, R.id.et_business_hours, "field 'etBusinessHours'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.tvManagementType = Utils.findRequiredViewAsType(source, R.id.tv_management_type, "field 'tvManagementType'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etVisitCode = Utils.findRequiredViewAsType(source, R.id.et_visit_code, "field 'etVisitCode'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivAddBus = Utils.findRequiredViewAsType(source, R.id.iv_add_bus, "field 'ivAddBus'", ImageView.class);
    target.ivAddBus2 = Utils.findRequiredViewAsType(source, R.id.iv_add_bus2, "field 'ivAddBus2'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvTitleMenu = Utils.findRequiredViewAsType(source, R.id.tv_title_menu, "field 'tvTitleMenu'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are. A second
    // unbind then finds null and throws instead of quietly clearing again.
    AddShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etShopName = null;
    target.etReceiptName = null;
    target.etBusinessHours = null;
    target.etContactNumber = null;
    target.tvManagementType = null;
    target.tvSelectAddress = null;
    target.etVisitCode = null;
    target.ivAdd = null;
    target.ivAddBus = null;
    target.ivAddBus2 = null;
    target.tvSubmit = null;
    target.etAddress = null;
    target.tvTitleMenu = null;
    target.tvLocationAddress = null;
  }
}
