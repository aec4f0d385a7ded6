// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup.core), written for this app's attached popups
// (shown with atView and popupPosition): the content sits just above or below the anchor, at its left edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * No bubble frame or arrow is drawn around the content here, unlike XPopup's
 * BubbleAttachPopupView, which wraps the content in a bubble whose arrow points at the anchor.
 */
public abstract class BubbleAttachPopupView extends BasePopupView {
    private LayoutParams contentParams;

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected LayoutParams getLayerParams(ViewGroup root) {
        contentParams = super.getContentParams();
        if (popupInfo.atView != null) {
            Rect anchor = getAnchorRect(root);
            if (getPosition(root, anchor) == PopupPosition.Top) {
                contentParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                contentParams.bottomMargin = root.getHeight() - anchor.top;
            } else {
                contentParams.gravity = Gravity.TOP | Gravity.LEFT;
                contentParams.topMargin = anchor.bottom;
            }
            contentParams.leftMargin = anchor.left;
        }
        return super.getLayerParams(root);
    }

    @Override
    protected LayoutParams getContentParams() {
        return contentParams;
    }
}
