/*
 * Renders the free gift SKUs attached to a cart entry: name, spec, image and a "×" quantity, with
 * an out-of-stock overlay when virtual stock is zero or below. Taps on the image, title or spec go
 * to the adapter's child-click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CardListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class GiveFreeGoodsRvAdapter extends BaseQuickAdapter<CardListBean.DataBean.FreeSkuBean, BaseViewHolder> {
    public GiveFreeGoodsRvAdapter(int layoutResId, List<CardListBean.DataBean.FreeSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CardListBean.DataBean.FreeSkuBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getSku());
        GlideUtils.with(mContext)
                .displayImage(item.getGoods_img(), helper.getView(R.id.iv_goods));

        //免费赠品无库存时显示无货
        RelativeLayout rlNoGoods = helper.getView(R.id.rl_no_goods);
        // virtualstock is a numeric string; a null or non-numeric value makes parseDouble throw,
        // and any value at or below zero shows the overlay.
        if (Double.parseDouble(item.getVirtualstock()) <= 0) {
            rlNoGoods.setVisibility(View.VISIBLE);
        }else {
            rlNoGoods.setVisibility(View.GONE);
        }
        TextView freeNum = helper.getView(R.id.free_num);
        freeNum.setText("×" + item.getGoodsnum());
        helper.addOnClickListener(R.id.iv_goods)
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.tv_sub_title);
    }
}
