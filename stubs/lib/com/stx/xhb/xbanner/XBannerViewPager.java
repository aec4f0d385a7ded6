// Stand-in for XBanner's pager (com.stx.xhb.xbanner), written from this app's calls: the
// plain ViewPager inside XBanner.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class XBannerViewPager extends ViewPager {

    public XBannerViewPager(Context context) {
        super(context);
    }

    public XBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerCurrentItemInternal(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
    }
}
