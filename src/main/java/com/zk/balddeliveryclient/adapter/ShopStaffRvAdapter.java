/*
 * Binds shop staff rows with name and mobile number. The edit icon is registered for child clicks,
 * so editing is handled by whoever sets the adapter's child-click listener.
 */
package com.zk.balddeliveryclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.ShopStaffBean;

import java.util.List;

public class ShopStaffRvAdapter extends BaseQuickAdapter<ShopStaffBean.DataBean, BaseViewHolder> {

    public ShopStaffRvAdapter(int layoutResId, List<ShopStaffBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStaffBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getUname())
                .addOnClickListener(R.id.iv_edit)
                .setText(R.id.tv_contact, item.getMobile());
    }
}
