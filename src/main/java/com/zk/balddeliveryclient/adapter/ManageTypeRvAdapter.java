/*
 * Binds each management type entry to a row that shows only its name, using the layout and list
 * passed to the constructor.
 */
package com.zk.balddeliveryclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.ManageTypeListBean;

import java.util.List;

public class ManageTypeRvAdapter extends BaseQuickAdapter<ManageTypeListBean.DataBean, BaseViewHolder> {

    public ManageTypeRvAdapter(int layoutResId, List<ManageTypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageTypeListBean.DataBean item) {
        // Sets only the name, so every other view in the row keeps whatever the layout defines.
        helper.setText(R.id.tv_name, item.getName());
    }
}
