/*
 * Binds goods category rows, writing only each category's name into the title view. No child
 * clicks are registered here, so any row click comes through the base adapter's item listeners.
 */
package com.zk.balddeliveryclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;

import java.util.List;

public class SelectCategoryRvAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder> {
    public SelectCategoryRvAdapter(int layoutResId, List<GoodsTypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
        helper.setText(R.id.tv_title_name,item.getCategoryname());
    }
}
