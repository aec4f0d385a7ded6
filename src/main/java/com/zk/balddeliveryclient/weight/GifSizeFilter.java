/*
 * Returns null to accept an item and an IncapableCause with a message to reject it; only items
 * with the GIF mime type are examined.
 */
package com.zk.balddeliveryclient.weight;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Picker filter for GIFs: a GIF must be at least minWidth x minHeight px (either side may be the
 * long one) and at most maxSize bytes. Other pictures always pass.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!"image/gif".equals(item.mimeType)) {
            return null;
        }
        if (item.width < mMinWidth || item.height < mMinHeight) {
            // Rejected only when the rotated sizes also fail: with a minimum of 320x240, 240x320
            // passes but 200x400 is rejected.
            if (item.width < mMinHeight || item.height < mMinWidth) {
                return new IncapableCause("图片尺寸不能小于" + mMinWidth + "x" + mMinHeight);
            }
        }
        if (item.size > mMaxSize) {
            // Integer division by Filter.K twice, so a limit below K*K shows as 0M.
            return new IncapableCause("图片大小不能超过" + mMaxSize / Filter.K / Filter.K + "M");
        }
        return null;
    }
}
