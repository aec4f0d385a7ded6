/*
 * Receives a picked place as six texts, passed in the order of the parameters, ending with
 * shopAreaId.
 */
package com.zk.balddeliveryclient.weight;

/**
 * Implemented by the activity that hosts SelectPlaceDialogFragment; receives the picked place as
 * the name and code of each of the three levels.
 */
public interface DialogFragmentPlaceDataCallback {
    void setPlaceText(String province, String city, String district, String street, String community, String shopAreaId);
}
