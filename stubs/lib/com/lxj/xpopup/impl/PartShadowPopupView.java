// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl), written from this app's calls.
// Dims only the part of the screen on the chosen side of the anchor view (atView), with the content
// next to the anchor; without an anchor it sits at the screen's bottom.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public abstract class PartShadowPopupView extends BasePopupView {
    private boolean above = true;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected LayoutParams getLayerParams(ViewGroup root) {
        // Without an anchor this stub falls back to the full-screen layer, unlike XPopup's
        // PartShadowPopupView, which throws an IllegalArgumentException when atView is not set.
        if (popupInfo.atView == null) return super.getLayerParams(root);
        Rect anchor = getAnchorRect(root);
        above = getPosition(root, anchor) == PopupPosition.Top;
        if (above) return new LayoutParams(LayoutParams.MATCH_PARENT, anchor.top, Gravity.TOP);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.topMargin = anchor.bottom;
        return lp;
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, above ? Gravity.BOTTOM : Gravity.TOP);
    }
}
