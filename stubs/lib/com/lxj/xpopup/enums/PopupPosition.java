// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums), written from this app's calls.
package com.lxj.xpopup.enums;

/** Which side of the anchor view an attached popup opens on. */
public enum PopupPosition {
    /**
     * Only Top and Bottom exist here, while XPopup's enum also has Left and Right.
     */
    Top, Bottom
}
