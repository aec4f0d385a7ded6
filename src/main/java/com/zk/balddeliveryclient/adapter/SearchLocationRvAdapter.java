/*
 * Lists AMap input tips, one row per Tip, showing its name and, below it, its address.
 */
package com.zk.balddeliveryclient.adapter;

import android.text.TextUtils;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;

import java.util.List;

public class SearchLocationRvAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {



    public SearchLocationRvAdapter(int layoutId, List<Tip> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        // When the address is null or empty, the description repeats the tip's name so the row is
        // never blank.
        helper.setText(R.id.tv_location,item.getName())
                .setText(R.id.tv_desc,TextUtils.isEmpty(item.getAddress())?item.getName():item.getAddress());
    }
}
