// Stand-in for pager2banner's Banner (com.to.aboomy.pager2banner), written from this app's
// calls: a frame holding a ViewPager2 that shows the given adapter's pages in the given
// orientation.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 pager;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public void setOrientation(int orientation) {
        pager.setOrientation(orientation);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }
}
