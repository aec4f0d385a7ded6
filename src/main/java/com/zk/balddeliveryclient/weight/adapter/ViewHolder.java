/*
 * Caches a cell's child views by id so repeated binds skip findViewById. The holder stores itself
 * as the cell's tag, which is how BaseCommAdapter finds it on a recycled view.
 */
package com.zk.balddeliveryclient.weight.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one list cell: the cell view and its child views, looked up once by id.
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getItemView(int id) {
        View view = views.get(id);
        // An id missing from the cell caches null and is looked up again on every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
