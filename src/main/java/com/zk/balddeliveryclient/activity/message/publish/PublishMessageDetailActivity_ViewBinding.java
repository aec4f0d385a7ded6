/*
 * Connects each view field of PublishMessageDetailActivity to its view in the layout and later
 * releases them. The constructor looks up every id in the source view and assigns the result to
 * the matching field, failing if a view is absent or of the wrong type. unbind sets all those
 * fields back to null and can succeed only once per binding.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

public class PublishMessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private PublishMessageDetailActivity target;

  @UiThread
  public PublishMessageDetailActivity_ViewBinding(PublishMessageDetailActivity target) {
    // Without an explicit source view, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMessageDetailActivity_ViewBinding(PublishMessageDetailActivity target,
      View source) {
    // Stored so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup names its field in the error text, so a missing or mistyped view reports which
    // field failed. The order of the lookups does not change the result.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCol1 = Utils.findRequiredViewAsType(source, R.id.tvCol1, "field 'tvCol1'", TextView.class);
    target.tvCol3 = Utils.findRequiredViewAsType(source, R.id.tvCol3, "field 'tvCol3'", TextView.class);
    target.tvCol2 = Utils.findRequiredViewAsType(source, R.id.tvCol2, "field 'tvCol2'", TextView.class);
    target.tvCol4 = Utils.findRequiredViewAsType(source, R.id.tvCol4, "field 'tvCol4'", TextView.class);
    target.tvCol5 = Utils.findRequiredViewAsType(source, R.id.tvCol5, "field 'tvCol5'", TextView.class);
    target.tvCol6 = Utils.findRequiredViewAsType(source, R.id.tvCol6, "field 'tvCol6'", TextView.class);
    target.tvCol7 = Utils.findRequiredViewAsType(source, R.id.tvCol7, "field 'tvCol7'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text72 = Utils.findRequiredViewAsType(source, R.id.text72, "field 'text72'", TextView.class);
    target.text73 = Utils.findRequiredViewAsType(source, R.id.text73, "field 'text73'", TextView.class);
    // rvImg is looked up as MyRecyclerView, so the view with this id in the layout must be of that
    // type.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", MyRecyclerView.class);
    target.llCol2 = Utils.findRequiredViewAsType(source, R.id.llCol2, "field 'llCol2'", LinearLayout.class);
    target.llCol3 = Utils.findRequiredViewAsType(source, R.id.llCol3, "field 'llCol3'", LinearLayout.class);
    target.llCol4 = Utils.findRequiredViewAsType(source, R.id.llCol4, "field 'llCol4'", LinearLayout.class);
    target.llCol5 = Utils.findRequiredViewAsType(source, R.id.llCol5, "field 'llCol5'", LinearLayout.class);
    target.llCol6 = Utils.findRequiredViewAsType(source, R.id.llCol6, "field 'llCol6'", LinearLayout.class);
    target.llCol7 = Utils.findRequiredViewAsType(source, R.id.llCol7, "field 'llCol7'", LinearLayout.class);
    target.llCol72 = Utils.findRequiredViewAsType(source, R.id.llCol72, "field 'llCol72'", LinearLayout.class);
    target.llCol73 = Utils.findRequiredViewAsType(source, R.id.llCol73, "field 'llCol73'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // holds the activity.
    this.target = null;

    // Each bound field is set to null, so the activity stops holding these views; the activity
    // must not use them after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCol1 = null;
    target.tvCol3 = null;
    target.tvCol2 = null;
    target.tvCol4 = null;
    target.tvCol5 = null;
    target.tvCol6 = null;
    target.tvCol7 = null;
    target.etTitle = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text72 = null;
    target.text73 = null;
    target.rvImg = null;
    target.llCol2 = null;
    target.llCol3 = null;
    target.llCol4 = null;
    target.llCol5 = null;
    target.llCol6 = null;
    target.llCol7 = null;
    target.llCol72 = null;
    target.llCol73 = null;
  }
}
