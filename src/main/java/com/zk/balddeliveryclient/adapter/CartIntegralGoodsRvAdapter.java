/*
 * Binds point-redemption cart rows with name, SKU, image, an out-of-stock overlay and the
 * quantity. Image, title and subtitle clicks go to the adapter's item-child click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CardListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class CartIntegralGoodsRvAdapter extends BaseQuickAdapter<CardListBean.PointGoods, BaseViewHolder> {

    public CartIntegralGoodsRvAdapter(int layoutResId, @Nullable List<CardListBean.PointGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CardListBean.PointGoods item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getSku());

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), iv_goods);

        RelativeLayout rl_no_goods = helper.getView(R.id.rl_no_goods);
        // Stock is compared here as a number: zero or below shows the overlay.
        if (item.getVirtualstock()<=0) {
            rl_no_goods.setVisibility(View.VISIBLE);
        } else {
            rl_no_goods.setVisibility(View.GONE);
        }

        TextView tv = helper.getView(R.id.free_num);
        // The count is shown after a "×" sign, e.g. ×3.
        tv.setText("×" + item.getGoodsnum());
        helper.addOnClickListener(R.id.iv_goods)
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.tv_sub_title);
    }
}
