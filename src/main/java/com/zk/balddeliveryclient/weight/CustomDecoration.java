/*
 * Reserves a gap after every item except the last in getItemOffsets and paints the divider
 * drawable into that gap in onDraw, which runs before the items are drawn. Both methods use the
 * same isLast test and the divider's intrinsic size, so the reserved gap and the painted strip
 * match.
 */
package com.zk.balddeliveryclient.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable divider between the items of a linear list. For a horizontal list (orientation
 * 0) the divider is a vertical line, inset by the given margin at top and bottom; for a vertical
 * list it is a horizontal line inset at left and right.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable instance is reused, its bounds reset before each draw.
     */
    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public CustomDecoration(Context context, int orientation, int drawableId, int inset) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.inset = inset;
    }

    public CustomDecoration(Fragment fragment, int orientation, int drawableId, int inset) {
        // requireContext throws if the fragment is not attached.
        this(fragment.requireContext(), orientation, drawableId, inset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // A gap on the right of each item, one divider wide.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are painted for the items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Example: child right 200, right margin 8, divider 2 px wide gives a strip from x
                // 208 to 210, spanning the list height minus padding and inset.
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + inset, left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom() - inset);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + divider.getIntrinsicHeight());
            }
            divider.draw(c);
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        // With no adapter every view counts as last, so no gaps and no dividers appear.
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
