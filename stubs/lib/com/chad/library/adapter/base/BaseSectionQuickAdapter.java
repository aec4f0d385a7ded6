// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseSectionQuickAdapter (com.chad.library.adapter.base),
// written from this app's calls; header entries get their own layout and convertHead.
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int SECTION_HEADER_VIEW = 0x00000444;
    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int layoutForType(int viewType) {
        // Headers fill one grid cell here; the library spans them across the whole row in grid and
        // staggered layouts.
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : super.layoutForType(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        T item = mData.get(position);
        if (item.isHeader) {
            bindItemClicks(holder);
            convertHead(holder, item);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
