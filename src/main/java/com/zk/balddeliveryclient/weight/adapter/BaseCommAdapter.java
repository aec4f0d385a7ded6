/*
 * Adapts a caller-owned list to ListView or GridView cells. getView inflates a cell from
 * getLayoutId only when no recycled view is offered. It pairs the cell with a ViewHolder stored in
 * the view's tag and hands both to setUI to fill for one position.
 */
package com.zk.balddeliveryclient.weight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter (ListView / GridView) over a list the caller keeps: notifyDataSetChanged shows
 * changes made to that list. Subclasses give the cell layout and fill a cell in setUI.
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;

    public BaseCommAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no cells and getItem is never
        // reached.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes and are not stable across
        // notifyDataSetChanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // The tag was set by the ViewHolder constructor when this view was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for recycled views too, so setUI must set every child it uses, or values from
        // another position stay visible.
        setUI(holder, position, parent.getContext());
        return convertView;
    }

    protected abstract void setUI(ViewHolder holder, int position, Context context);

    protected abstract int getLayoutId();
}
