/*
 * Looks up each of the nine views by id under the given root, or under the activity's decor view,
 * casts it and stores it in the activity's matching bound field. unbind sets all those fields back
 * to null and clears the target, so a second unbind throws IllegalStateException.
 */
package com.zk.balddeliveryclient.activity.newer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;

public class NewerHomeActivity_ViewBinding implements Unbinder {
  private NewerHomeActivity target;

  public NewerHomeActivity_ViewBinding(NewerHomeActivity target) {
    // Uses the whole window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public NewerHomeActivity_ViewBinding(NewerHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.rtxSearch = Utils.findRequiredViewAsType(source, R.id.rtxSearch, "field 'rtxSearch'", RoundTextView.class);
    target.rtxToShopCar = Utils.findRequiredViewAsType(source, R.id.rtxToShopCar, "field 'rtxToShopCar'", RoundTextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewerHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.xbanner = null;
    target.srf = null;
    target.rv = null;
    target.edSearch = null;
    target.rtxSearch = null;
    target.rtxToShopCar = null;
    target.tvCardNum = null;
  }
}
