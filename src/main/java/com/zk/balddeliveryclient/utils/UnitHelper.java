/*
 * Converts density-independent pixels to pixels with the display density.
 */
package com.zk.balddeliveryclient.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class UnitHelper {

    /**
     * dp to px, rounded: 15 dp at density 3 gives 45 px.
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results: 1.4 dp at density 1.5 gives 2.1,
        // then 2.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
