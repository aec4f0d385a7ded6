// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces), written from this app's calls.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads one image of the image viewer into its view. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
