/*
 * Binds the back button, the title and the RecyclerView of the qualification screen to its fields,
 * and clears them in unbind. A missing or wrongly typed view fails as soon as the binding is
 * built.
 */
package com.zk.balddeliveryclient.activity.mch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class MchQualificationAcitivity_ViewBinding implements Unbinder {
  private MchQualificationAcitivity target;

  public MchQualificationAcitivity_ViewBinding(MchQualificationAcitivity target) {
    // The window's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MchQualificationAcitivity_ViewBinding(MchQualificationAcitivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MchQualificationAcitivity target = this.target;
    // A repeated unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerView = null;
  }
}
