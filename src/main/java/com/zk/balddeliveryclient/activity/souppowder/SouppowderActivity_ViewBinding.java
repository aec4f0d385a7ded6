/*
 * Binds SouppowderActivity's annotated view fields by finding each id in a source view and casting
 * it to the field's type, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so the activity's content must already be set when
 * binding happens.
 */
package com.zk.balddeliveryclient.activity.souppowder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;

public class SouppowderActivity_ViewBinding implements Unbinder {
    private SouppowderActivity target;

    public SouppowderActivity_ViewBinding(SouppowderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SouppowderActivity_ViewBinding(SouppowderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);

        target.ivChangeMenu = Utils.findRequiredViewAsType(source, R.id.ivChangeMenu, "field 'ivChangeMenu'", ImageView.class);

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        SouppowderActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.ll_search = null;

        target.ivChangeMenu = null;

        target.flContainer = null;
        target.srf = null;
    }
}
