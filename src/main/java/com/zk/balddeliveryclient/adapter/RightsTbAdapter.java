/*
 * Draws a membership-benefits table in which each outer item is one row of cell strings, laid out
 * as a grid with one column per cell.
 */
package com.zk.balddeliveryclient.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益表格适配器
 */
public class RightsTbAdapter extends BaseQuickAdapter<ArrayList<String>, BaseViewHolder> {
    private List<ArrayList<String>> beanList;

    public RightsTbAdapter(int layoutResId, List<ArrayList<String>> data) {
        super(layoutResId, data);
        beanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<String> item) {
        RecyclerView rv_item = helper.getView(R.id.rv_item);
        // The span count equals the row's cell count, so all cells of a row sit on one line.
        rv_item.setLayoutManager(new GridLayoutManager(mContext, item.size()));

        // A fresh inner adapter is created on each bind and given the row's cells together with
        // the row's layout position.
        RightsTbItemAdapter adapter = new RightsTbItemAdapter(R.layout.item_rights_tb_item, item, helper.getLayoutPosition());
        adapter.bindToRecyclerView(rv_item);

    }
}
