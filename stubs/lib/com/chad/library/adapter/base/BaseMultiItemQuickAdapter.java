// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseMultiItemQuickAdapter (com.chad.library.adapter.base),
// written from this app's calls; one layout per MultiItemEntity item type, groups expand in place.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int layoutForType(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    /** Puts the sub items of every collapsed group right after it, and marks the group expanded. */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        // Only one level opens here: sub items inserted after i are never visited, so nested
        // groups stay collapsed, while the library's expandAll opens them too.
        for (int i = mData.size() - 1; i >= 0; i--) {
            T item = mData.get(i);
            if (item instanceof IExpandable && !((IExpandable) item).isExpanded()) {
                IExpandable<T> group = (IExpandable<T>) item;
                group.setExpanded(true);
                if (group.getSubItems() != null) {
                    mData.addAll(i + 1, group.getSubItems());
                }
            }
        }
        notifyDataSetChanged();
    }
}
