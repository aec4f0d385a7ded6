/*
 * Encodes a bitmap to JPEG bytes in memory.
 */
package com.zk.balddeliveryclient.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat share helpers.
 */
public class Util {

    /**
     * JPEG bytes of the bitmap (quality 85), e.g. for a share thumbnail.
     *
     * @param needRecycle recycle the bitmap once encoded
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        // Encoding is finished here, so the returned bytes no longer depend on the bitmap; a
        // recycled bitmap must not be drawn afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
