// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup.interfaces), written from this app's calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/** Told when the image viewer turns to another image. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
