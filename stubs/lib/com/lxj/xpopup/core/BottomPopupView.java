// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core), written from this app's calls: content across the screen's bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * There is no drag-down to close in this stub, unlike XPopup's BottomPopupView, which by default
 * lets the user drag the content down to dismiss it.
 */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
