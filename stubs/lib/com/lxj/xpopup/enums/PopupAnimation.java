// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums), written from this app's calls.
package com.lxj.xpopup.enums;

/** Accepted by the builder; the stand-in shows and hides popups without animation. */
public enum PopupAnimation {
    /**
     * Only three constants exist here, while XPopup's enum offers many more animations; none of
     * them has any effect in this stub.
     */
    ScaleAlphaFromCenter, ScrollAlphaFromBottom, NoAnimation
}
