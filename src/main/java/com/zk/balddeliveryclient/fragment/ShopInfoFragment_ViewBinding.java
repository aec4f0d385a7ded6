/*
 * Binds ShopInfoFragment's view fields to views from an inflated layout and clears them again on
 * unbind. Each id under the source view is looked up as a required view of the stated class and
 * written into the fragment's package-visible field. unbind nulls the same fields and drops its
 * reference to the fragment, and it throws if called a second time.
 */
package com.zk.balddeliveryclient.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  private ShopInfoFragment target;

  /**
   * Every lookup is required, so the layout must hold all of these ids; a missing id or a view of
   * another class throws and names the field from the quoted string.
   */
  public ShopInfoFragment_ViewBinding(ShopInfoFragment target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvReceiptName'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvManagementType = Utils.findRequiredViewAsType(source, R.id.tv_management_type, "field 'tvManagementType'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    // tv_address and tv_visit_code are looked up as EditText, so the views under those ids must be
    // EditText or a subclass.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvVisitCode = Utils.findRequiredViewAsType(source, R.id.tv_visit_code, "field 'tvVisitCode'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivAddBus = Utils.findRequiredViewAsType(source, R.id.iv_add_bus, "field 'ivAddBus'", ImageView.class);
    // iv_add_bus2 must exist in the layout even though the fragment hides it until a second image
    // path arrives.
    target.ivAddBus2 = Utils.findRequiredViewAsType(source, R.id.iv_add_bus2, "field 'ivAddBus2'", ImageView.class);
    target.llBus = Utils.findRequiredViewAsType(source, R.id.llBus, "field 'llBus'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Null in target marks bindings already cleared, so a second unbind throws instead of running
    // twice; the field list below must stay in step with the constructor's.
    ShopInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvReceiptName = null;
    target.tvBusinessHours = null;
    target.tvContactNumber = null;
    target.tvManagementType = null;
    target.tvSelectAddress = null;
    target.tvAddress = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.tvVisitCode = null;
    target.ivAdd = null;
    target.ivAddBus = null;
    target.ivAddBus2 = null;
    target.llBus = null;
    target.llContent = null;
    target.tvDelete = null;
    target.svContent = null;
  }
}
