/*
 * Binds four views from a SoupPowerFragment layout into the fragment's fields when it is
 * constructed, and nulls those fields on unbind. Unbind works only once. It clears its own target
 * reference, so a second call throws.
 */
package com.zk.balddeliveryclient.activity.souppowder.allmenu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;

public class SoupPowerFragment_ViewBinding implements Unbinder {
  private SoupPowerFragment target;

  /**
   * Each lookup searches source by resource id. It fails at once if the view is missing or is not
   * of the given type, and the message names the field.
   */
  public SoupPowerFragment_ViewBinding(SoupPowerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llToTop = Utils.findRequiredViewAsType(source, R.id.llToTop, "field 'llToTop'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlBottomLine = Utils.findRequiredViewAsType(source, R.id.rlBottomLine, "field 'rlBottomLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SoupPowerFragment target = this.target;
    // Because target is nulled just below, any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llToTop = null;
    target.scrollView = null;
    target.rlBottomLine = null;
  }
}
