// Stand-in for pager2banner's Banner (com.to.aboomy.pager2banner), written from this app's
// calls: the app only binds it from layouts, so it is a frame holding a ViewPager2.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ViewPager2(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
