/*
 * Fills the activity's seven view fields by looking up each id under a root view, and clears them
 * again in unbind. Each lookup goes through Utils.findRequiredViewAsType, and the field label
 * passed with it names the field in the error raised when a view is missing or of another type.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;

public class PublishMessageActivity_ViewBinding implements Unbinder {
    private PublishMessageActivity target;

    public PublishMessageActivity_ViewBinding(PublishMessageActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PublishMessageActivity_ViewBinding(PublishMessageActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rtx = Utils.findRequiredViewAsType(source, R.id.rtx, "field 'rtx'", RoundTextView.class);
        target.rtx2 = Utils.findRequiredViewAsType(source, R.id.rtx2, "field 'rtx2'", RoundTextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PublishMessageActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its reference to the activity before clearing the fields.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.srf = null;
        target.rv = null;
        target.rtx = null;
        target.rtx2 = null;
        target.llEmpty = null;
    }
}
