package com.zk.balddeliveryclient.weight;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: minimum width and height in px and maximum size in bytes.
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
}
