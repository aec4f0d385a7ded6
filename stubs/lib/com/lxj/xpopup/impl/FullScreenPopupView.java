// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl), written from this app's calls: content over the whole screen.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
