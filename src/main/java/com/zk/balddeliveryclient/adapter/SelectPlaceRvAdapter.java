/*
 * Binds place rows by writing each item's name into one text view. No child clicks are registered,
 * so any row click comes through the base adapter's item click listener.
 */
package com.zk.balddeliveryclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.SelectPlaceBean;

import java.util.List;

public class SelectPlaceRvAdapter extends BaseQuickAdapter<SelectPlaceBean.DataBean, BaseViewHolder> {
    public SelectPlaceRvAdapter(int layoutResId, List<SelectPlaceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPlaceBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
