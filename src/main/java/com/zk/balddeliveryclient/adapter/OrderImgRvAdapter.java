/*
 * Shows a list of order images, loading each string item as an image source into the row's
 * iv_goods_img view through GlideUtils with the adapter's context.
 */
package com.zk.balddeliveryclient.adapter;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class OrderImgRvAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public OrderImgRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.with(mContext).displayImage(item,helper.getView(R.id.iv_goods_img));
    }
}
