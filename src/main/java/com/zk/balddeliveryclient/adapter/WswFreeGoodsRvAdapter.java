/*
 * Binds one gift SKU row of a cart entry: image, name, spec, quantity as "×n", an out-of-stock
 * overlay and a merchant label. Clicks on the image, title and spec go to the child-click
 * listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.shopcar.CardListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class WswFreeGoodsRvAdapter extends BaseQuickAdapter<CardListBean.DataBean.GiveFreeSkuBean, BaseViewHolder> {

    /**
     *  0普通商品
     *  1赠品
     */
    private int isGoodsGive = 0;

    public WswFreeGoodsRvAdapter(int layoutResId, @Nullable List<CardListBean.DataBean.GiveFreeSkuBean> data, int type) {
        super(layoutResId, data);
        this.isGoodsGive = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.DataBean.GiveFreeSkuBean item) {
        GlideUtils.with(mContext).displayImage(item.getGoods_img(),helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_title,item.getGoods_name()).setText(R.id.tv_sub_title, item.getSku())
            .setText(R.id.free_num, "×"+item.getGoodsnum()+"");

        String virtualstock = item.getVirtualstock();
        RelativeLayout rl_no_goods = helper.getView(R.id.rl_no_goods);
        // A null or non-positive virtualstock, e.g. "0" or "-1", shows the overlay. Any other
        // value must parse as a number, since parseDouble throws on other text and nothing here
        // catches it.
        if((virtualstock == null || Double.parseDouble(virtualstock) <= 0)) {
            rl_no_goods.setVisibility(View.VISIBLE);
        }else{
            rl_no_goods.setVisibility(View.GONE);
        }

        String mchName = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label, so a recycled row does not keep another
        // merchant's name.
        if(mchName != null && mchName.length() > 0) {
            txLabel.setText(mchName);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_goods).addOnClickListener(R.id.tv_title).addOnClickListener(R.id.tv_sub_title);

    }
}
